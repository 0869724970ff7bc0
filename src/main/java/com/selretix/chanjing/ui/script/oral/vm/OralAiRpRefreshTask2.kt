/*
 * Reloads the task result for the id, reusing the snapshot's history flag and result binding.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiState

internal class OralAiRpRefreshTask2(private val rp:OralAiRp,private val id:String,private val snapshot:OralAiState){
 suspend operator fun invoke(){rp.loadTaskResult(id,snapshot.fromHistory,snapshot.resultBinding)}
}
