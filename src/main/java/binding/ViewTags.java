/*
 * Holds a tag key constant, set to zero when the class loads.
 */
package binding;

import android.util.SparseArray;

public class ViewTags {

    public static final int tagKey;

    static {
        tagKey = 0;
        new SparseArray<>();
    }
}
