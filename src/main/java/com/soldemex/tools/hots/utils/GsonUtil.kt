/*
 * Shares one Gson that writes null fields and builds reflective Types: a fixed one for CertBean
 * and canonical ones, possibly parameterized, from a raw type and its arguments.
 */
package com.soldemex.tools.hots.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.soldemex.tools.hots.common.bean.CertBean
import java.lang.reflect.Type

/**
 * gson工具类
 */
object GsonUtil {
    val gson: Gson

    init {
        // Null fields are written as JSON null, not dropped.
        gson = GsonBuilder().serializeNulls().create()
    }

    /** The type of the certificate assets C1/C2. */
    fun certType(): Type = object : TypeToken<CertBean>() {}.type

    fun canonicalType(vararg actualTypeArguments: Type): Type {
        // A single argument is used as is; otherwise the first argument is the raw type, so (List,
        // String) gives List<String>.
        val typeToCanonicalize = if (actualTypeArguments.size == 1) actualTypeArguments[0] else TypeToken.getParameterized(actualTypeArguments[0], *actualTypeArguments.copyOfRange(1, actualTypeArguments.size)).type
        val canonicalized = `$Gson$Types`.canonicalize(typeToCanonicalize)
        // Primitive classes fail with IllegalArgumentException.
        require(!(canonicalized is Class<*> && canonicalized.isPrimitive))
        return canonicalized
    }
}
