/*
 * Applies one page of hot-spot results to the state held by rp. A zero code either replaces
 * cardHot or, when loading more, appends to it, and also updates the paging fields. Every
 * response, whatever its code, clears cardHotLoading.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.net.ResponseDto
import timber.log.Timber

internal class CopywritingRpRefreshHotSpotList2(
    private val isLoadMore: Boolean,
    private val rp: CopywritingRp,
    private val pageSize: Int,
    private val page: Int
) {

    suspend operator fun invoke(response: ResponseDto<List<HotSpotListDto.HotSpot>>) {
        Timber.d("refreshHotSpotList: $response")
        if (response.code == 0) {
            val newList = response.data ?: emptyList()
            if (isLoadMore) {
                rp.cardHot.value = rp.cardHot.value + newList
            } else {
                rp.cardHot.value = newList
            }
            // For pageSize 20, a page of 20 items keeps hasMoreData true, while a page of 19 ends
            // it.
            rp.hasMoreData.value = newList.size >= pageSize
            rp.currentPage.value = page
        }
        rp.cardHotLoading.value = false
    }
}
