/*
 * Tells the editor activity that the custom digital person changed, then asks Glide to preload the
 * transparent cover image, but only for items whose transparentStatus is 1 or 2.
 */
package com.selretix.chanjing.ui.activity.editor

import com.bumptech.glide.Glide
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import kotlinx.coroutines.CoroutineScope

internal class CustomDigitalPersonPreloader(
    private val activity: VideoEditorActivity,
    private val scope: CoroutineScope
) {
    fun preload(item: CustomDigitalPersonItem?) {
        activity.onCustomDigitalPersonChanged()
        // A null item gives a null status, which is not in the list, so the change notice is the
        // only effect for null.
        if (item?.transparentStatus !in listOf(1, 2)) return
        // runCatching discards any exception from building the Glide request, so a failed preload
        // never reaches the caller.
        runCatching {
            item?.useFigures?.let { useFigures ->
                Glide.with(activity)
                    .load(useFigures.transparentCoverUrl)
                    .preload()
            }
        }
    }
}
