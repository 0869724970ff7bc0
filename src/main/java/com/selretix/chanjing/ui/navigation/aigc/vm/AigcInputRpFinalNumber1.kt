/*
 * Picks how many outputs to generate from the user's selection.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

/**
 * 数量：若用户选定为正数，使用之；否则默认 1
 */
internal fun finalNumber1(
    aigcModel: AigcModel?,
    tpl: AigcTpl?,
    selectNumber: Long?,
): Long {
    // A null, zero or negative selection falls back to 1; for example, 3 stays 3 and -2 gives 1.
    return selectNumber?.takeIf { it > 0 } ?: 1L
}
