/*
 * Helper over integer kind codes.
 */
package descriptors;

public final class DescriptorKinds {

    /**
     * True only for the codes 4 and 6.
     */
    public static boolean isFunctionKind(int i) {
        return i == 6 || i == 4;
    }

}
