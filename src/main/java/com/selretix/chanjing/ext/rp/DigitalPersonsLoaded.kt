/*
 * Stores a loaded custom digital-person list by posting the response's data to _listCusDP.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonListData

/**
 * 自定义数字人列表加载成功
 */
private suspend fun HumanRp.onDigitalPersonsLoaded(
    dto: DataResponse<CustomDigitalPersonListData>
) {

    _listCusDP.postValue(dto.data)
}
