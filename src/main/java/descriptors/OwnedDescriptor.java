/*
 * Narrows getContainingDeclaration from ReceiverOwner to ModuleAwareDescriptor.
 */
package descriptors;

public interface OwnedDescriptor extends ReceiverOwner {
    @Override
    ModuleAwareDescriptor getContainingDeclaration();
}
