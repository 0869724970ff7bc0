package unnamed

import com.selretix.component.dh.v.activity.UploadVideoActivity

import kotlin.jvm.functions.Function1

import timber.log.Timber

/**
 * mode picks the callback body; uploadType picks what it does with the upload result.
 */
class UploadVideoCallback2(
    private val uploadType: Int,
    private val mode: Int,
    private val activity: UploadVideoActivity
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val boolean: Boolean
        when (mode) {
            0 -> {
                val str2 = value as String
                val localVideoInfoEntity = activity.localVideoInfo
                // Type 2 stores the remote material URL; any other type stores the effect URL. A
                // null localVideoInfo stores nothing.
                if (uploadType == 2) {
                    localVideoInfoEntity?.remoteMaterialUrl = str2
                } else {
                    localVideoInfoEntity?.remoteEffectMaterialUrl = str2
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
                        // 8 is View.GONE.
                        activity.binding.gradientProgressBar.setVisibility(8)
                        val localVideoInfoEntity2 = activity.localVideoInfo
                        val str4 = localVideoInfoEntity2?.authVideoCheckId
                        val str5 = localVideoInfoEntity2?.remoteEffectMaterialUrl
                        val str6 = localVideoInfoEntity2?.remoteMaterialUrl
                        val str7 = localVideoInfoEntity2?.sourceVideoCheckId
                        val z = localVideoInfoEntity2?.isCloneVoice
                        // Without an explicit choice, clone the voice unless a main voice id is set.
                        if (localVideoInfoEntity2 == null || z == null) {
                            // Example: isCloneVoice null with audioMainVoiceId null or "" gives
                            // true; with audioMainVoiceId "abc" it gives false.
                            boolean = (localVideoInfoEntity2?.audioMainVoiceId?.length ?: 0) <= 0
                        } else {
                            boolean = z
                        }
                        activity.submitData(
                            str4,
                            str5,
                            str6,
                            str7,
                            boolean,
                            localVideoInfoEntity2?.audioDenoised,
                            localVideoInfoEntity2?.audioMainVoiceId,
                            localVideoInfoEntity2?.digitalHumanId,
                        )
                    }
                    else -> {
                        // Unknown types are only logged; nothing is submitted.
                        Timber.e(
                            "非法的上传类型",
                            *arrayOfNulls(0)
                        )
                    }
                }
                return Unit
            }
            else -> {
                val str = value as String
                // Types other than 0, 1 and 2 are ignored.
                when (uploadType) {
                    0, 1 -> {
                        // UploadVideoActivity keeps no material URLs (materialUrl, effectMaterialUrl);
                        // nothing builds this callback.
                        throw UnsupportedOperationException("material url: not dispatched by the app")
                    }
                    2 -> {
                        activity.binding.gradientProgressBar.bottomText = "授权视频检测中..."
                    }
                }
                return Unit
            }
        }
    }
}
