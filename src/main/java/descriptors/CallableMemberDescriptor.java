/*
 * Narrows CallableDescriptor to members that have a Kind, can be copied into a new owner with
 * another modality, visibility and kind, and take their overridden set.
 */
package descriptors;

import java.util.Collection;

public interface CallableMemberDescriptor extends CallableDescriptor, DeclarationLike {
    enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED;

        /**
         * True for every kind except FAKE_OVERRIDE.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }

    Kind getKind();

    CallableMemberDescriptor copy(ModuleAwareDescriptor owner, Modality modality, Visibility visibility, Kind kind, boolean copyOverrides);

    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> collection);

    CallableMemberDescriptor getOriginal();

    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();
}
