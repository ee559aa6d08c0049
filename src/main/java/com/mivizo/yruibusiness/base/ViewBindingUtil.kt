/*
 * Creates a screen's view binding by reflection from the binding class that the screen names as a
 * type argument. Both inflateBinding variants find that class with findBindingClass and call its
 * inflate method with a null receiver, so that method must be static. The search starts at the
 * receiver's own class and walks up its superclasses. It takes the first ViewBinding class found
 * among the type arguments of any generic superclass, and skips type variables. If it finds none,
 * it throws IllegalStateException.
 */
package com.mivizo.yruibusiness.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class a screen names as its type argument, e.g. FooBinding in
 * `FooActivity : BaseComponentActivity<FooBinding>()`.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater): VB {
    return findBindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

/**
 * As above, laid out for [parent] but not added to it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB {
    return findBindingClass(javaClass)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
}

private fun findBindingClass(type: Class<*>): Class<*> {
    var current: Class<*>? = type
    while (current != null) {
        val superType = current.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                    return it
                }
            }
        }
        current = current.superclass
    }
    throw IllegalStateException("${type.name} names no ViewBinding class")
}
