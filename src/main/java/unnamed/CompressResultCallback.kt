package unnamed

import timber.log.Timber

/**
 * Receives the outcome of the export screen's frame-rate compression (ExportEffectClickListener
 * kind 2, and SwitchedCallback's FFmpeg completion): a success flag and a message, which is logged
 * under the FFmpeg tag. It captures nothing, so kind only tells the built lambdas apart.
 */
class CompressResultCallback(val kind: Int) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, message: String?) {
        Timber.tag("FFmpeg")
        if (success) Timber.d("帧率压缩结果: $message") else Timber.e("帧率压缩结果: $message")
    }
}
