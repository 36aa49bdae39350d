/*
 * Root descriptor type: name, containing and original declarations, and accept for a
 * DescriptorVisitor.
 */
package descriptors;

public interface ModuleAwareDescriptor extends annotations.CityPickerState {
    ModuleAwareDescriptor getContainingDeclaration();

    ModuleAwareDescriptor getOriginalDeclaration();

    names.Name getName();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D d);
}
