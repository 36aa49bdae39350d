/*
 * Combines a callable member with property data: its setter, backing and delegate fields, getter,
 * accessor list and projection flag. Overridden descriptors are narrowed to the same type.
 */
package descriptors;

import java.util.Collection;
import java.util.List;
import types.TypeSubstitutor;

public interface ClassDescriptor extends CallableMemberDescriptor, PropertyLikeDescriptor {

    PageLoader getSetter();

    FieldDescriptor getBackingField();

    FieldDescriptor getDelegateField();

    ClassDescriptor getOriginalProperty();

    ClassDescriptor substituteProperty(TypeSubstitutor substitutor);

    @Override
    Collection<? extends ClassDescriptor> getOverriddenDescriptors();

    List<InteractionSearchBinding> getAccessors();

    PropertyAccessorDescriptor getGetter();

    boolean isProjectedOut();
}
