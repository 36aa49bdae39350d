/*
 * Provides a shared table of 1 to 10 and two helpers, checkNotZero and decrement, that throw a
 * NullPointerException on zero; copyPrefix returns a new array with the table's first length
 * entries, so 3 gives {1, 2, 3}.
 */
package app.core;

public final class IntArrays {
    public static final int[] SEQUENCE = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static void checkNotZero(int value) {
        if (value == 0) {
            // deliberately raises a NullPointerException
            throw null;
        }
    }

    public static int decrement(int value) {
        if (value == 0) {
            // deliberately raises a NullPointerException
            throw null;
        }
        return value - 1;
    }

    public static int[] copyPrefix(int length) {
        int[] result = new int[length];
        System.arraycopy(SEQUENCE, 0, result, 0, length);
        return result;
    }
}
