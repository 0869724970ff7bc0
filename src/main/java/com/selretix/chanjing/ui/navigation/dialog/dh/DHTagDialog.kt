package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck
import com.selretix.chanjing.ui.navigation.dialog.audio.DarkAppearance
import com.selretix.chanjing.ui.navigation.dialog.audio.LightAppearance
import com.selretix.chanjing.ui.navigation.dialog.audio.TagSelectionPanelContent

/**
 * 数字人筛选专用标签弹窗。
 */
@Composable
fun DHTagDialog(
    check: DigitalHumanTagFilterCheck,
    rp: DigitalHumanRp,
    itf: DHTagDialogItf
) {
    // Recomputed only when the theme flag flips, not on every recomposition.
    val appearance = remember(check.isDarkTheme) {
        if (check.isDarkTheme) DarkAppearance else LightAppearance
    }

    val filterParentTags by rp.filterParentTags.collectAsStateWithLifecycle()
    val filterTags by rp.filterTags.collectAsStateWithLifecycle()
    // Selection shows the dialog's pending tags rather than the applied filter tags.
    val pendingFilterTags by rp.dialogFilterTags.collectAsStateWithLifecycle()

    // Both tag lists come only from rp; a confirmed tag set goes straight to itf.onTagsSelected.
    // The panel's reset clears its working selection and calls onClose, so the panel stays open
    // with no tags picked (as the audio tag panel does).
    TagSelectionPanelContent(
        filterParentTags = filterParentTags,
        filterTags = filterTags,
        selectedFilterTags = pendingFilterTags,
        appearance = appearance.tagPanel,
        onTagClick = {},
        onClose = {},
        onConfirm = itf::onTagsSelected,
        onReset = {},
        onDismiss = itf::onDismiss,
    )
}
