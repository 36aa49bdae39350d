/*
 * Describes a callable declaration: its original, the descriptors it overrides, its value and type
 * parameters, its receivers, its return type and whether it suspends. User data is looked up by a
 * typed DataKey.
 */
package descriptors;

import java.util.Collection;
import java.util.List;
import types.KotlinType;

public interface CallableDescriptor extends OwnedDescriptor, ReceiverAware, Substitutable<CallableDescriptor> {
    CallableDescriptor getOriginal();

    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    <V> V getUserData(DataKey<V> key);

    List<TypeParameterDescriptor2> getValueParameters();

    PropertyGetterDescriptor getExtensionReceiver();

    KotlinType getReturnType();

    List<TypeParameterDescriptor> getTypeParameters();

    PropertyGetterDescriptor getDispatchReceiver();

    boolean isSuspend();

    /**
     * Marker type; its V fixes the type that getUserData returns for this key.
     */
    public interface DataKey<V> {

    }
}
