/*
 * Describes a type parameter: its position, variance, upper bounds, reified flag, type constructor
 * and original. It also says whether it is captured from an outer declaration.
 */
package descriptors;

import java.util.List;
import types.KotlinType;
import types.TypeConstructor;
import types.Variance;

public interface TypeParameterDescriptor extends ValueParameterOwner, model.TypeParameterMarker {
    /**
     * Position of this parameter in its owner's list of type parameters.
     */
    int getIndex();

    Variance getVariance();

    storage.StorageManager getStorageManager();

    List<KotlinType> getUpperBounds();

    boolean isReified();

    @Override
    TypeConstructor getTypeConstructor();

    TypeParameterDescriptor getOriginalTypeParameter();

    boolean isCapturedFromOuterDeclaration();
}
