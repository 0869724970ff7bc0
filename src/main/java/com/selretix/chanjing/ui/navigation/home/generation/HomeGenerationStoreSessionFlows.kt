/*
 * Maps a user-info flow to (userId, epId, token) triples, each part null when the user info is
 * null.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun Flow<UserInfoData?>.accountTriples(): Flow<Triple<Long?, String?, String?>> = map {
    Triple(
        it?.userId,
        it?.epId,
        it?.token,
    )
}
