/*
 * Finds an encoder for a data class by scanning entries in list order. It returns the first entry
 * whose type equals the class or is a supertype of it, and null when none matches.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> Encoder<Z> findEncoder(Class<Z> dataClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            // The first match wins. With entries [Object, String], a String query gets the Object
            // encoder.
            if (entry.type.isAssignableFrom(dataClass)) {
                return (Encoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public EncoderEntry(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
