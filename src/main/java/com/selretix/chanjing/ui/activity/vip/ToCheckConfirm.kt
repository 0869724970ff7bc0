/*
 * A UIEffect carrying a url and a Boolean deferred that its handler completes.
 */
package com.selretix.chanjing.ui.activity.vip

import kotlinx.coroutines.CompletableDeferred

data class ToCheckConfirm(val url: String, val deferred: CompletableDeferred<Boolean>) : UIEffect()
