/*
 * Generic adapter extending base.CityPickerState; its constructor accepts a Source but keeps
 * nothing from it.
 */
package adapter;

import base.Source;

public final class SingleItemAdapter<T> extends base.CityPickerState {

    public SingleItemAdapter(Source<T> folder) {
    }

}
