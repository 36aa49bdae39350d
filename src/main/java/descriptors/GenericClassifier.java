/*
 * Classifier with declared type parameters and an inner flag, substitutable to another
 * GenericClassifier.
 */
package descriptors;

import java.util.List;

public interface GenericClassifier extends ValueParameterOwner, ReceiverAware, DeclarationLike, Substitutable<GenericClassifier> {
    List<TypeParameterDescriptor> getDeclaredTypeParameters();
    boolean isInner();
}
