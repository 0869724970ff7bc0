package com.selretix.component.dh.v.beauty

/**
 * Result of merging the effect video with its audio (MergeAudioTask): on the main thread, a
 * success saves the output to the gallery (MergeSuccessHandler), a failure shows its message
 * (MergeFailureHandler).
 */
internal class MergeResultCallback(
    private val outputFilePath: String,
    private val activity: BeautyActivity,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        activity.runOnUiThread {
            if (success) {
                MergeSuccessHandler(activity, outputFilePath).handle()
            } else {
                MergeFailureHandler(activity, message).handle()
            }
        }
    }
}
