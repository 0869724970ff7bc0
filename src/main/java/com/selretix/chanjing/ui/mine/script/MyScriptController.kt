/*
 * Turns the held script list into Epoxy models. An empty list gives a single empty-state item;
 * otherwise each script gets a row and a view-more item follows. The setters store a new value and
 * request a rebuild, and the editing id decides which row renders in edit mode.
 */
package com.selretix.chanjing.ui.mine.script

import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.epoxy.BaseEpoxyController
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ui.view.item.sampleEmpty

class MyScriptController : BaseEpoxyController() {
    var listener: MyScriptModel.OnItemActionListener? = null
    private var myScriptList: List<MyScriptEntity> = emptyList()

    private var editingId: Long = 0

    override fun buildModels() {
        if (myScriptList.isEmpty()) {
            sampleEmpty {
                id("Sample Empty")
                resId(R.drawable.ic_empty_my_text)
                emptyTitle("暂无文案")
                buttonText("获取更多创作选题")
                buttonClickCallback { this@MyScriptController.listener?.onAddNew() }
            }
            return
        }
        myScriptList.forEachIndexed { index, script ->
            myScript {
                // Ids are list positions, so removing a script shifts the ids of every later row.
                id(index)
                indexNumber(index + 1)
                this.script(script)
                editing(script.id == this@MyScriptController.editingId)
                listener(this@MyScriptController.listener)
            }
        }
        viewMoreCreateTopic {
            id("View More")
            clickCallback { this@MyScriptController.listener?.onAddNew() }
        }
    }

    override fun onClear() {}

    /**
     * With needRefresh false the id is only stored and appears on the next rebuild, such as the
     * one updateMyScriptList requests.
     */
    fun updateEditingId(id: Long, needRefresh: Boolean) {
        this.editingId = id
        if (needRefresh) {
            requestModelBuild()
        }
    }

    fun updateMyScriptList(list: List<MyScriptEntity>) {
        myScriptList = list
        requestModelBuild()
    }
}
