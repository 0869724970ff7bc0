/*
 * Applies a rename response: on code 0 it toasts, writes the new name into both myVoiceFlow and
 * the search results, and logs analytics; otherwise it toasts the server message.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.updateAndGet
import unnamed.logUmengEvent

internal suspend fun MyAudioManViewModel.renameMyAudioResult(
    dto: ResponseDto<Any>,
    item: AudiomanListDto.Response.AudiomanItem,
    newName: String,
) {
    if(dto.code == 0){
        toast("重命名成功")
        // 替换 昵称
        myVoiceFlow.updateAndGet {
            it.copy(audioManList = it.audioManList.map { old->
                if(old.id==item.id){
                    // The replacement is a copy of the passed item, so its fields replace those of
                    // the stored entry with the same id.
                    item.copy(name = newName)
                }else{
                    old
                }
            })
        }
        listSearchPubAudiosFlow.updateAndGet {
            // The search list may be null when no search has run, and the safe call keeps it null.
            it.copy(list = it.list?.map { old->
                if(old.id==item.id){
                    item.copy(name = newName)
                }else{
                    old
                }
            })
        }
        logUmengEvent(App.instance,"voice_rename_success_click","重命名成功")
        Report.getInstance().reportEvent(DBAttributes("我的声音","点击","重命名成功",item.id,""))
    } else {
        toast(dto.msg)
    }
}
