/*
 * Builds one Epoxy row per beauty parameter EffectNode, carrying its title, icon, current
 * intensity, and whether it is the node being adjusted (matched by title). The update methods
 * replace the list or the selected node and rebuild only when needRefresh is true, so a caller can
 * change both and refresh once. A tap runs a BeautyStateHandler through the view model with the
 * tapped node and flag 0.
 */
package com.selretix.component.dh.v.beauty.model

import com.selretix.chanjing.base.ui.epoxy.BaseEpoxyController
import com.selretix.component.dh.v.beauty.BeautyViewModel
import com.selretix.component.dh.v.effect.EffectNode
import unnamed.BeautyStateHandler

class BeautyParamController : BaseEpoxyController() {

    var viewModel: BeautyViewModel? = null
    private var currentAdjustEffectNode: EffectNode? = null

    private var beautyEffectList: List<EffectNode> = emptyList()

    override fun buildModels() {
        beautyEffectList.forEachIndexed { index, beautyItem ->
            BeautyParamModel_()
                .id(index)
                .title(beautyItem.title)
                .selected(currentAdjustEffectNode?.title == beautyItem.title)
                .paramValue(beautyItem.currentNode?.currentIntensity ?: 0F)
                .resId(beautyItem.resId)
                .clickCallback {
                    val viewModel = this@BeautyParamController.viewModel ?: return@clickCallback
                    viewModel.runAction(BeautyStateHandler(beautyItem, viewModel, 0))
                }
                .addTo(this)
        }
    }

    override fun onClear() {
    }

    fun updateBeautyEffectList(
        beautyEffectList: List<EffectNode>, needRefresh: Boolean
    ) {
        this.beautyEffectList = beautyEffectList
        if (needRefresh) requestModelBuild()
    }

    fun updateCurrentAdjustEffectNode(beautyEffectNode: EffectNode?, needRefresh: Boolean) {
        currentAdjustEffectNode = beautyEffectNode
        if (needRefresh) requestModelBuild()
    }

}
