package com.soldemex.tools.hots.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

/**
 * gson工具类
 */
object GsonUtil {
    val gson: Gson

    init {
        // The lazy value is read on the next line, so Gson is built when the object initializes.
        // Null fields are written as JSON null, not dropped.
        val gsonCreator by lazy { GsonBuilder().serializeNulls().create() }
        gson = gsonCreator
    }

    fun canonicalType(vararg actualTypeArguments: Type): Type {
        val typeToCanonicalize = `$Gson$Types`.fromArray(*actualTypeArguments)
        val canonicalized = `$Gson$Types`.canonicalize(typeToCanonicalize)
        // Primitive types are rejected here with an exception.
        `$Gson$Types`.checkNotPrimitive(canonicalized)
        canonicalized.hashCode()
        return canonicalized
    }
}
