/*
 * Decides whether to offer a dialog after a video is created, and shows it from a fragment; the
 * dialog can open a browser page. setVideoCreateStatue reads the current user and checks that
 * today is their registration day and that their stored flag is unset. If both hold, it publishes
 * the success value in a state flow. showDialogBind collects that flow and shows the dialog once
 * the fragment is resumed. It then stores the flag under the user's showId and resets the flow to
 * null.
 */
package com.selretix.chanjing.ui.towx

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.lib_utils.sp.MmkvCacheStore
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object WeChatAddCustomerUtils {
    private const val url = "https://kxscrm.com/3EDFgLDDE?t=a"
    /**
     * A null url falls back to the built-in address; FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start the browser.
     */
    fun openUrl(context: Context, url: String?) {
        var myUrl = url
        if (myUrl == null) {
            myUrl = WeChatAddCustomerUtils.url
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(myUrl))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private val mmkvStore by lazy { MmkvCacheStore.getCacheStoreWithKey("toWxShowDialog") }
    /**
     * Null means nothing to show; true or false is a creation result waiting for its dialog.
     */
    private val createStatusFlow = MutableStateFlow<Boolean?>(null)
    val createStatus: StateFlow<Boolean?> = createStatusFlow

    fun setVideoCreateStatue(success: Boolean) {
        GlobalScope.launch {
            runCatching {
                UserManager.preferenceStore.userFlow
                    .first()?.let { userInfo ->
                        showId = userInfo.showId
                        // The dialog is only offered on the day the user registered, once per user
                        val onlyDay = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        // regTime is multiplied by 1000, so it is read as seconds; both days are
                        // compared as strings formatted in the default time zone.
                        val regDay = onlyDay.format(userInfo.regTime * 1000L)
                        val curDay = onlyDay.format(System.currentTimeMillis())
                        if (regDay != curDay) {
                            createStatusFlow.value = null
                            return@let
                        }
                        val hasShow = mmkvStore.readBool("toWxShowDialog_${showId}")
                        if (hasShow) {
                            return@let
                        }
                        createStatusFlow.value = success
                    }

            }
        }
    }

    /**
     * Filled by setVideoCreateStatue; showDialogBind uses it in the key of the flag it writes
     * after showing the dialog.
     */
    var showId = ""
    fun showDialogBind(fragment: Fragment) {
        fragment.lifecycleScope.launch {
            // A newer value cancels the wait for the previous one, so only the latest status can
            // reach the dialog.
            createStatus.collectLatest { value ->
                if (value == null) return@collectLatest
                fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // repeatOnLifecycle reruns this block on every resume; the check skips values
                    // that have already been reset to null, so the dialog is shown once.
                    if (value != createStatus.value) return@repeatOnLifecycle
                    runCatching {
                        val context = fragment.requireContext()
                        val dialog = UserInviteVideo2WxComposeDialog().apply {
                            arguments = bundleOf("success" to value)
                            callback = {
                                if (it == UserInviteVideo2WxCallbackEnum.WX_IMMEDIATELY) openUrl(context, url)
                            }
                        }
                        dialog.show(
                            fragment.childFragmentManager,
                            "UserInviteVideo2WxComposeDialog"
                        )
                        mmkvStore.write("toWxShowDialog_${showId}", true)
                        createStatusFlow.value = null
                    }
                }
            }
        }
    }
}
