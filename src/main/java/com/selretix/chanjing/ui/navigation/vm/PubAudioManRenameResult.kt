/*
 * Applies a rename response. On code 0 it shows a success toast, renames the matching entry in the
 * my-voice state list and logs two analytics events; any other code only toasts the server's msg.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.flow.update
import unnamed.ComposeHelpers

internal fun PubAudioManViewModel.renameMyAudioResult(
    item: AudiomanListDto.Response.AudiomanItem,
    newName: String,
    dto: ResponseDto<Any>,
) {
    if (dto.code == 0) {
        toast("重命名成功")
        mutableMyVoiceState.update {
            // Entries are matched by id, so every entry with item.id becomes a copy of item
            // carrying newName, and all other entries are kept as they are.
            it.copy(
                audioManList = it.audioManList.map { audio ->
                    if (audio.id == item.id) {
                        item.copy(name = newName)
                    } else {
                        audio
                    }

                },
            )
        }
        ComposeHelpers.logUmengEvent(App, "voice_rename_success_click", "重命名成功")
        Report.instance.reportEvent(DBAttributes("我的声音", "点击", "重命名成功", item.id, ""))
    } else {
        toast(dto.msg)
    }
}
