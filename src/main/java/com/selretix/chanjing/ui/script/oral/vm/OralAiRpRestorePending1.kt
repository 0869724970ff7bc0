/*
 * Delegates directly to restorePending on rp, adding no state.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class OralAiRpRestorePending1(private val rp:OralAiRp){suspend operator fun invoke()=rp.restorePending()}
