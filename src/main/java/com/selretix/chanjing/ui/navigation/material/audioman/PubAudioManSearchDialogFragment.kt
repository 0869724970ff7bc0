/*
 * Shows the public voice search screen in a full-screen dialog fragment. The fragment is provided
 * as localLifecycleOwner, which lets the search field's cancel button dismiss it, and the host
 * activity is provided as the view model store owner, so PubAudioManViewModel is the activity's
 * instance.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.selretix.chanjing.ui.dialog.BaseFullScreenComposeDialog
import com.selretix.chanjing.ui.dialog.localLifecycleOwner

private val searchDialogContent: @Composable () -> Unit = {
    PubAudioManSearchScreenImpl()
}

class PubAudioManSearchDialogFragment : BaseFullScreenComposeDialog() {
    override fun setComposeContent(setContent: ComposeView) {
        setContent.apply{
            setContent {
                CompositionLocalProvider(
                    localLifecycleOwner provides this@PubAudioManSearchDialogFragment,
                    LocalViewModelStoreOwner provides this@PubAudioManSearchDialogFragment.requireActivity()
                ) {
                    searchDialogContent()
                }
            }
        }
    }
}
