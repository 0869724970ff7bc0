/*
 * Reruns aigcModelsCalculatePrice with a null first argument and 0L.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

/**
 * 以默认参数重新调用 aigcModelsCalculatePrice。
 */
internal suspend fun AigcInputRp.aigcModelsCalculatePriceResume() {
    aigcModelsCalculatePrice(null, 0L)
}
