/*
 * Runs one of the setup screen's actions, picked by the integer given at construction, against
 * state held on the activity; the invoke argument carries data for some actions (a Boolean, a
 * BeautyViewState or a Float) and is ignored by the rest. Action 0 copies the recorded media
 * settings into the activity's videoInfo, checks free cache space, then starts an FFmpeg cut or
 * audio extraction whose result handler continues the flow, moves straight to a next step, or asks
 * about background removal before the upload screen. The other actions toggle playback, request
 * permissions, open the authorization, upload or trim screens, close the activity, or post
 * progress to the UI thread. Only the activity and the id are kept here, so all shared state lives
 * on the activity and its videoInfo.
 */
package unnamed

import android.content.Intent
import android.view.Gravity
import com.airbnb.mvrx.withState
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.popup.PermissionExplainPopupWindow
import com.selretix.component.dh.utils.avatar_create_c1_show
import com.selretix.component.dh.utils.rest_photograph
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.component.dh.v.activity.RequestPermissionCallback
import com.selretix.component.dh.v.activity.DhAuthorizationActivity
import com.selretix.component.dh.v.activity.UploadVideoActivity
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.dialog.DHNewRemoveBacAskDialog
import com.selretix.component.dh.v.trim.TrimAndEditActivity
import com.selretix.lib_base.util.MMKVUtils
import com.dorratro.labcv.core.util.EffectFileUtils
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import java.io.File
import org.greenrobot.eventbus.EventBus

// Click and result handlers of CharacterSetupActivity, selected by actionId.
class CharacterSetupAction(private val activity: CharacterSetupActivity, private val actionId: Int) : Function1<Any?, Any?> {

