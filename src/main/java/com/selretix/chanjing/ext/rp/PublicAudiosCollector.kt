package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.highlightMatchedChars
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * 公共音色收集器
 */
internal class PublicAudiosCollector(
    private val collector: FlowCollector<ResponseDto<AudiomanListDto.Response>>,
    private val key: String,
) : FlowCollector<ResponseDto<AudiomanListDto.Response>> {
    /**
     * Every item is kept, and only nameSpannable is set from key. A null list stays
     * null, and other response fields are copied unchanged.
     */
    override suspend fun emit(value: ResponseDto<AudiomanListDto.Response>) {
        collector.emit(value.copy(
            data = value.data.copy(
                list = value.data.list?.map {
                    it.copy(
                        nameSpannable = it.name.highlightMatchedChars(key)
                    )
                }
            )
        ))
    }
}
