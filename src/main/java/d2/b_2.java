/*
 * Static helpers for Koin definitions: b maps scope code 1 to "Single" and 2 to "Factory", and a
 * concatenates class and qualifier text.
 */
package d2;

import org.koin.core.qualifier.Qualifier;

public final class b_2 {
    public static String b(int scope) {
        if (scope == 1) {
            return "Single";
        }
        if (scope == 2) {
            return "Factory";
        }
        throw null;
    }

    public static String a(String forClazz, Qualifier forQualifier, String inClazz, Qualifier inQualifier) {
        return forClazz + forQualifier + inClazz + inQualifier;
    }
}