    /**
     * Every branch, including the early return on low disk space, returns Unit. Any actionId
     * outside 0 to 9 falls to the progress branch, so an unexpected id needs a Float argument or
     * the cast there throws.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Only actionIds 4, 5, 8, 9 and the fallback read p1, and each casts it to a fixed type.
        // Passing null or another type to any of them throws at the cast.
        when (actionId) {
            0 -> {
                // The loading dialog is opened first so every later exit of this branch must
                // dismiss it: the disk check, modes 7 and 8 and the unknown-mode case do so here,
                // while the FFmpeg and next-step paths leave it to their handlers.
                activity.loadingDialog.setStateInfoText("视频处理中...")
                activity.loadingDialog.show()
                EventBus.getDefault().post(DhReportEvent(avatar_create_c1_show))
                // An index of 0 leaves audioMainVoiceId unchanged; any other index takes the id of
                // that adapter item, so voiceCheckState must stay within the adapter's item range.
                if (activity.voiceCheckState != 0) {
                    activity.videoInfo?.audioMainVoiceId = (activity.voiceAdapter.items[activity.voiceCheckState]).id
                }
                // Every assignment below uses ?. so a null videoInfo silently skips them all and
                // the later FFmpeg and dialog paths still run with it.
                activity.videoInfo?.originVideoPath = activity.mediaSourceConfig.media
                activity.videoInfo?.originAudioPath = activity.mediaSourceConfig.audioPath
                // The effect and authorization paths are cleared on each run so values from an
                // earlier attempt are not carried into the next screen.
                activity.videoInfo?.effectVideoPath = ""
                activity.videoInfo?.authVideoPath = ""
                activity.videoInfo?.videoWidth = activity.mediaSourceConfig.requestWidth
                activity.videoInfo?.videoHeight = activity.mediaSourceConfig.requestHeight
                activity.videoInfo?.videoDuration = activity.mediaSourceConfig.durationUs
                activity.videoInfo?.scriptTextId = activity.mediaSourceConfig.currentScriptTextId
                activity.videoInfo?.videoRotation = activity.mediaSourceConfig.videoRotation
                // The flags are the inverse of the view model's disable flags: disableBeauty true
                // gives isEffectOn false.
                activity.videoInfo?.isEffectOn = !withState(activity.beautyViewModel) { state -> state.disableBeauty }
                activity.videoInfo?.isFilterOn = !withState(activity.beautyViewModel) { state -> state.disableFilter }
                activity.videoInfo?.sourceMode = activity.sourceMode
                activity.videoInfo?.isCheckVoice = activity.mediaSourceConfig.isHasAudio
                val humanInfo = activity.videoInfo
                if (humanInfo != null) {
                    // A null digitalHumanId is replaced by an empty string; an existing id is kept
                    // as it is.
                    humanInfo.digitalHumanId = humanInfo.digitalHumanId ?: ""
                }

                // Only mode 7 copies the remote URLs and check ids, each null falling back to an
                // empty string; mode 8 copies just the authorization check id.
                if (activity.sourceMode == 7) {
                    activity.videoInfo?.effectFirstCover = activity.mediaSourceConfig.convertUrl
                    activity.videoInfo?.remoteAuthUrl = activity.mediaSourceConfig.remoteAuthUrl ?: ""
                    activity.videoInfo?.remoteMaterialUrl = activity.mediaSourceConfig.remoteMaterialUrl ?: ""
                    activity.videoInfo?.remoteEffectMaterialUrl = activity.mediaSourceConfig.remoteEffectMaterialUrl ?: ""
                    activity.videoInfo?.sourceVideoCheckId = activity.mediaSourceConfig.qualityCheckId ?: ""
                    // The denoise setting is copied only when videoInfo is non-null and
                    // isCloneVoice is exactly true.
                    if (activity.videoInfo?.isCloneVoice == true) {
                        activity.videoInfo?.audioDenoised = activity.mediaSourceConfig.audioDenoised
                    }
                    activity.videoInfo?.authVideoCheckId = activity.mediaSourceConfig.authCheckVideoId
                } else if (activity.sourceMode == 8) {
                    activity.videoInfo?.authVideoCheckId = activity.mediaSourceConfig.authCheckVideoId
                }

                // Cutting or extracting media needs at least 100 MB of free cache space
                val needsMediaProcessing =
                    (activity.sourceMode == 0 && activity.videoInfo?.isCrop == true) ||
                        (activity.sourceMode == 1 &&
                            (activity.videoInfo?.isCrop == true || activity.mediaSourceConfig.isHasAudio)) ||
                        (activity.sourceMode == 5 &&
                            (activity.videoInfo?.isCrop == true || activity.mediaSourceConfig.isHasAudio))
                // Modes 7, 8 and others skip this check because they start no FFmpeg work here.
                if (needsMediaProcessing) {
                    // The early return happens before any file is written, so nothing needs
                    // cleaning up.
                    if (activity.getCacheDir().getUsableSpace() < 104857600L) {
                        activity.loadingDialog.dismiss()
                        Toaster.show("磁盘已满，建议先清理手机存储空间")
                        return Unit
                    }
                }

                // The branches differ in what happens when there is no crop: mode 0 goes to
                // onVoiceStepNext, mode 1 extracts audio or calls onNextStepClick, and mode 5
                // extracts audio or calls onVoiceStepNext.
                when (activity.sourceMode) {
                    0 -> {
                        if (activity.videoInfo?.isCrop == true) {
                            // The output paths come from EffectFileUtils; the same pair of calls
                            // is used in modes 0, 1 and 5.
                            val cutVideoPath: String = EffectFileUtils.f(activity)
                            val audioPath: String = EffectFileUtils.c(activity)
                            val sourceFile = File(activity.mediaSourceConfig.media)
                            val cutVideoFile = File(cutVideoPath)
                            val audioFile = File(audioPath)
                            // A missing crop time falls back to 0, so a null start and end pass
                            // the range 0 to 0 to cutSegment.
                            val cropStart: Long = activity.videoInfo?.cropStartTime ?: 0L
                            val cropEnd: Long = activity.videoInfo?.cropEndTime ?: 0L
                            val handler = CropResultHandler(activity, cutVideoPath, 0)
                            // Mode 0 always passes true as the last cutSegment argument, while
                            // modes 1 and 5 pass the recorded isHasAudio value.
                            FfmpegKitMergeUtil.cutSegment(sourceFile, cutVideoFile, audioFile, cropStart, cropEnd, true) { ok, message -> handler.invoke(ok, message) }
                        } else {
                            activity.onVoiceStepNext()
                        }
                    }
                    // The result of the cut or extraction is handled by CropResultCallback or
                    // CropResultHandler, which receive the target paths and take the flow on from
                    // there.
                    1 -> {
                        if (activity.videoInfo?.isCrop == true) {
                            val cutVideoPath: String = EffectFileUtils.f(activity)
                            val audioPath: String = EffectFileUtils.c(activity)
                            val sourceFile = File(activity.mediaSourceConfig.media)
                            val cutVideoFile = File(cutVideoPath)
                            val audioFile = File(audioPath)
                            val cropStart: Long = activity.videoInfo?.cropStartTime ?: 0L
                            val cropEnd: Long = activity.videoInfo?.cropEndTime ?: 0L
                            val hasAudio: Boolean = activity.mediaSourceConfig.isHasAudio
                            // CropResultCallback is built with the activity first here and with
                            // the paths first in mode 5; the two constructor forms are not
                            // interchangeable without checking that class.
                            val callback = CropResultCallback(activity, cutVideoPath, audioPath)
                            FfmpegKitMergeUtil.cutSegment(sourceFile, cutVideoFile, audioFile, cropStart, cropEnd, hasAudio) { ok, message -> callback.invoke(ok, message) }
                        } else if (activity.mediaSourceConfig.isHasAudio) {
                            val audioPath: String = EffectFileUtils.c(activity)
                            // Extraction runs only when there is no crop but the source has audio;
                            // the handler gets the audio path and the flag 1, unlike mode 0's
                            // handler, which gets the cut video path and 0.
                            FfmpegKitMergeUtil.extractAudio(
                                File(activity.mediaSourceConfig.media),
                                File(audioPath)
                            ) { ok, message -> CropResultHandler(activity, audioPath, 1).invoke(ok, message) }
                        } else {
                            activity.onNextStepClick()
                        }
                    }
                    5 -> {
                        // The original image path is copied before the crop check, so it is set
                        // whether or not a cut follows.
                        activity.videoInfo?.originImagePath = activity.mediaSourceConfig.originImageMedia
                        if (activity.videoInfo?.isCrop == true) {
                            val cutVideoPath: String = EffectFileUtils.f(activity)
                            val audioPath: String = EffectFileUtils.c(activity)
                            val sourceFile = File(activity.mediaSourceConfig.media)
                            val cutVideoFile = File(cutVideoPath)
                            val audioFile = File(audioPath)
                            val cropStart: Long = activity.videoInfo?.cropStartTime ?: 0L
                            val cropEnd: Long = activity.videoInfo?.cropEndTime ?: 0L
                            val hasAudio: Boolean = activity.mediaSourceConfig.isHasAudio
                            val callback = CropResultCallback(cutVideoPath, audioPath, activity)
                            FfmpegKitMergeUtil.cutSegment(sourceFile, cutVideoFile, audioFile, cropStart, cropEnd, hasAudio) { ok, message -> callback.invoke(ok, message) }
                        } else if (activity.mediaSourceConfig.isHasAudio) {
                            val audioPath: String = EffectFileUtils.c(activity)
                            FfmpegKitMergeUtil.extractAudio(
                                File(activity.mediaSourceConfig.media),
                                File(audioPath)
                            ) { ok, message -> CropResultHandler(audioPath, activity).invoke(ok, message) }
                        } else {
                            activity.onVoiceStepNext()
                        }
                    }
                    // Modes 7 and 8 skip FFmpeg: they close the loading dialog, mark authType as
                    // -1 and ask about background removal before going on to UploadVideoActivity.
                    7 -> {
                        activity.loadingDialog.dismiss()
                        val intent: Intent = Intent().setClass(activity, UploadVideoActivity::class.java)
                        // authType is set before videoInfo is attached to the intent so the upload
                        // screen sees -1.
                        activity.videoInfo?.authType = -1
                        intent.putExtra("current_video_info_model", activity.videoInfo)
                        val dialog = DHNewRemoveBacAskDialog()
                        // The intent is built now and captured by the callback; the flag 0 here, 1
                        // for mode 8, and 2 and 3 in actions 4 and 5 tell
                        // MattingModelSwitchHandler which action made it.
                        dialog.onResultCallback = { MattingModelSwitchHandler(intent, activity, 0).invoke(it) }
                        dialog.show(activity.supportFragmentManager, "matting_ask")
                    }
                    8 -> {
                        activity.loadingDialog.dismiss()
                        val intent: Intent = Intent().setClass(activity, UploadVideoActivity::class.java)
                        activity.videoInfo?.authType = -1
                        intent.putExtra("current_video_info_model", activity.videoInfo)
                        val dialog = DHNewRemoveBacAskDialog()
                        dialog.onResultCallback = { MattingModelSwitchHandler(intent, activity, 1).invoke(it) }
                        dialog.show(activity.supportFragmentManager, "matting_ask")
                    }
                    else -> {
                        // Any sourceMode other than 0, 1, 5, 7 or 8 ends with an error toast and
                        // no navigation.
                        activity.loadingDialog.dismiss()
                        Toaster.show("视频处理失败")
                    }
                }
            }
            1 -> {
                // Switching from mode 7 to 8 means the next run of action 0 takes the mode 8 path,
                // copying only the authorization check id.
                if (activity.sourceMode == 7) {
                    activity.sourceMode = 8
                }

                EventBus.getDefault().post(DhReportEvent(rest_photograph))
                // Playback of both the video and the audio is stopped before the permission flow
                // takes over the screen.
                activity.pausePlayback()
                activity.stopAudioPlayback()
                // The stored flag defaults to false, so the explanation popup appears until that
                // key is saved as true; it is shown before the permission request so it sits over
                // the system prompt.
                if (!(MMKVUtils.decodeValue(false, "is_first_transcribe_permission") as Boolean)) {
                    val popup = PermissionExplainPopupWindow(
                        activity,
                        activity.permissionExplainTitles[0],
                        activity.permissionExplainDescs[0]
                    )
                    // The popup is kept on the activity so it can still be reached after this call
                    // returns.
                    popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0)
                    activity.permissionPopup = popup
                }

                val xxPermissions: XXPermissions = XXPermissions.with(activity)
                xxPermissions.permission(activity.permissions)
                // RequestPermissionCallback receives the grant or denial and holds the activity,
                // where the popup reference is kept.
                xxPermissions.request(RequestPermissionCallback(activity))
            }
            2 -> {
                // When playback starts the adapter selection is first set from voiceCheckState,
                // and audio playback is stopped after the video starts, so only one of the two
                // plays.
                if (activity.player.isPlaying()) {
                    activity.pausePlayback()
                } else {
                    activity.voiceAdapter.setSelectedIndex(activity.voiceCheckState)
                    activity.startPlayback()
                    activity.stopAudioPlayback()
                }
            }
            3 -> {
                val intent: Intent = Intent().setClass(activity, DhAuthorizationActivity::class.java)
                intent.putExtra("current_video_info_model", activity.videoInfo)
                activity.startActivity(intent)
            }
            4 -> {
                // p1 must be a non-null Boolean here; true forces the authorization screen even
                // when videoInfo does not ask for it.
                val forceAuth = p1 as Boolean
                // Example: isNeedAuth false and p1 false gives needAuth false, so authType becomes
                // 2 and the background-removal dialog opens for UploadVideoActivity; if either is
                // true, authType is -1 and DhAuthorizationActivity starts at once.
                val needAuth = activity.videoInfo?.isNeedAuth == true || forceAuth
                val intent: Intent = Intent().setClass(
                    activity,
                    if (needAuth) DhAuthorizationActivity::class.java else UploadVideoActivity::class.java
                )
                activity.videoInfo?.authType = if (needAuth) -1 else 2
                intent.putExtra("current_video_info_model", activity.videoInfo)
                if (!needAuth) {
                    val dialog = DHNewRemoveBacAskDialog()
                    dialog.onResultCallback = { MattingModelSwitchHandler(intent, activity, 2).invoke(it) }
                    dialog.show(activity.supportFragmentManager, "matting_ask")
                } else {
                    activity.startActivity(intent)
                }
            }
            5 -> {
                // Same flow as action 4; only the flag handed to MattingModelSwitchHandler
                // differs, 3 instead of 2.
                val forceAuth = p1 as Boolean
                val needAuth = activity.videoInfo?.isNeedAuth == true || forceAuth
                val intent: Intent = Intent().setClass(
                    activity,
                    if (needAuth) DhAuthorizationActivity::class.java else UploadVideoActivity::class.java
                )
                activity.videoInfo?.authType = if (needAuth) -1 else 2
                intent.putExtra("current_video_info_model", activity.videoInfo)
                if (!needAuth) {
                    val dialog = DHNewRemoveBacAskDialog()
                    dialog.onResultCallback = { MattingModelSwitchHandler(intent, activity, 3).invoke(it) }
                    dialog.show(activity.supportFragmentManager, "matting_ask")
                } else {
                    activity.startActivity(intent)
                }
            }
            6 -> {
                // The player is paused and its video surface cleared before finish so it no longer
                // renders into a surface of the closing activity.
                val player = activity.player
                player.pause()
                player.clearVideoSurface()
                activity.finish()
            }
            // Same toggle as action 2.
            7 -> {
                if (activity.player.isPlaying()) {
                    activity.pausePlayback()
                } else {
                    activity.voiceAdapter.setSelectedIndex(activity.voiceCheckState)
                    activity.startPlayback()
                    activity.stopAudioPlayback()
                }
            }
            8 -> {
                // p1 must be a BeautyViewState; the effect-off flag passed on is true only when
                // beauty and filter are both disabled, so disableBeauty true with disableFilter
                // false passes false.
                val state = p1 as BeautyViewState
                // Without a trim range both ends are -1, the same values action 9 always passes.
                val rangeBegin: Long = activity.trimRange?.begin() ?: -1L
                val rangeEnd: Long = activity.trimRange?.end() ?: -1L
                val intent: Intent = TrimAndEditActivity.createIntent(
                    activity,
                    activity.mediaSourceConfig,
                    true,
                    rangeBegin,
                    rangeEnd,
                    state.disableBeauty && state.disableFilter,
                    activity.isPlayPending,
                    activity.isAudioEnabled == true,
                    activity.videoInfo?.isRoate270 == true
                )
                activity.launcher.launch(intent, null)
            }
            9 -> {
                // Unlike action 8, the third argument is false and no trim range is passed.
                val state = p1 as BeautyViewState
                val intent: Intent = TrimAndEditActivity.createIntent(
                    activity,
                    activity.mediaSourceConfig,
                    false,
                    -1L,
                    -1L,
                    state.disableBeauty && state.disableFilter,
                    activity.isPlayPending,
                    activity.isAudioEnabled == true,
                    activity.videoInfo?.isRoate270 == true
                )
                activity.launcher.launch(intent, null)
            }
            else -> {
                // p1 must be a non-null Float; the update is posted to the UI thread because this
                // branch may be invoked from another thread.
                val progress: Float = p1 as Float
                activity.runOnUiThread(CharacterProgressTask(activity, progress))
            }
        }
        return Unit
    }
}
