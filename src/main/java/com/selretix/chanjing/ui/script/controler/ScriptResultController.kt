/*
 * Builds the Epoxy list for script results from scriptTaskList. It adds one ScriptModel per task,
 * a rating row where childTaskId changes, and a trailing progress row while generating. Saved and
 * rating states are looked up in viewModel on each build. Setting the public fields does not
 * rebuild by itself; updateGenerateStep is the only member here that calls requestModelBuild.
 */
package com.selretix.chanjing.ui.script.controler

import androidx.lifecycle.MutableLiveData
import com.selretix.chanjing.base.ui.epoxy.BaseEpoxyController
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.ui.script.ScriptResultViewModel
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter

class ScriptResultController: BaseEpoxyController() {

    var fromEditor = false
    var listener: ScriptResultAdapter.OnItemActionListener?=null
    private var step = 0
    var viewModel : ScriptResultViewModel? = null
    var scriptTaskList: List<ScriptTask> = emptyList()
    var isGenerating: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * A card is in edit mode when its currentLocalUUID equals this value.
     */
    var editingCurrentLocalUUID="" //正在编辑时候
    private var currentContent= ""

    override fun buildModels() {
        scriptTaskList.forEachIndexed { index, script ->
            val isSaved = viewModel?.savedTexts?.find {
                it==script.text
            } != null
            add(
                ScriptModel_()
                    .id(index.toLong())
                    .indexNumber(index+1)
                    .saved(isSaved)
                    .editing(editingCurrentLocalUUID == script.currentLocalUUID)
                    .script(script)
                    .fromEditor(fromEditor)
                    .listener(listener)
            )

            // A rating row follows an item from index 1 on, when its childTaskId differs from the
            // previous item's, or it is the last item and every item shares its childTaskId.
            // The score is -1 when no state is recorded.
            if(index > 0){
                val score = viewModel?.stateMaps?.get(script.childTaskId) ?: -1
                val preScript = scriptTaskList[index-1]
                // With childTaskIds [a, a, b], only index 2 gets a row, using task b and id b.
                // With [a, a], the last index gets one. A single task never gets a row.
                if(script.childTaskId != preScript.childTaskId || (index==scriptTaskList.lastIndex
                            && scriptTaskList.all { it.childTaskId == script.childTaskId })){
                    add(
                        TreadAndLikeModel_()
                            .id(script.childTaskId)
                            .script(script)
                            .likeState(score)
                            .listener( listener)
                    )

                }
            }
        }
        // isGenerating is read once per build, so changing it needs a rebuild before the progress
        // row appears or disappears.
        if(isGenerating.value==true){
            add(
                ScriptGeneratingModel_()
                    .id("ScriptGenerating")
                    .script(null)
                    .step(step)
                    .content(currentContent)
            )
        }
    }



    /**
     * The step only moves forward, except that 1 always resets it. From 3, a call with 2 keeps 3,
     * while a call with 1 sets 1. Content is always replaced, and a rebuild is requested.
     */
    fun updateGenerateStep(step: Int, content: String) {
        if(step>this.step||step==1){
            this.step = step
        }
        this.currentContent = content
        requestModelBuild()
    }

    override fun onClear() {

    }

}
