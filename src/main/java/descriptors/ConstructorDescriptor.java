/*
 * Function descriptor for a constructor: says whether it is primary, which class it builds, and
 * substitutes to another ConstructorDescriptor.
 */
package descriptors;

import types.KotlinType;
import types.TypeSubstitutor;

public interface ConstructorDescriptor extends FunctionDescriptor {
    boolean isPrimary();

    ClassLikeDescriptor getConstructedClass();

    GenericClassifier getContainingDeclaration();

    @Override
    KotlinType getReturnType();

    ConstructorDescriptor substitute(TypeSubstitutor substitutor);
}
