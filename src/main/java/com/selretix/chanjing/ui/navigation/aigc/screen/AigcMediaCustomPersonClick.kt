/*
 * Handles a click on a generated media item. For images, it looks up the gender of the output item
 * shown on the pager's current page. If the URL passes isHttpUrl, it navigates to the
 * custom-person config; otherwise it shows a toast. Every other media type starts character setup
 * in a coroutine.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.pager.PagerState
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.isHttpUrl
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.normalizeGender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AigcMediaCustomPersonClick(
    val mediaType: String,
    val mediaUrl: String,
    val mediaRp: AigcMediaRp,
    val pagerState: PagerState,
    val navigator: Navigator,
    val scope: CoroutineScope,
    val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        // Images open the custom-person config directly. Every other media type goes through
        // startCharacterSetup.
        if (mediaType == "image") {
            val task = mediaRp.task.value
            // If the task is null or the current page index is past the end of outItems, gender
            // ends up null and normalizeGender receives null.
            val outItem = task?.outItems?.getOrNull(pagerState.currentPage)
            val gender = outItem?.gender
            // mediaType is already known to be image in this branch, so only the URL check decides
            // whether config is null.
            val config = if (mediaType == "image" && isHttpUrl(mediaUrl)) {
                ImageCustomPersonConfig(mediaUrl, normalizeGender(gender), null, null)
            } else {
                null
            }
            if (config == null) {
                toast("图片地址无效")
            } else {
                navigator.navigate(config)
            }
        } else {
            // Because this runs in scope, invoke returns before startCharacterSetup finishes.
            scope.launch {
                startCharacterSetup(mediaUrl, activity)
            }
        }
    }

}
