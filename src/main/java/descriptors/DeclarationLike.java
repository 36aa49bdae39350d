/*
 * Declaration flags for actual, external and expect, plus visibility and modality.
 */
package descriptors;

public interface DeclarationLike extends OwnedDescriptor, ReceiverAware {
    boolean isActual();

    boolean isExternal();

    boolean isExpect();

    @Override
    Visibility getVisibility();

    Modality getModality();
}
