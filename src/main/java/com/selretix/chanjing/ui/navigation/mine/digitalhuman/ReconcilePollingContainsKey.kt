/*
 * Wraps a map as a string predicate that reports whether a given id is one of its keys.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

// 对 Map.containsKey 的函数引用。
internal class ReconcilePollingContainsKey(private val receiver: Map<String, *>) : (String) -> Boolean {
    override fun invoke(id: String) = receiver.containsKey(id)
}
