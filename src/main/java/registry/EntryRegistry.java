/*
 * Holds an ordered list of decoders, each paired with the data class it handles, with no lookup
 * logic of its own.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import codec.Decoder;

public class EntryRegistry {
    public final List<TypedEntry<?>> entries = new ArrayList<>();

    public static final class TypedEntry<T> {
        public final Class<T> type;
        public final Decoder<T> loader;

        public TypedEntry(Class<T> type, Decoder<T> loader) {
            this.type = type;
            this.loader = loader;
        }
    }
}
