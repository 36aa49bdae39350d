/*
 * Appends a list's string form to a prefix: "ids" and [1, 2] give "ids[1, 2]".
 */
package text;

import java.util.ArrayList;

public final class ListStrings {

    public static String concatWithList(String str, ArrayList arrayList) {
        return str + arrayList;
    }
}
