/*
 * Accepts a type whose constructor is declared by a class or a type parameter, and rejects types
 * that have no declaring descriptor.
 */
package app.filter

import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import types.ResolvedKotlinType

internal object ClassOrInterfacePredicate : (ResolvedKotlinType) -> Boolean {
    override fun invoke(p1: ResolvedKotlinType): Boolean {
        val clazz = p1.typeConstructor().declarationDescriptor()
        return clazz != null && (clazz is ClassDescriptor || clazz is TypeParameterDescriptor)
    }
}
