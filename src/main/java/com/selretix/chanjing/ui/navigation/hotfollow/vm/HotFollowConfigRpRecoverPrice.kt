/*
 * Prices a submit request by copying its scenes, material type, models and resolution into a
 * BeanCostInput for calculateBeanCost.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

suspend fun HotFollowConfigRp.priceOfRequest(request: HotFollowSubmitRequest): HotFollowBeanCost =
    calculateBeanCost(
        HotFollowConfigRp.BeanCostInput(
            scenes = request.scenes,
            materialType = request.segmentMaterialType,
            imageModel = request.imageModel,
            videoModel = request.videoModel,
            resolution = request.resolution
        )
    )
