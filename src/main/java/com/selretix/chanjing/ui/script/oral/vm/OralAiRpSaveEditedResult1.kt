/*
 * Calls saveEditedResult with a null argument and returns its result.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class OralAiRpSaveEditedResult1(private val rp:OralAiRp){suspend operator fun invoke()=rp.saveEditedResult(null)}
