/*
 * Acts as a one-argument callback whose work depends on mode. Mode 0 handles the retake button on
 * DigitalMakeStateActivity, and any other mode handles the result of merging video and audio in
 * TranscribeActivity. The caller must pair each mode with the matching payload and activity types,
 * or the casts throw. In mode 0 the button's current label picks one of three routes, and in the
 * other modes a failed merge is handed to VideoAudioMergeUtil.retryMerge.
 */
package com.selretix.component.dh.v.activity

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.component.dh.databinding.ActivityDigitalMakeStateBinding
import com.selretix.component.dh.entity.LocalVideoInfoEntity
import com.selretix.component.dh.utils.VideoAudioMergeUtil
import com.selretix.lib_base.v2.CenterLoadingDialog
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import com.dorratro.labcv.core.util.EffectFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Implementing Function1 lets an instance be passed wherever a (Any?) -> Unit callback is
 * expected. Mode 0 expects an ActivityDigitalMakeStateBinding payload and a
 * DigitalMakeStateActivity. Every other mode expects a String output path and a
 * TranscribeActivity.
 */
class ActivityActionHandler2(private val payload: Any,
                             private val activity: AppCompatActivity,
                             private val mode: Int)  : Function1<Any?, Unit>{
    /**
     * Mode 0 ignores p1. Other modes need p1 to be a non-null Boolean, or the cast throws.
     */
    override fun invoke(p1: Any?) {
        when(mode){
            0 -> {
                val binding = payload as ActivityDigitalMakeStateBinding
                val digitalMakeStateActivity = activity as DigitalMakeStateActivity
                val progressDialog = digitalMakeStateActivity.loadingDialog
                // The route is chosen by comparing the button's displayed text with two fixed
                // labels. If those label strings change where they are set, every tap falls
                // through to the last branch.
                if (binding.btnRetake.text == "重新上传授权视频"){
                    // Each field falls back to an empty string or false when detailEntity is null.
                    // audioDenoised becomes 0 only when detailEntity.audioDenoised is true, so
                    // false and null both give 1.
                    val createVideoInfoModel = LocalVideoInfoEntity().apply {
                        this@apply.sourceMode = 6
                        this@apply.scriptTextId = digitalMakeStateActivity.detailEntity?.authId ?: ""
                        this@apply.audioMainVoiceId = digitalMakeStateActivity.detailEntity?.audioManId ?: ""
                        this@apply.digitalHumanId = digitalMakeStateActivity.digitalHumanId ?: ""
                        this@apply.remoteMaterialUrl = digitalMakeStateActivity.detailEntity?.rawTrainedFile ?: ""
                        this@apply.remoteEffectMaterialUrl = digitalMakeStateActivity.detailEntity?.trainedFile ?: ""
                        this@apply.originVideoPath = digitalMakeStateActivity.detailEntity?.rawTrainedFile ?: ""
                        this@apply.effectVideoPath = digitalMakeStateActivity.detailEntity?.trainedFile ?: ""
                        this@apply.effectFirstCover = digitalMakeStateActivity.detailEntity?.cover ?: ""
                        this@apply.sourceVideoCheckId =
                            digitalMakeStateActivity.detailEntity?.qualityCheckId ?: ""
                        this@apply.isCloneVoice =digitalMakeStateActivity.detailEntity?.audioClone ?: false
                        this@apply.audioDenoised = if(digitalMakeStateActivity.detailEntity?.audioDenoised==true) 0 else 1
                        this@apply.remoteAuthUrl = digitalMakeStateActivity.detailEntity?.authFile ?:""
                        this@apply.authVideoCheckId = digitalMakeStateActivity.detailEntity?.authId ?: ""
                    }
                    val intent = Intent().setClass(digitalMakeStateActivity, DhAuthorizationActivity::class.java)
                        .apply {
                            putExtra("current_video_info_model", createVideoInfoModel)
                        }
                    // Finishing right after starting the next screen removes this screen from the
                    // back stack.
                    digitalMakeStateActivity.startActivity(intent)
                    digitalMakeStateActivity.finish()
                }else if(binding.btnRetake.text == "更换声音"){
                    // The loading dialog is shown before the voice change task is launched, and
                    // this handler does not dismiss it.
                    progressDialog.value.setStateInfoText("正在下载素材视频...")
                    progressDialog.value.show()
                    // The config uses trainedFile as the media and rawTrainedFile as the original
                    // video. It has the same empty-string and audioDenoised fallbacks as the
                    // entity built for the first label.
                    val value = MediaSourceConfig(
                        MediaSourceType.TYPE_VIDEO,
                        originImageMedia = "",
                        media = digitalMakeStateActivity.detailEntity?.trainedFile ?:"",
                        needRecordEffectVideo = true,
                        needRecordOriginalVideo = true,
                        needRecordAudio = true,
                        requestWidth = 0,
                        requestHeight = 0,
                        audioPath = "",
                        originVideoPath = digitalMakeStateActivity.detailEntity?.rawTrainedFile ?:"",
                        currentScriptTextId = digitalMakeStateActivity.detailEntity?.authId ?:"",
                        frameRate = 30,
                        durationUs = 0L,
                        digitalHumanId = digitalMakeStateActivity.digitalHumanId,
                        remoteAuthUrl = digitalMakeStateActivity.detailEntity?.authFile ?: "",
                        remoteMaterialUrl = digitalMakeStateActivity.detailEntity?.rawTrainedFile ?:"",
                        remoteEffectMaterialUrl = digitalMakeStateActivity.detailEntity?.trainedFile ?:"",
                        qualityCheckId = digitalMakeStateActivity.detailEntity?.qualityCheckId ?:"",
                        authCheckVideoId = digitalMakeStateActivity.detailEntity?.authId ?:"",
                        audioClone = digitalMakeStateActivity.detailEntity?.audioClone ?: false,
                        audioDenoised = if(digitalMakeStateActivity.detailEntity?.audioDenoised==true) 0 else 1,
                        convertUrl = digitalMakeStateActivity.detailEntity?.cover ?:"",
                    )
                    // Launching in lifecycleScope ties the task to this activity, so the task is
                    // cancelled if the activity is destroyed.
                    digitalMakeStateActivity.lifecycleScope.launch {
                        digitalMakeStateActivity.startVoiceChangeTask(digitalMakeStateActivity, value)
                    }
                }else{
                    // Any other label opens the introduction screen and also finishes the current
                    // one.
                    digitalMakeStateActivity.startActivity(Intent().setClass(digitalMakeStateActivity, DigitalHumanIntroduceActivity::class.java))
                    digitalMakeStateActivity.finish()
                }
            }
            else ->{
                val outputPath = payload as String
                val transcribeActivity = activity as TranscribeActivity
                if (p1 as Boolean){
                    Log.e("合成音视频", "成功，outputMediaPath:${outputPath}")
                    val audioPath = transcribeActivity.audioPath
                    // Dispatchers.Main makes openTargetActivity run on the main thread, whichever
                    // thread invoked this callback.
                    transcribeActivity.lifecycleScope.launch(Dispatchers.Main) {
                        transcribeActivity.openTargetActivity(activity, outputPath, audioPath)
                    }
                }else{
                    Log.e("合成音视频", "ffmpeg合并失败，outputMediaPath:${outputPath}")
                    val targetMediaDir = EffectFileUtils.f(transcribeActivity)
                    // A new Ref.IntRef starts at 0 and a new Ref.ObjectRef holds null, so each
                    // failure reported here starts retryMerge with a zeroed counter and an empty
                    // result. The directory from EffectFileUtils.f is passed both as the output
                    // path and to MergeResultHandler.
                    VideoAudioMergeUtil.retryMerge(
                        context = MergeResultHandler(targetMediaDir, transcribeActivity),
                        videoPath = transcribeActivity.videoPath,
                        audioPath = transcribeActivity.audioPath,
                        outPutPath = targetMediaDir,
                        retryCount = Ref.IntRef(),
                        mergeResult = Ref.ObjectRef()
                    )
                }
            }
        }
    }
}
