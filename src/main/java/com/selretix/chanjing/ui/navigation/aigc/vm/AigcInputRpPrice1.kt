package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * Build a [Pair] carrying the model and its price value.
 */
internal fun AigcInputRp.modelPriceOf(
    model: AigcModel,
    total: Long,
): Pair<AigcModel, Long> = model to total
