/*
 * Builds the paged AIGC template feed for a session; a null session gives a single empty page and
 * creates no Pager.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal fun TeamTemplateRp.aigcTemplatesFor(
    session: TeamTemplateSession?,
): Flow<PagingData<TeamAigcTemplateItem>> {
    return if (session == null) {
        flowOf(PagingData.empty())
    } else {
        // Number 2 goes to both feedKey and mediator, so the two must change together; the factory
        // builds a fresh paging source on each invalidation.
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            remoteMediator = mediator(
                TeamTemplateRef.feedKey(2, session.userId, session.epId),
                session,
                2,
            ),
            pagingSourceFactory = { aigcTemplatePagingSource(session) },
        ).flow
    }
}
