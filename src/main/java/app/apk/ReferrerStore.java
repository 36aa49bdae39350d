/*
 * Reads and writes referrer values through a ReferrerStorage chosen by API level, and skips writes
 * whose value is already stored.
 */
package app.apk;

import android.content.Context;
import android.os.Build;

public class ReferrerStore {
    public static ReferrerStore instance = null;
    public static final Object lock = new Object();
    public final ReferrerStorage store;

    public void storeValue(String key, String value) {
        // The first check compares against what storage returns for the key.
        String oldValue = this.store.read(key);
        if (oldValue == null || !oldValue.equals(value)) {
            ReferrerStorage storage = this.store;
            // Locking the storage keeps the write and the update of saved and savedValue together.
            synchronized (storage) {
                // Skip the write when this value was already saved successfully
                if (value != null && (!storage.saved || !value.equals(storage.savedValue))) {
                    if (storage.write(key, value)) {
                        storage.saved = true;
                    } else {
                        storage.saved = false;
                    }
                    storage.savedValue = value;
                }
            }
        }
    }

    public ReferrerStore(Context context) {
        // API level 29 and above uses ModernReferrerSource, and lower levels use
        // LegacyReferrerSource.
        if (Build.VERSION.SDK_INT >= 29) {
            store = new ModernReferrerSource(context);
        } else {
            store = new LegacyReferrerSource(context);
        }
    }

    public String getValue(String key) {
        return store.read(key);
    }
}
