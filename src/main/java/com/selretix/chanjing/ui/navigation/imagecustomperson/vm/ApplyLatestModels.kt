/*
 * Marks audio as ready on the config state, then passes the latest models to onModelsLoaded.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal fun applyLatestModels(
    rp: ImageCustomPersonConfigRp,
    latestModels: List<AigcModel>,
) {
    rp.audioReady = true
    rp.onModelsLoaded(latestModels)
}
