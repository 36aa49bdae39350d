/*
 * Callable descriptor with a KotlinType and a containing declaration.
 */
package descriptors;

import types.KotlinType;

public interface MineFragmentBinding extends CallableDescriptor {
    KotlinType getType();

    @Override
    ModuleAwareDescriptor getContainingDeclaration();
}
