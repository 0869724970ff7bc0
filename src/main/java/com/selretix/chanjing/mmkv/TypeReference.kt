/*
 * Recovers T at runtime from an anonymous subclass's generic superclass, e.g. object :
 * TypeReference<List<Int>>() {} yields List<Int>.
 */
package com.selretix.chanjing.mmkv

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeReference<T> {
    val type: Type

    init {
        val superClass = javaClass.genericSuperclass
        type = (superClass as ParameterizedType).actualTypeArguments[0]
    }
}
