/*
 * Streams a key's templates as paged data, ten per page without placeholders, by forwarding a
 * pager's flow into this collector.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<PagingData<AigcTpl>>.emitTplPages(
    rp: ImageCustomPersonRp,
    templateKey: String
) {
    // The factory makes a new source for each paging generation.
    emitAll(
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { TplPagerFactory(rp, templateKey) }
        ).flow
    )
}
