/*
 * Turns a link-resolution response into the temporary custom label. On code 0 with data, it
 * replaces vm.tempLabels with exactly one label with saveWay 2 and reports an event. Otherwise it
 * toasts the message and empties tempLabels, so a failed link never leaves an earlier label
 * behind.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.net.LabelsAddDto
import com.selretix.chanjing.ext.net.LabelsByLinkDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.rp.CopywritingRp

import java.util.Collections

import timber.log.Timber

internal class LabelLinkHandler(
    private val vm: CopywritingRp
) : suspend (ResponseDto<LabelsByLinkDto.Response>) -> Unit {

    override suspend fun invoke(dto: ResponseDto<LabelsByLinkDto.Response>) {
        Timber.d("debounce:$dto")
        val data = dto.data

        if (dto.code == 0 && data != null) {
            vm.tempLabels.value = Collections.singletonList(
                LabelsAddDto.Request.Label(
                    name = data.labelName,
                    code = data.labelCode,
                    saveWay = 2
                )
            )
            reportEvent(homepage_industry_way2_done)
        } else {
            toast(dto.msg)
            vm.tempLabels.value = emptyList()
        }
    }
}
