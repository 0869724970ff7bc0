/*
 * Handles steps of a video upload for UploadVideoActivity, chosen by mode and by the upload type
 * captured at construction. Mode 0 records an uploaded file URL on the activity's localVideoInfo.
 * Mode 1 reacts to a finished upload of type 3 by submitting the collected data, and the remaining
 * mode updates the progress bar's caption. The URLs stored by mode 0 are the ones mode 1 reads
 * back, so they are only submitted if they were stored first.
 */
package unnamed

import android.view.View
import com.selretix.component.dh.v.activity.UploadVideoActivity

import kotlin.jvm.functions.Function1

import timber.log.Timber

class UploadVideoCallback2(
    private val uploadType: Int,
    private val mode: Int,
    private val activity: UploadVideoActivity
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val isCloneVoice: Boolean
        when (mode) {
            0 -> {
                val url = value as String
                val localVideoInfoEntity = activity.localVideoInfo
                // Type 2 fills remoteMaterialUrl and every other type fills
                // remoteEffectMaterialUrl; when localVideoInfo is null, the URL is dropped.
                if (uploadType == 2) {
                    localVideoInfoEntity?.remoteMaterialUrl = url
                } else {
                    localVideoInfoEntity?.remoteEffectMaterialUrl = url
                }
                return Unit
            }
            1 -> {
                when (uploadType) {
                    2 -> {
                        // UploadVideoActivity has no step flow (setStep); nothing builds this callback.
                        throw UnsupportedOperationException("upload step: not dispatched by the app")
                    }
                    3 -> {
                        // Type 3 hides the progress bar, then passes the stored fields to
                        // submitData, with null for each one when localVideoInfo is null.
                        activity.binding.gradientProgressBar.setVisibility(View.GONE)
                        val localVideoInfoEntity = activity.localVideoInfo
                        val authVideoCheckId = localVideoInfoEntity?.authVideoCheckId
                        val remoteEffectMaterialUrl = localVideoInfoEntity?.remoteEffectMaterialUrl
                        val remoteMaterialUrl = localVideoInfoEntity?.remoteMaterialUrl
                        val sourceVideoCheckId = localVideoInfoEntity?.sourceVideoCheckId
                        val storedCloneVoice = localVideoInfoEntity?.isCloneVoice
                        // Without an explicit choice, clone the voice unless a main voice id is set.
                        if (localVideoInfoEntity == null || storedCloneVoice == null) {
                            // For example, an audioMainVoiceId of "" or null gives length 0 and
                            // isCloneVoice true, while "v1" gives length 2 and false.
                            isCloneVoice = (localVideoInfoEntity?.audioMainVoiceId?.length ?: 0) <= 0
                        } else {
                            isCloneVoice = storedCloneVoice
                        }
                        activity.submitData(
                            authVideoCheckId,
                            remoteEffectMaterialUrl,
                            remoteMaterialUrl,
                            sourceVideoCheckId,
                            isCloneVoice,
                            localVideoInfoEntity?.audioDenoised,
                            localVideoInfoEntity?.audioMainVoiceId,
                            localVideoInfoEntity?.digitalHumanId,
                        )
                    }
                    else -> {
                        // Any type other than 2 or 3 only logs an error and submits nothing.
                        Timber.e(
                            "非法的上传类型",
                            *arrayOfNulls(0)
                        )
                    }
                }
                return Unit
            }
            else -> {
                // The value is cast to String before the type is checked, so a null or non-String
                // value fails even for types that never use it.
                val str = value as String
                when (uploadType) {
                    0, 1 -> {
                        // UploadVideoActivity keeps no material URLs (materialUrl, effectMaterialUrl);
                        // nothing builds this callback.
                        throw UnsupportedOperationException("material url: not dispatched by the app")
                    }
                    2 -> {
                        // Type 2 shows the authorization-check caption on the progress bar; types
                        // other than 0, 1 and 2 change nothing.
                        activity.binding.gradientProgressBar.bottomText = "授权视频检测中..."
                    }
                }
                return Unit
            }
        }
    }
}
