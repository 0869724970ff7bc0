/*
 * Resends a saved request through send, passing the pair's Boolean through unchanged.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiRequest

internal class OralAiRpRetrySameRequest2(private val rp:OralAiRp,private val saved:Pair<OralAiRequest,Boolean>){
 suspend operator fun invoke(){rp.send(saved.first,saved.second)}
}
