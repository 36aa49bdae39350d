/*
 * Source element type; NONE is a shared instance with no members.
 */
package descriptors;

public interface SourceElement {

    public static final SourceElement NONE = new SourceElement() {
    };

}
