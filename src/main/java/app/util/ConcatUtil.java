/*
 * Plain string concatenation helpers; Java string conversion writes any null argument as "null".
 */
package app.util;

public final class ConcatUtil {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
    
    public static String concatStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }
}
