/*
 * Returns a click handler that opens the AIGC model picker for the hot-follow image slot,
 * preselecting the current image model.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.State
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.nav.AigcModelSource

/**
 * The picker's result comes back under imageResultKey; a null model passes a null id.
 */
internal fun OpenImageModelAction(
    navigator: Navigator,
    imageResultKey: String,
    imageModel: State<AigcModel?>,
): () -> Unit = {
    navigator.navigate(AigcModelCheck(
        AigcModelSource.HOT_FOLLOW_IMAGE,
        imageResultKey,
        imageModel.value?.id,
    ))
}
