/*
 * Two-value holder whose key and value references cannot be reassigned after construction.
 */
package app.apk;

/**
 * A pair (2-tuple).
 */
public class Pair2<K, V> {
    public final K key;
    public final V value;

    public Pair2(K first, V second) {
        this.key = first;
        this.value = second;
    }
}
