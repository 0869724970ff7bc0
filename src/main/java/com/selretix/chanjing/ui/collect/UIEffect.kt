/*
 * Sealed base for UI effects; subclasses share this package and module.
 */
package com.selretix.chanjing.ui.collect

sealed class UIEffect
