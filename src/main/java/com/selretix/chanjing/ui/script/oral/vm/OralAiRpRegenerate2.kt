/*
 * Starts a new generation for an existing task's topic with a new length in seconds. It checks
 * readiness and balance, stores a pending request, switches state to submitting, then submits.
 */
package com.selretix.chanjing.ui.script.oral.vm

import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiSaveStatus
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.proto.OralAiTask
import java.util.UUID
import kotlinx.coroutines.flow.update

internal class OralAiRpRegenerate2(private val rp:OralAiRp,private val snapshot:OralAiState,private val task:OralAiTask,private val seconds:Int){
 suspend operator fun invoke(){
  rp.ensureReady(); val config=requireNotNull(rp.state.value.config)
  // The click is logged before the balance check; if balance is below cost, error throws with a
  // message carrying both numbers, and nothing is submitted.
  rp.logEvent("regenerate_click",snapshot.copy(config=config)); if(config.balance<config.cost){error("\u8749\u8c46\u4e0d\u8db3\uff0c\u9700\u8981${config.cost}\uff0c\u5f53\u524d\u4f59\u989d${config.balance}\u3002\u5185\u5bb9\u5df2\u4fdd\u7559\u3002")}
  // A random UUID gives each regeneration its own request id; pendingRequest holds it paired with
  // false.
  val request=OralAiRequest(task.topic,seconds,UUID.randomUUID().toString(),config.roleId,config.tone,config.purpose); rp.pendingRequest=request to false
  // State is updated before submitRequest, with the new request id, editing off and error, notice
  // and save status reset.
  rp.stateFlow.update{it.copy(phase=OralAiPhase.SUBMITTING,topic=TextFieldValue(task.topic),seconds=seconds,isEditing=false,isGenerating=true,error=null,saveStatus=OralAiSaveStatus.IDLE,activeRequestId=request.requestId,isAwaitingResult=true,notice=null)}; rp.submitRequest(request)}
}
