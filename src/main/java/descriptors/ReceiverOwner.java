/*
 * Adds access to the NoSourceHolder for the declaration.
 */
package descriptors;

public interface ReceiverOwner extends ModuleAwareDescriptor {
    NoSourceHolder getSource();
}
