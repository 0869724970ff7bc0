/*
 * Derives a stream of team-account flags from the user info flow, with one Boolean for each user
 * info value.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class AudioRpSpecialMap1(
    @JvmField val `$this_mapState`: Flow<UserInfoData?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A null user info value emits false instead of null.
        `$this_mapState`.map { data -> data?.isTeamAccount ?: false }.collect(collector)
    }
}
