/*
 * Packs the scenes, material type, segment image and video AIGC models and resolution into one
 * BeanCostInput.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp.BeanCostInput

private fun beanCostInput(
    scenes: List<ScriptSceneUi>,
    materialType: String,
    segmentImageAigcModel: AigcModel,
    segmentVideoAigcModel: AigcModel,
    resolution: String,
): BeanCostInput {
    // Arguments are positional and must keep the constructor's order; swapping the two AigcModel
    // values would still compile.
    return BeanCostInput(
        scenes,
        materialType,
        segmentImageAigcModel,
        segmentVideoAigcModel,
        resolution,
    )
}
