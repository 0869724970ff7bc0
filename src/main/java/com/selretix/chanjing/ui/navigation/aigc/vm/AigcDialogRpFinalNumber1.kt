/*
 * Returns number when it is positive, else 1: null, 0 and -3 all give 1.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

private class AigcDialogRpFinalNumber1 {
    suspend operator fun invoke(
        aigcModel: AigcModel?,
        aigcTpl: AigcTpl?,
        number: Long?,
    ) = number?.let { if (number > 0) number else null } ?: 1L
}
