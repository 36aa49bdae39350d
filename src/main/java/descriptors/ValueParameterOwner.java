/*
 * Owned descriptor with its original classifier, default type and type constructor.
 */
package descriptors;

import types.SimpleType;
import types.TypeConstructor;

public interface ValueParameterOwner extends OwnedDescriptor {
    ValueParameterOwner getOriginalClassifier();

    SimpleType getDefaultType();

    TypeConstructor getTypeConstructor();
}
