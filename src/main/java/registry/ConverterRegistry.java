/*
 * Stores transcoder entries grouped under string keys, with the keys kept in first-use order.
 * entriesFor registers a key and returns its entry list for callers to fill. findRegisteredTypes
 * walks the keys in that order and collects the distinct target classes reachable from a source
 * class. Both methods synchronize on the registry.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class ConverterRegistry {
    /**
     * Search order for findRegisteredTypes. entriesFor checks contains before adding, so each key
     * appears at most once.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> entriesByKey = new HashMap<>();

    public synchronized <T, R> List<Class<R>> findRegisteredTypes(
            Class<T> fromClass, Class<R> toClass) {
        List<Class<R>> results = new ArrayList<>();
        for (String key : keys) {
            List<ConverterEntry<?, ?>> entries = entriesByKey.get(key);
            // Skip keys that have no entry list.
            if (entries == null) {
                continue;
            }
            for (ConverterEntry<?, ?> entry : entries) {
                // The contains check keeps each target class once, even when several keys register
                // the same conversion.
                if (entry.matches(fromClass, toClass) && !results.contains(entry.toClass)) {
                    results.add((Class<R>) entry.toClass);
                }
            }
        }
        return results;
    }

    /**
     * Returns the stored list itself rather than a copy, so entries a caller adds appear in later
     * findRegisteredTypes results.
     */
    public final synchronized List<ConverterEntry<?, ?>> entriesFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<ConverterEntry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    public static class ConverterEntry<T, R> {
        public final Class<T> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<T, R> transcoder;

        public ConverterEntry(Class<T> fromClass, Class<R> toClass, ResourceTranscoder<T, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        /**
         * Source matching widens and target matching narrows. An entry for Bitmap to
         * BitmapDrawable matches the query (Bitmap, Drawable), but not (Object, Drawable), because
         * Bitmap is not assignable from Object.
         */
        public boolean matches(Class<?> fromClass, Class<?> toClass) {
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}
