package com.selretix.chanjing.ui.navigation.aigc.itf

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem

/**
 * 历史记录的能力接口
 */
interface AigcHistoryItf {

    /** What a task card's button asks for: the single-output "save as digital human", or [AigcTask.AigcBtn.type]. */
    enum class Action { PUBLISH_WOOD, BUTTON }

    /**
     * Actions on a single history task; each receives the AigcTask it targets. Deleting asks first: the task id
     * goes to [onKeywordChange], and the confirmed id to [onUrlClick].
     */
    fun onDelete(el: AigcTask) = onKeywordChange(el.id)
    fun onRegenerate(el: AigcTask) = onEditClick(el)
    fun onRename(el: AigcTask, newName: String) = onTplClick(el, newName)
    fun onKeywordChange(keyword: String)

    fun onUrlClick(url: String)
    fun onItemClick(position: Int, el: AigcTask)
    fun onOutputClick(el: OutItem)
    fun onCreateCustomPersonClick(task: AigcTask)
    fun onTplClick(task: AigcTask, tplId: String)
    fun onEditClick(task: AigcTask)

    /** The template mark of a task's header: opens the template [resourceId] the task was made from. */
    fun onTaskUriClickAction(task: AigcTask, resourceId: String = task.tplId.orEmpty()) = onTplClick(task, resourceId)

    fun taskAction(action: Action, task: AigcTask, btn: AigcTask.AigcBtn? = null) {
        when (if (action == Action.PUBLISH_WOOD) "create_custom_person" else btn?.type) {
            "create_custom_person" -> onCreateCustomPersonClick(task)
            "edit" -> onEditClick(task)
            "del" -> onDelete(task)
        }
    }

    fun onBackClick()

    fun refresh()
}
