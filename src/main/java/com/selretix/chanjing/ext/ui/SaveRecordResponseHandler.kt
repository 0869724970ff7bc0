/*
 * Code 0 shows a success toast and closes the activity; any other code toasts dto.msg.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.toast

fun handleSaveResponse(activity: VoiceCloneActivity, dto: ResponseDto<Any?>) {
    if (dto.code == 0) {
        toast("声音保存成功")
        activity.finish()
    } else {
        toast("保存失败:${dto.msg}")
    }
}
