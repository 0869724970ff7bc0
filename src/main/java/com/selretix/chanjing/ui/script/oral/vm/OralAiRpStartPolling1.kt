/*
 * Polls task detail every 2000 ms while polling is on and rp is current, quitting once state stops
 * showing this task as waiting.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import kotlinx.coroutines.delay

internal class OralAiRpStartPolling1(private val rp:OralAiRp,private val id:String,private val snapshot:OralAiState){
 suspend operator fun invoke(){while(rp.polling&&rp.isCurrent()){delay(2000L); val task=rp.repository.fetchDetail(rp.userId,id)
   rp.syncTask(); if(rp.state.value.task?.id!=id||rp.state.value.phase!=OralAiPhase.WAITING) return
   rp.applyTask(task,snapshot.fromHistory,snapshot.resultBinding)
   // Any status other than 1 ends polling; only status 2 also handles the result.
   if(task.status!=1){rp.releaseTerminal(task,snapshot.fromHistory); if(task.status==2) rp.handleTaskResult(task); return}}}
}
