package com.selretix.chanjing.ui.navigation.aigc.itf

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem

/**
 * 历史记录的能力接口
 */
interface AigcHistoryItf {

    /**
     * Actions on a single history task; each receives the AigcTask it targets.
     */
    fun onDelete(el: AigcTask)
    fun onRegenerate(el: AigcTask)
    fun onRename(el: AigcTask, newName: String)
    fun onKeywordChange(keyword: String)

    fun onUrlClick(url: String)
    fun onItemClick(position: Int, el: AigcTask)
    fun onOutputClick(el: OutItem)

    fun onBackClick()

    fun refresh()
}
