/*
 * Callbacks a mine screen's host implements to choose a custom digital-person asset within a
 * scope, or to delete or open a video draft.
 */
package com.selretix.chanjing.ui.navigation.mine.itf

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.nav.CustomHumanAssetScope

interface MineScreenItf {
    fun onAssetSelected(item: CustomDigitalPersonItem, scope: CustomHumanAssetScope)

    fun onDraftDelete(draft: VideoDraftProject)

    fun onDraftClick(draft: VideoDraftProject)
}
