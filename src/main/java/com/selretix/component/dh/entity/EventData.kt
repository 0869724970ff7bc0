/*
 * Pairs an integer code with an optional payload of any type T.
 */
package com.selretix.component.dh.entity

data class EventData<T>(
    val code: Int,
    val data: T?
)
