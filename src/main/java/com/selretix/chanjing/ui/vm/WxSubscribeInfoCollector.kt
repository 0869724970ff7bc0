/*
 * Forwards each response's QR code data to the view model's wechatQrcodeEventFlow, whatever the
 * code. Null data is dropped.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.home.WechatQrcodeResponse
import kotlinx.coroutines.flow.FlowCollector

class WxSubscribeInfoCollector(private val model: HomeViewModel) : FlowCollector<DataResponse<WechatQrcodeResponse>> {

    override suspend fun emit(value: DataResponse<WechatQrcodeResponse>) {
        val qrcodeInfo = value.data
        if (qrcodeInfo != null) {
            model.wechatQrcodeEventFlow.emit(qrcodeInfo)
        }
    }

}
