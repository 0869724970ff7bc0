/*
 * Routes the voice-clone screen's clicks into the activity's view model, dialogs, permission
 * request and event reporting. Most handlers write a LiveData value on owner.vm. One button drives
 * recordingState: it sets 1 when recording starts and 2 when it stops, and it starts only after
 * the agreement is checked and microphone permission is granted. Confirm checks the agreement and
 * the recording length, then resets recordingState to 0, sets stateResult to 1 and uploads the
 * recorder's file. Events are sent through both logUmengEvent and Report.
 */
package com.selretix.chanjing.ext.ui

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.DialogConfirmDeleteRecordingBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.DataAlertDialog
import com.selretix.chanjing.ext.alertDialog
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.itf.IVoiceCloneView
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import kotlinx.coroutines.launch
import unnamed.logUmengEvent

class VoiceCloneViewHandler(private val owner: VoiceCloneActivity) : IVoiceCloneView {
    var underageUpperLimitReminderDialog: UnderageUpperLimitReminderDialog? = null

    override fun onSaveClicked() {
        // The save work runs in the activity's lifecycle scope, so it is cancelled with the
        // activity. The handler passes itself to SaveRecordAction.
        owner.lifecycleScope.launch { SaveRecordAction(owner, this@VoiceCloneViewHandler).invokeSaveClick() }
    }

    override fun onPauseClicked() {
        owner.vm.run {
            // One button toggles. State 1 stops recording and moves to 2. Any other state,
            // including 0 and 2, tries to start a new recording.
            if (recordingState.value == 1) {
                recordingState.value = 2
                App.instance.logUmengEvent("voice_record_end_click", "停止录制")
                Report.instance.reportEvent(DBAttributes("合成声音", "点击", "停止录制", "", ""))
            } else {
                // Null counts as unchecked, so only an explicit true lets recording start.
                if (agreementChecked.value != true) {
                    "请先阅读并同意《使用者承诺》".toast()
                    return
                }
                // Without microphone permission, an explanation dialog opens first. Its positive
                // button launches the permission request, so this click does not start recording.
                if (ContextCompat.checkSelfPermission(
                        owner,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val permissions = arrayListOf(Manifest.permission.RECORD_AUDIO)
                    owner.alertDialog(
                        DataAlertDialog(
                            "权限说明",
                            "我们需要以下权限以启用录音功能：\n\n- 麦克风权限：用于录制你的声音，生成专属克隆声音或定制数字人声音\n"
                        ),
                        { _, dialog -> owner.requestRecordPermission(permissions, dialog) },
                        { _, dialog -> dialog.dismiss() },
                    )
                        .show()
                } else {
                    recordingState.value = 1
                    App.instance.logUmengEvent("voice_record_begin_click", "开始录音")
                    Report.instance.reportEvent(DBAttributes("合成声音", "点击", "开始录音", "", ""))
                }
            }
        }
    }

    override fun onNotSatisfiedClicked() {
        owner.alertDialog(
            DataAlertDialog("提示", "确定放弃当前克隆的声音吗?"),
            { _, dialog -> owner.deleteRecordingOnNotSatisfied(dialog) },
            { _, dialog -> dialog.dismiss() },
        ).show()
    }

    override fun onConfirmClicked() {
        if (owner.vm.agreementChecked.value != true) {
            "请先同意「使用者承诺」".toast()
            return
        }
        // Only recordings from 20 s up to (but not including) 301 s are uploaded
        if (owner.vm.recordingDuration.value!! >= 20_000L && owner.vm.recordingDuration.value!! < 301_000L) {
            owner.vm.run {
                // The state changes happen before the upload call, which is given the recorder's
                // current file path.
                recordingState.value = 0
                stateResult.value = 1
                uploadRecording(owner.audioRecorder.getRecordingFilePath())
            }
            App.instance.logUmengEvent("voice_record_upload_click", "提交录音")
            Report.instance.reportEvent(DBAttributes("合成声音", "点击", "提交录音", "", ""))
        } else {
            owner.vm.error.postValue("DIALOG_DURATION_TOO_SHORT")
        }
    }

    override fun onPlaySmoothVoiceClicked() {
        // Clicking the playing audio again clears it to -1. For example, 1 becomes -1, while 0, 2
        // or -1 become 1. The ids 0, 1 and 2 match the select handlers below.
        owner.vm.selectedResultAudio.value =
            if (owner.vm.selectedResultAudio.value == 1) -1 else 1
    }

    override fun onPlayHighVoiceClicked() {
        owner.vm.selectedResultAudio.value =
            if (owner.vm.selectedResultAudio.value == 2) -1 else 2
    }

    override fun onPlayBaseVoiceClicked() {
        owner.vm.selectedResultAudio.value =
            if (owner.vm.selectedResultAudio.value == 0) -1 else 0
    }

    override fun onDeleteClicked() {
        // The delete confirmation inflates its own layout, and its buttons are wired through
        // DeleteRecordingConfirmCallback with this dialog.
        owner
            .dialog(
                DialogConfirmDeleteRecordingBinding.inflate(LayoutInflater.from(owner))
            ) { binding, dialog -> owner.setDeleteRecordingCallback(binding, dialog) }
            .show()
    }

    override fun onSelectSmoothVoiceClicked() {
        // Selection writes the id directly and does not toggle, unlike the play handlers.
        owner.vm.selectedResult.value = 1
    }

    override fun onSelectHighVoiceClicked() {
        owner.vm.selectedResult.value = 2
    }

    override fun onSelectBaseVoiceClicked() {
        owner.vm.selectedResult.value = 0
    }

    override fun onChangeTextClicked() {
        owner.vm.changeScriptText()
        App.instance.logUmengEvent("voice_record_changestring_click", "切换文案")
        Report.instance.reportEvent(DBAttributes("合成声音", "点击", "切换文案", "", ""))
    }

    override fun onReadAgreementClicked() {
        owner.showVoiceCloneAgreementDialog()
    }

    override fun onCheckAgreementClicked() {
        owner.vm.toggleVoiceCloneAgreementChecked()
    }

    override fun onBackClicked() {
        owner.finish()
    }

    override fun onClearFileNameClicked() {
        owner.vm.fileName.value = ""
    }

    private companion object {
        fun VoiceCloneActivity.requestRecordPermission(permissions: List<String>, dialog: Dialog) {
            // The dialog is closed before the system permission prompt is launched, and the list
            // is passed as an array with null options.
            dialog.dismiss()
            permissionLauncher.launch(permissions.toTypedArray(), null)
        }

        fun VoiceCloneActivity.deleteRecordingOnNotSatisfied(dialog: Dialog) {
            // Deletion runs only after the user confirms in the dialog, and it happens before the
            // events are logged and the dialog is closed.
            vm.deleteRecording()
            App.instance.logUmengEvent("voice_record_unlike_click", "都不满意")
            Report.instance.reportEvent(DBAttributes("合成声音", "点击", "都不满意", "", ""))
            dialog.dismiss()
        }

        fun VoiceCloneActivity.setDeleteRecordingCallback(
            binding: DialogConfirmDeleteRecordingBinding,
            dialog: Dialog
        ) {
            binding.setCallback(DeleteRecordingConfirmCallback(this, dialog))
        }
    }
}
