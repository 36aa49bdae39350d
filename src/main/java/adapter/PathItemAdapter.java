/*
 * Generic adapter extending base.PathAdapterBase; its constructor accepts a Source but keeps
 * nothing from it.
 */
package adapter;

import base.Source;

public final class PathItemAdapter<T> extends base.PathAdapterBase {

    public PathItemAdapter(Source<T> data) {
    }
}
