/*
 * Visitor with one method per descriptor interface. R is the result type and D an extra argument
 * passed to each call, as in ModuleAwareDescriptor.accept.
 */
package descriptors;

/**
 * An implementation must provide every visit method, so adding a descriptor kind here means
 * updating each visitor.
 */
public interface DescriptorVisitor<R, D> {
    R visitMessageRepository(MessageRepository messageRepository, D d);

    R visitPackage(PackageDescriptor packageDescriptor, D d);

    R visitConstructor(ConstructorDescriptor constructorDescriptor, D d);

    R visitTypeParameter(TypeParameterDescriptor typeParameterDescriptor, D d);

    R visitPageLoader(PageLoader pageLoader, D d);

    R visitParameter(TypeParameterDescriptor2 typeParameterDescriptor2, D d);

    R visitClassDescriptor(ClassDescriptor classDescriptor, D d);

    R visitAlias(AliasDescriptor aliasDescriptor, D d);

    R visitClassLike(ClassLikeDescriptor classLikeDescriptor, D d);

    R visitPropertyGetter(PropertyGetterDescriptor propertyGetterDescriptor, D d);

    R visitPropertyAccessor(PropertyAccessorDescriptor propertyAccessorDescriptor, D d);

    R visitModule(ModuleDescriptor moduleDescriptor, D d);



    R visitFunction(FunctionDescriptor functionDescriptor, D d);
}
