/*
 * Key function that ignores its item and always returns null.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

private val NullItemKey: (Any?) -> Any? = { null }
