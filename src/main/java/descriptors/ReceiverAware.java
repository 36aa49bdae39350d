/*
 * Adds visibility to ModuleAwareDescriptor.
 */
package descriptors;

public interface ReceiverAware extends ModuleAwareDescriptor {
    Visibility getVisibility();
}
