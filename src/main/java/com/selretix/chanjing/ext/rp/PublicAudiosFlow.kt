/*
 * Wraps an upstream flow of public audio responses so every item arrives with its name highlighted
 * for the key, and no item is dropped.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 公共音色流
 */
internal class PublicAudiosFlow(
    private val upstream: Flow<ResponseDto<AudiomanListDto.Response>>,
    private val key: String,
) : Flow<ResponseDto<AudiomanListDto.Response>> {
    override suspend fun collect(collector: FlowCollector<ResponseDto<AudiomanListDto.Response>>) {
        // Each collect call collects upstream again through a new PublicAudiosCollector.
        this.upstream.collect(PublicAudiosCollector(collector, key))
    }
}
