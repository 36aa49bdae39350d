/*
 * Resolves a ViewModel of the given class through ViewModelProvider. It builds a parameter object
 * from the class, key, parameter supplier, extras and two values of the owner, picks one of two
 * factories bound to the scope, then fetches from the provider.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * 从 ViewModelProvider 获取 ViewModel，有限定符时以限定符字符串作为 key
 */
fun <T : ViewModel> kj.a_2.getViewModel(
    key: tj.a_2?,
    extras: (() -> Bundle)?,
    owner: () -> gj.a_2,
    clazz: KClass<T>,
    parameters: (() -> sj.a_2)?
): T {
    val contextualOwnerHost = this
    val contextualOwner = contextualOwnerHost.a
    val scope = contextualOwner.b()
    val ownerState = owner.invoke()
    // Extras that are missing become an empty Bundle.
    val state = extras?.invoke() ?: Bundle()
    val viewModelParams = gj.b_2(clazz, key, parameters, state, ownerState.a, ownerState.b)
    val factory: ViewModelProvider.Factory = if (viewModelParams.f != null) {
        hj.c_2(scope, viewModelParams)
    } else {
        hj.a_2(scope, viewModelParams)
    }
    val provider = ViewModelProvider(viewModelParams.e, factory)
    val javaClass = viewModelParams.a.java
    val qualifier = viewModelParams.b
    // With a qualifier, its string is the provider key, so two qualifiers for one class give two
    // instances; without one, the provider's default class-based key is used.
    return if (qualifier != null) {
        provider.get(qualifier.toString(), javaClass)
    } else {
        provider.get(javaClass)
    }
}
