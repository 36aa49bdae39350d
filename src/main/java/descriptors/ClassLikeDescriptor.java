/*
 * Describes a class-like declaration through its member, static and inner scopes, its
 * constructors, companion, sealed subclasses, kind code and receiver. It also has flags such as
 * data, fun and value class.
 */
package descriptors;

import java.util.Collection;
import java.util.List;
import scopes.MemberScope;
import types.SimpleType;
import types.TypeSubstitution;

public interface ClassLikeDescriptor extends ContainerDescriptor, GenericClassifier {
    MemberScope getUnsubstitutedMemberScope();

    MemberScope getStaticScope();

    MemberScope getUnsubstitutedInnerScope();

    boolean isCompanion();

    ClassConstructorDescriptor getPrimaryConstructor();

    Collection<ClassConstructorDescriptor> getConstructors();

    ClassLikeDescriptor getOriginalClass();

    ClassLikeDescriptor getCompanionClass();

    boolean isData();

    @Override
    Modality getModality();

    @Override
    Visibility getVisibility();

    PropertyGetterDescriptor getThisReceiver();

    @Override
    ModuleAwareDescriptor getContainingDeclaration();

    /**
     * Gives the member scope for the given TypeSubstitution, while getUnsubstitutedMemberScope
     * applies no substitution.
     */
    MemberScope getMemberScope(TypeSubstitution substitution);

    boolean isFun();

    boolean isValueClass();

    Collection<ClassLikeDescriptor> getSealedSubclasses();

    int getClassKind();

    @Override
    SimpleType getDefaultType();

    @Override
    List<TypeParameterDescriptor> getDeclaredTypeParameters();
}
