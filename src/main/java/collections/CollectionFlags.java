package collections;

/**
 * The collections' system switch (kotlin.collections.convert_arg_to_set_in_removeAll): when
 * "true", the argument of a set-like operation (removeAll, retainAll, minus) is turned into a
 * HashSet first. Read once; off unless the property is set.
 */
public final class CollectionFlags {
    public static final boolean setConversionEnabled =
            Boolean.parseBoolean(System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll"));

    private CollectionFlags() {
    }
}
