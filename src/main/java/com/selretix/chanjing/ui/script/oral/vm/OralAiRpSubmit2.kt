/*
 * Submits the given request through submitRequest, with no state changes here.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiRequest

internal class OralAiRpSubmit2(private val rp:OralAiRp,private val request:OralAiRequest){
 suspend operator fun invoke(){rp.submitRequest(request)}
}
