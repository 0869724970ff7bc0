/*
 * Calls releaseTerminal with no task and false as its flag.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class OralAiRpReleaseTerminal1(private val rp:OralAiRp){suspend operator fun invoke()=rp.releaseTerminal(null,false)}
