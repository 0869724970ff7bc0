/*
 * Wraps a read-only list of any element type in one object.
 */
package com.selretix.chanjing.entity

data class ListWrapper<T>(
    val list: List<T>
)
