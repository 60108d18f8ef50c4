package com.soldemex.tools.hots.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The ViewBinding class given as a type argument to the nearest generic superclass of the
 * receiver's class (e.g. DlgCommonBinding for `CommonDialog : BaseBindingDialog<DlgCommonBinding>`).
 */
@Suppress("UNCHECKED_CAST")
private fun <VB : ViewBinding> Any.genericBindingClass(): Class<VB> {
    var type: Class<*>? = javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it as Class<VB>
            }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${javaClass.name} has no ViewBinding type argument")
}

/** Calls the generic binding class's static `inflate(LayoutInflater)`. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater): VB =
    genericBindingClass<VB>().getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

/** Calls the generic binding class's static `inflate(LayoutInflater, parent, false)`. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithGeneric(parent: ViewGroup): VB =
    genericBindingClass<VB>().getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
