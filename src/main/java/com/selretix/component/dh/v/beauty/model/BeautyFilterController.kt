/*
 * Builds one Epoxy filter row per EffectNode in the stored list, and marks as selected the row
 * whose title matches the node being adjusted. Callers push a new list or selected node through
 * the two update methods, which rebuild only when asked. Tapping a row runs a BeautyStateHandler
 * through the view model, given the tapped node, the view model and flag 1.
 */
package com.selretix.component.dh.v.beauty.model

import com.selretix.chanjing.base.ui.epoxy.BaseEpoxyController
import com.selretix.component.dh.v.beauty.BeautyViewModel
import com.selretix.component.dh.v.effect.EffectNode
import unnamed.BeautyStateHandler

class BeautyFilterController : BaseEpoxyController() {

    var viewModel: BeautyViewModel? = null
    private var currentAdjustFilterNode: EffectNode? = null

    private var beautyFilterList: List<EffectNode> = emptyList()

    override fun buildModels() {
        // Ids are list positions, so Epoxy matches rows by index across rebuilds. Selection
        // compares titles, so every node sharing the adjusted title shows as selected.
        beautyFilterList.forEachIndexed { index, beautyItem ->
            BeautyFilterModel_()
                .id(index)
                .title(beautyItem.title)
                .resId(beautyItem.resId)
                .selected(currentAdjustFilterNode?.title == beautyItem.title)
                .clickCallback {
                    // With no view model attached, the tap does nothing.
                    val viewModel = this@BeautyFilterController.viewModel ?: return@clickCallback
                    viewModel.runAction(BeautyStateHandler(beautyItem, viewModel, 1))
                }
                .addTo(this)
        }
    }

    override fun onClear() {
    }

    fun updateFilterEffectList(
        beautyEffectList: List<EffectNode>, needRefresh: Boolean
    ) {
        this.beautyFilterList = beautyEffectList
        if (needRefresh) requestModelBuild()
    }

    fun updateCurrentAdjustFilterEffectNode(beautyEffectNode: EffectNode?, needRefresh: Boolean) {
        this.currentAdjustFilterNode = beautyEffectNode
        if (needRefresh) requestModelBuild()
    }
}
