/*
 * Shows a fixed-size dialog whose face is one of two images, picked by a success flag read from
 * the fragment arguments, with invisible tap areas laid over it. When the content is built, one of
 * two events is reported based on that flag, and then the Compose UI is set. Each tap area passes
 * a result value to the optional callback and then dismisses the dialog, so callers must assign
 * callback before the user taps to receive the outcome.
 */
package com.selretix.chanjing.ui.towx

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.企业微信引流弹窗曝光1
import com.selretix.chanjing.ext.企业微信引流弹窗曝光2
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.common.ext.throttleClickable

class UserInviteVideo2WxComposeDialog : ComposeBaseDialogFragment() {

    /**
     * Computed once, on first access; with no arguments bundle it defaults to true, otherwise it
     * is read through WxInviteDialogFragmentArgs.
     */
    val success: Boolean by lazy {
        val bundle = arguments ?: return@lazy true
        WxInviteDialogFragmentArgs.fromBundle(bundle).success
    }

    /**
     * Nullable; if it is left unset, taps still dismiss the dialog but deliver no result.
     */
    var callback: ((UserInviteVideo2WxCallbackEnum) -> Unit)? = null

    @Composable
    fun DialogUI(
        isSuccess: Boolean = true,
        onPrimaryClick: () -> Unit = {},
        onCloseClick: () -> Unit = {}
    ) {
        // 315dp wide, which fits inside the 320dp-wide window set in configure.
        Box(modifier = Modifier.width(315.dp).wrapContentHeight()) {
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // true shows pending_icon and false shows not_started_icon, both stretched to the
                // full width.
                when (isSuccess) {
                    true -> {
                        Image(painter = rememberAsyncImagePainter(
                            R.mipmap.pending_icon
                        ), contentDescription = "",
                            modifier = Modifier.fillMaxWidth().wrapContentHeight())
                    }

                    else -> {
                        Image(painter = rememberAsyncImagePainter(
                            R.mipmap.not_started_icon
                        ), contentDescription = "",
                            modifier = Modifier.fillMaxWidth().wrapContentHeight())
                    }
                }
                // Invisible tap areas laid over the buttons drawn in the image
                Box(modifier = Modifier.wrapContentSize().align(Alignment.TopEnd)) {
                    // A 32x32dp target pinned to the image's top-right corner, wired to
                    // onCloseClick.
                    Box(
                        modifier = Modifier.width(32.dp).height(32.dp)
                            .throttleClickable(onClick = onCloseClick)
                    )
                }
                // A 235x44dp target, centred horizontally and lifted 25dp off the bottom edge; it
                // must stay aligned with the button drawn in the image.
                Box(modifier = Modifier.wrapContentSize().padding(bottom = 25.dp).align(Alignment.BottomCenter)) {
                    Box(
                        modifier = Modifier
                            .width(235.dp).height(44.dp)
                            .throttleClickable(onClick = onPrimaryClick)
                    )
                }
            }
        }
    }

    override fun configure(config: Config) {
        // Each dp value is converted to pixels; the window is centred and also given a 30dp bottom
        // margin.
        config.width = 320.dpToPx()
        config.height = 460.dpToPx()
        config.gravity = Gravity.CENTER
        config.bottomMargin = 30.dpToPx()
    }

    override fun initContent(view: ComposeView) {
        // Runs once per initContent call, before any content is set.
        if (success) {
            reportEvent(企业微信引流弹窗曝光1)
        }else{
            reportEvent(企业微信引流弹窗曝光2)
        }
        // The primary tap sends WX_IMMEDIATELY and the close tap sends CANCEL; in both, the
        // callback runs before dismiss().
        view.setContent {
            DialogUI(
                success,
                onPrimaryClick = {
                    callback?.invoke(UserInviteVideo2WxCallbackEnum.WX_IMMEDIATELY)
                    dismiss()
                },
                onCloseClick = {
                    callback?.invoke(UserInviteVideo2WxCallbackEnum.CANCEL)
                    dismiss()
                }
            )
        }
    }

    companion object
}
