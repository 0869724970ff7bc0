/*
 * Clears focus from the etDouyin field whenever a link-resolution response arrives, whatever its
 * code or data, and fits any suspend response handler slot.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.ext.net.LabelsByLinkDto
import com.selretix.chanjing.ext.net.ResponseDto

// 收到链接解析结果后释放抖音输入框的焦点
internal class ClearDouyinFocus(
    private val binding: DialogAccountPositionBinding
) : suspend (ResponseDto<LabelsByLinkDto.Response>) -> Unit {

    override suspend fun invoke(dto: ResponseDto<LabelsByLinkDto.Response>) {
        binding.etDouyin.clearFocus()
    }
}
