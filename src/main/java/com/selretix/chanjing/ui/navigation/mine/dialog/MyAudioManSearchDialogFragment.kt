/*
 * Shows a full-screen Compose dialog. Its content sees this dialog as the lifecycle owner and the
 * host activity as the ViewModel store owner, so any ViewModel obtained inside is shared with that
 * activity.
 */
package com.selretix.chanjing.ui.navigation.mine.dialog

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.selretix.chanjing.ui.dialog.BaseFullScreenComposeDialog
import com.selretix.chanjing.ui.dialog.localLifecycleOwner

class MyAudioManSearchDialogFragment : BaseFullScreenComposeDialog() {

    override fun setComposeContent(view: ComposeView) {
        view.setContent {
            CompositionLocalProvider(
                localLifecycleOwner provides this,
                LocalViewModelStoreOwner provides requireActivity()
            ) {
                ComposableSingletonsMyAudioManSearchDialogFragmentKt.lambda()
            }
        }
    }
}
