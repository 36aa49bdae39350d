/*
 * Describes a function: flags for operator, infix, tailrec and inline, and its original and
 * initial signatures. Changed copies are made through a CopyBuilder from newCopyBuilder.
 */
package descriptors;

import annotations.AnnotationSet;
import java.util.Collection;
import java.util.List;
import types.KotlinType;
import types.TypeSubstitution;
import types.TypeSubstitutor;

public interface FunctionDescriptor extends CallableMemberDescriptor {
    boolean isOperator();

    boolean isInfix();

    CopyBuilder<? extends FunctionDescriptor> newCopyBuilder();

    @Override
    ModuleAwareDescriptor getContainingDeclaration();

    FunctionDescriptor getOriginalFunction();

    FunctionDescriptor getInitialSignature();

    boolean hasStableParameterNames();

    boolean hasSynthesizedParameterNames();

    /**
     * Gives the function with the substitutor applied to its types.
     */
    FunctionDescriptor substituteFunction(TypeSubstitutor substitutor);

    boolean isTailrec();

    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    boolean isInline();

    boolean isHiddenToOvercomeSignatureClash();

    /**
     * Each setter and mark method returns a CopyBuilder of the same D, so calls chain before
     * build() produces the result. Settings cover names, parameters, types, receivers, owner,
     * kind, modality, visibility, annotations, substitution and original.
     */
    public interface CopyBuilder<D extends FunctionDescriptor> {
        D build();

        CopyBuilder<D> setReturnType(KotlinType kotlinType);

        CopyBuilder<D> setVisibility(Visibility visibility);

        CopyBuilder<D> setValueParameters(List<TypeParameterDescriptor2> list);

        CopyBuilder<D> markSignatureChange();

        CopyBuilder<D> setAnnotations(AnnotationSet annotationSet);

        CopyBuilder<D> setOwner(ModuleAwareDescriptor owner);

        CopyBuilder<D> markHidden();

        CopyBuilder<D> setDispatchReceiver(PropertyGetterDescriptor propertyGetterDescriptor);

        CopyBuilder<D> setCopyOverrides(boolean z);

        CopyBuilder<D> setTypeParameters(List<TypeParameterDescriptor> list);

        CopyBuilder<D> setKind(CallableMemberDescriptor.Kind kind);

        CopyBuilder<D> setOriginal(CallableMemberDescriptor callableMemberDescriptor);

        CopyBuilder<D> setSubstitution(TypeSubstitution substitution);

        CopyBuilder<D> markDropOriginal();

        CopyBuilder<D> setModality(Modality modality);

        CopyBuilder<D> setName(names.Name name);

        CopyBuilder<D> markPreserveSource();
    }
}
