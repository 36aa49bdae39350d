/*
 * Value descriptor that supplies a ReceiverValue and can be substituted by a TypeSubstitutor.
 */
package descriptors;

import types.TypeSubstitutor;
import values.ReceiverValue;

public interface PropertyGetterDescriptor extends ValueDescriptor {
    ReceiverValue getValue();

    PropertyGetterDescriptor substituteReceiver(TypeSubstitutor substitutor);
}
