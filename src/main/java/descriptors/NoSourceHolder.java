/*
 * Gives a descriptor's SourceElement. NO_SOURCE is the shared holder that returns
 * SourceElement.NONE.
 */
package descriptors;

public interface NoSourceHolder {

    /**
     * Shared instance; toString returns "NO_SOURCE" to make it easy to spot in output.
     */
    NoSourceHolder NO_SOURCE = new NoSourceHolder() {
        @Override
        public SourceElement getSourceElement() {
            return SourceElement.NONE;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    SourceElement getSourceElement();

}
