/*
 * Runs the publish dialog's actions as coroutines on the scope it is given: sending a finished
 * work to the community, storing the whitelist resolution, and switching the active app. The
 * dialog reads tplRp.activeAppId and inputRp's resolution flow, and these methods write to them or
 * act on them, so the two view models are the state shared between the UI and the actions. Results
 * reach the caller only through onPublished or a toast; no method returns a value.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import com.selretix.chanjing.ui.navigation.aigc.proto.PublishDialogData
import com.selretix.chanjing.net.dto.AiCreationPushCommunity
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcPublishItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Every job is launched on the coroutineScope passed in, so cancelling that scope also cancels any
 * pending request or preference write.
 */
class AigcPublishActions(
    val tplRp: AigcTplRp,
    val coroutineScope: CoroutineScope,
    val inputRp: AigcInputRp,
    val onPublished: () -> Unit
) : AigcPublishItf {

    override fun updateWhiteListResolution(tar: String) {
        coroutineScope.launch {
            val userPreferenceDataStore =
                KoinJavaComponent.get<UserPreferenceDataStore>(UserPreferenceDataStore::class.java, null)
            userPreferenceDataStore.updateWhiteListResolution(tar)
            // The toast tells the user that future productions will use resolution tar.
            toast("制作时将统一采用 $tar 分辨率")
        }
    }

    /**
     * Publishes the output [data] to the community under the app (tag) [appId] with [name]; on
     * success onPublished runs, a failure shows its message. Without an app id nothing is sent.
     */
    fun publish(data: PublishDialogData, appId: String?, name: String) {
        // A null or non-numeric id returns before any coroutine starts: "12" becomes tag 12, while
        // "abc" sends nothing.
        val tagId = appId?.toLongOrNull() ?: return
        coroutineScope.launch {
            val result = runCatching {
                // The request runs on the IO dispatcher, and runCatching turns any thrown
                // exception into a failed Result instead of letting it escape into the scope.
                withContext(Dispatchers.IO) {
                    inputRp.api.aiCreationPushCommunityAuthed(
                        AiCreationPushCommunity.Request(
                            aiCreationId = data.taskId,
                            tagIds = listOf(tagId),
                            opusUrl = data.mediaUrl,
                            name = name,
                        )
                    )
                }
            }
            val response = result.getOrNull()
            // There are three outcomes: success == true calls onPublished, a response that is not
            // a success shows its msg, and a thrown exception shows its message if it has one. A
            // CancellationException is rethrown, because runCatching would otherwise swallow the
            // scope's cancellation.
            when {
                response?.success == true -> onPublished()
                response != null -> toast(response.msg)
                else -> result.exceptionOrNull()?.let { if (it is CancellationException) throw it; it.message?.let(::toast) }
            }
        }
    }

    /** Makes [app] the app the work is published under. */
    fun onTabSelected(app: AigcApp) {
        // Both the selected tab and the dialog's canPublish check collect activeAppId, so this
        // write updates both.
        tplRp.activeAppId.value = app.id
    }
}
