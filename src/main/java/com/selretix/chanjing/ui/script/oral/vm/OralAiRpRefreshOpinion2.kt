/*
 * Runs the task-result handler, then clears the refreshing-opinion flag while rp is current,
 * whether the handler returns or throws.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiTask
import kotlinx.coroutines.flow.updateAndGet

internal class OralAiRpRefreshOpinion2(private val rp:OralAiRp,private val task:OralAiTask){
 suspend operator fun invoke(){
  // The failure is rethrown only after the flag is cleared.
  try{rp.handleTaskResult(task)}catch(e:Throwable){if(rp.isCurrent())rp.stateFlow.updateAndGet{s->s.copy(isRefreshingOpinion=false)};throw e}
  if(rp.isCurrent())rp.stateFlow.updateAndGet{s->s.copy(isRefreshingOpinion=false)}
 }
}
