package com.selretix.chanjing.ui.navigation.dialog.audio

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson

/**
 * 音频选择对话框的入口。
 */
object AudioDialogFragments {

    /**
     * 打开音频选择对话框，[check] 序列化为 nav key 写入 fragment 的 arguments。
     * 当已有一个音频对话框实例显示中时跳过。
     *
     * @param manager 承载该 fragment 的 FragmentManager。
     * @param check 要序列化为 nav key 的 payload。
     * @return 仅当新的音频对话框实际显示时返回 true；若已有一个实例显示中则返回 false。
     */
    fun show(manager: FragmentManager, check: AudioCheck): Boolean {
        // Only a dialog still on screen blocks a new one; an instance left attached under this tag
        // but no longer showing does not.
        if (isAudioDialogShowing(manager, "ComposeAudioDialogFragment")) return false
        val fragment = ComposeAudioDialogFragment()
        fragment.arguments = Bundle().apply {
            putString(
                "arg_nav_key_json",
                dialogNavKeyJson.encodeToString(AudioCheck.serializer(), check),
            )
        }
        // Uses the same tag that the check above looks up, so a second call finds this instance.
        fragment.show(manager, "ComposeAudioDialogFragment")
        return true
    }
}
