/*
 * Function descriptor linked to a ClassDescriptor, with a default flag.
 */
package descriptors;

public interface InteractionSearchBinding extends FunctionDescriptor {
    ClassDescriptor getCorrespondingProperty();

    boolean isDefault();
}
