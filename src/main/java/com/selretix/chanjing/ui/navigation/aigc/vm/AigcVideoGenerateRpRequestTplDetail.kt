/*
 * Declares a private suspend extension on AigcVideoGenerateRp that takes an AigcTpl and returns as
 * soon as it is called.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTpl

private suspend fun AigcVideoGenerateRp.requestTplDetail(tpl: AigcTpl) {
}
