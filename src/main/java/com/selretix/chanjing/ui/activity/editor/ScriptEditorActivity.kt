package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityScriptEditorBinding
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ext.updateFile
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CommonAsr
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.io.File
import java.util.concurrent.CancellationException

class ScriptEditorActivity : BaseVmActivity<BaseViewModel, ActivityScriptEditorBinding>(),
    SelectScriptVm {

    private fun uploadAudioAndRecognize(audioFile: File) {
        lifecycleScope.launch {
            try {
                val controller =
                    KoinJavaComponent.get<CommonController>(
                        CommonController::class.java,
                        qualifier = ControllerQualifier.FileUploadController.qualifier
                    )
                val oss = updateFile(audioFile, "voice_clone")
                checkCompliance(oss, "audio") {
                    asyncBtnLoadCallback = {}
                }
                val query = CommonAsr.Request(
                    codecSampleRate = 64,
                    codecBitRate = 1000,
                    durationMax = 90,
                    oss = oss,
                )
                val dto = controller.commonAsr(
                    mapOf(
                        "X-Device-Model" to DeviceUtils.instance.getFullDeviceInfo(),
                        "Authorization" to (UserManager.token ?: "")
                    ), query
                )
                // The code field is a Short, so the literal is converted to compare.
                if (dto.code == 0.toShort() && dto.data != null) {
                    val data = dto.data
                    // A missing duration is passed as 0.0.
                    playAudio(data.url, data.duration?.toDouble() ?: 0.0)
                    audioPlayerBinding?.tvRecognizedText?.text = data.text ?: ""
                    recognizedText = data.text ?: ""
                    binding.etScript.setText(data.text ?: "")
                    // Put the cursor at the end of the text; with no text the field is empty and 0
                    // is the only valid position.
                    binding.etScript.setSelection(data.text?.length ?: 0)
                    // The loading dialog is released on success here and on any failure in the
                    // catch, but not on cancellation.
                    releaseLoadingDialog()
                } else {
                    // A non-zero code or missing data is thrown here so the catch below shows the
                    // server message and releases the dialog.
                    throw Throwable(dto.msg)
                }
            } catch (e: Throwable) {
                // Cancellation must propagate to the coroutine machinery
                if (e is CancellationException) {
                    throw e
                }
                e.printStackTrace()
                Toast.makeText(this@ScriptEditorActivity, e.message, Toast.LENGTH_SHORT).show()
                releaseLoadingDialog()
            }
        }
    }


}
