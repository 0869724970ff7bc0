/*
 * Declares an empty class with no members in this package.
 */
package com.selretix.chanjing.ui.activity.vip.way

class EpoxyProcessorKotlinExtensionsKt
