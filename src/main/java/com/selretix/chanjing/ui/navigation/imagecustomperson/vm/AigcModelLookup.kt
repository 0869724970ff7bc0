/*
 * Returns the first model whose id equals the given id, or null when none matches.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * An id such as "0" or "-3" never matches, even when it equals the given id.
 */
internal suspend fun findAigcModel(id: String, models: List<AigcModel>): AigcModel? =
    models.firstOrNull { model ->
        model.id == id &&
            model.id.toLongOrNull()?.let { it > 0L } == true
    }
