/*
 * Turns a price-estimate response into a work price, or throws IllegalArgumentException with the
 * response message when the call failed or returned no data.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.CreationPriceData
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice

// 辅助函数
private suspend fun AigcDialogRp.onUnitSuspend(
    aigcModel: AigcModel,
    it: ResponseDto<CreationPriceData>,
) = if (it.success && it.data != null) {
    it.data.toWorkPrice()
} else {
    throw IllegalArgumentException("价格评估失败:${it.msg}")
}
