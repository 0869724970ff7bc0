/*
 * Exposes a template's locally stored data as StateFlows and refreshes that store from the network
 * once, when the view model is created. The tag flow uses the given tag id or the template's first
 * app, and the template and media flows follow the stored template. On creation, the code fetches
 * the detail and saves it with its tags, then applies follow info that was fetched in parallel for
 * logged-in users. Any failure appears as a toast.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.followToModel2
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.db.pojo.aigc.toMobileDetailTags
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AiCommunityFollow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AigcTplMediaRp(
    val dao: AigcDao,
    val api: AigcController,
    val args: AigcTplMedia
) : CommonVM() {

    /**
     * Eagerly starts collecting at construction, while the template flows below run only while
     * observed.
     */
    val tag = if (args.tagId != null) {
        dao.observeApp(args.tagId)
    } else {
        // The template's first app picks the app flow, and a new app id switches to it. With no
        // app the tag stays null.
        dao.observeFirstAppIdByTpl(args.tplId).flatMapLatest {
            if (it != null) dao.observeApp(it) else flowOf(null)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val tpl = dao.observeTpl(args.tplId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Yields a one-element list, or an empty list when the template, its media, or empty media is
     * found.
     */
    val mediaUrlClt = tpl.map { tpl ->
        listOfNotNull(tpl?.media?.ifEmpty { null })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Follow info is only fetched for logged-in users, alongside the detail request
                val follow = if (UserManager.hasToken()) {
                    async {
                        // Catching inside async keeps a follow failure from failing the detail
                        // save, and that result is then dropped.
                        runCatching { requestAiCommunityFollow(args.tplId).followToModel2(args.tplId) }
                    }
                } else null
                // Runs while the follow request is still in flight.
                val dto = api.aiCommunityDetailAuthed(AiCommunityDetail.Request(args.tplId))
                val resp = dto.data
                // A failed or data-less response throws with the server message, which is caught
                // below.
                if (!dto.success || resp == null) throw Throwable(dto.msg)
                dao.saveTplDetail(
                    resp.toCommunityDetailModel(),
                    resp.toCommunityDetailModel1()
                )
                dao.upsertTplTags(
                    args.tplId,
                    resp.toMobileDetailTags()
                )
                // Applied after the detail is saved, and skipped when logged out or the follow
                // request failed.
                follow?.await()?.getOrNull()?.let {
                    dao.updateTplModel2(it)
                }
            }.onFailure {
                // A failure with no message shows nothing.
                it.message?.toast()
            }
        }
    }

    suspend fun requestAiCommunityFollow(code: String): AiCommunityFollow.Response {
        val dto = api.aiCommunityFollowAuthed(AiCommunityFollow.Request(code))
        val data = dto.data
        // Same unwrap rule as the detail request: no success or no data throws with the server
        // message.
        if (!dto.success || data == null) throw Throwable(dto.msg)
        return data
    }
}
