/*
 * Turns each AigcTplVideoEvent into one UI action. The action is either navigation to the
 * disclaimer check under teamDisclaimerResultKey, a toast, or the AIGC dialog filled from the
 * event's app and template. For the dialog, a fresh result key is written to aigcDialogResultKey
 * before navigating, so the stored value equals the key passed to the dialog.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcDisclaimerCheck
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplVideoEvent
import java.util.UUID

fun handleTplVideoEvent(
    event: AigcTplVideoEvent,
    navController: Navigator,
    teamDisclaimerResultKey: String,
    args: AigcTplVideo,
    aigcDialogResultKey: MutableState<String?>,
) {
    when (event) {
        AigcTplVideoEvent.ShowTeamDisclaimer -> {
            navController.navigate(AigcDisclaimerCheck(resultKey = teamDisclaimerResultKey))
        }

        is AigcTplVideoEvent.ShowMessage -> {
            toast(event.message)
        }

        is AigcTplVideoEvent.NavigateTeamDialog -> {
            val app = event.app
            val tpl = event.tpl
            // A random UUID gives each opening of the dialog its own key. A later
            // NavigateTeamDialog event overwrites the stored key.
            val resultKey = "aigc-dialog:" + UUID.randomUUID()
            aigcDialogResultKey.value = resultKey
            // Template fields fall back as follows: an empty modelId becomes null, and an empty
            // modelCode takes the app's modelCode, or empty if that is null. An empty modelType
            // becomes video, a blank app name gives a fixed title, and a blank refPrompt or
            // aspectRatio becomes null. requireNotNull throws if args.teamTemplateId is null, and
            // by then the result key is already stored.
            navController.navigate(
                AigcDialog4(
                    appId = app.id,
                    appName = app.name,
                    tagCode = app.tagCode,
                    modelId = tpl.modelId.takeIf { it.isNotEmpty() },
                    modelCode = tpl.modelCode.ifEmpty { app.modelCode ?: "" },
                    modelType = tpl.modelType.ifEmpty { "video" },
                    tplId = tpl.id,
                    teamTemplateId = requireNotNull(args.teamTemplateId),
                    title = app.name.ifBlank { "AI 视频模板" },
                    requestText = tpl.refPrompt.takeIf { it.isNotBlank() },
                    initialRefUrls = tpl.refImgUrl,
                    aspectRatio = tpl.aspectRatio.takeIf { it.isNotBlank() },
                    clarity = tpl.clarity,
                    videoDuration = tpl.videoDuration,
                    resultKey = resultKey,
                ),
            )
        }
    }
}
