/*
 * Sends a rename request for the given id and feeds its states to a RenameCollector.
 */
package com.selretix.component.dh.vm

/**
 * 编辑视频名字
 */
suspend fun UploadVideoViewModel.rename(
    newName: String,
    id: String,
    onEditorNameCallBack: ((isSuccess: Boolean) -> Unit)? = null,
) {
    commonRepository.rename(newName, id).collect(
        RenameCollector(onEditorNameCallBack)
    )
}
