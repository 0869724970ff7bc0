package com.selretix.chanjing.ui.navigation.dialog.dh

/**
 * 标签筛选对话框交互契约。
 *
 * 筛选结果通过 [DigitalHumanRp.setDialogFilterTags] 写入 RP。
 */
interface DHTagDialogItf {
    /** 用户确认标签选择，[selectedTags] 为最终的标签集合 */
    fun onTagsSelected(selectedTags: Set<String>)

    /** 用户取消操作，关闭对话框 */
    fun onCancel()

    /**
     * 对话框被销毁。
     */
    fun onDismiss()
}
