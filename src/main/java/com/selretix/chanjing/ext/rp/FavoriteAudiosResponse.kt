package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto

/**
 * 收藏音色回调，结果不做处理
 */
private suspend fun handleFavoriteAudiosResponse(
    dto: ResponseDto<AudiomanListDto.Response>?
) {
}
