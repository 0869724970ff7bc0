/*
 * Bundles the resolved model picked in the dialog with its source tab and an optional,
 * null-by-default public selection.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

data class DigitalHumanDialogResult(
    val pojo: DigitalHumanResolvedModel,
    val sourceTab: MediaTab,
    val publicSelection: PublicSelection? = null,
)
