/*
 * Accepts only types declared by a type parameter whose containing declaration is a class, and
 * rejects all other types.
 */
package app.filter

import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import types.ResolvedKotlinType

internal object ObjectTypePredicate : (ResolvedKotlinType) -> Boolean {
    override fun invoke(p1: ResolvedKotlinType): Boolean {
        val clazz = p1.typeConstructor().declarationDescriptor()
        return clazz != null && clazz is TypeParameterDescriptor && clazz.containingDeclaration() is ClassDescriptor
    }
}
