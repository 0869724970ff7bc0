/*
 * Pairs a list of AigcModel entries with contracts keyed by string, so both come back as one
 * value.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal data class LoadedPersonVideoModels(
    val models: List<AigcModel>,
    val contracts: Map<String, ImageCustomPersonModelContract>,
)
