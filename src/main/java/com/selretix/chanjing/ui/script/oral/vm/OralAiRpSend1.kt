/*
 * Calls send with a null request and false as its flag.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class OralAiRpSend1(private val rp:OralAiRp){suspend operator fun invoke()=rp.send(null,false)}
