package d2;

import u0.f_2;

public final class b_2 {
    /**
     * Only scopes 1 and 2 have names; any other value throws NullPointerException.
     */
    public static String b(int scope) {
        if (scope == 1) {
            return "Single";
        }
        if (scope == 2) {
            return "Factory";
        }
        throw null;
    }

    public static String a(String forClazz, f_2 forQualifier, String inClazz, f_2 inQualifier) {
        return forClazz + forQualifier + inClazz + inQualifier;
    }
}
