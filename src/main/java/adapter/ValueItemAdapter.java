/*
 * Generic adapter extending ValueAdapterBase; its constructor takes a Source and a value but keeps
 * neither.
 */
package adapter;

import base.Source;
import base.ValueAdapterBase;

public final class ValueItemAdapter<T> extends ValueAdapterBase {

    public ValueItemAdapter(Source<? extends T> data, T s) {
    }

}
