/*
 * Narrows newCopyBuilder so that build() yields a SimpleFunctionDescriptor.
 */
package descriptors;

public interface SimpleFunctionDescriptor extends FunctionDescriptor {

    @Override
    FunctionDescriptor.CopyBuilder<? extends SimpleFunctionDescriptor> newCopyBuilder();
}
