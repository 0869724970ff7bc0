package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp

internal fun OpenDigitalHumanAction(
    activity: FragmentActivity,
    rp: HotFollowConfigRp,
    navigator: Navigator,
    text: String,
    selectedDigitalHuman: State<DigitalHumanResolvedModel?>,
    selectedPublicSelection: State<PublicSelection?>,
): () -> Unit = {
    activity.checkLoginAndDo {
        openDigitalHumanDialog(rp, navigator, text, selectedDigitalHuman, selectedPublicSelection)
    }
}

/**
 * Opens the digital-human picker on the current choice; its result comes back under [resultKey].
 * The pending public runtime request is dropped first. With no resolved human the id falls back
 * to "SMART_MATCH_ID", and spuId and skuId are null when there is no selection.
 */
internal fun openDigitalHumanDialog(
    rp: HotFollowConfigRp,
    navigator: Navigator,
    resultKey: String,
    selectedDigitalHuman: State<DigitalHumanResolvedModel?>,
    selectedPublicSelection: State<PublicSelection?>,
) {
    rp.mutablePublicRuntimeRequest.value = null
    navigator.navigate(
        DigitalHumanCheck(
            initialTab = "RECOMMEND",
            digitalHumanId = selectedDigitalHuman.value?.id ?: "SMART_MATCH_ID",
            spuId = selectedPublicSelection.value?.spuId,
            skuId = selectedPublicSelection.value?.skuId,
            requestScene = "EDITOR",
            resultKey = resultKey,
        )
    )
}
