/*
 * Fetches a person's detail from the endpoint chosen by the source tab and stores its runtime
 * params. It then reads the stored model back and returns it with the tab and public selection.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.toEditorRuntimeParams
import com.selretix.chanjing.db.pojo.dh.toRuntimeParams
import com.selretix.chanjing.net.dto.CustomDpDetail
import com.selretix.chanjing.net.dto.EditorPubDHDetailDto
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import unnamed.throwResponseError

internal suspend fun DigitalHumanRp.resolveOralRecentPersonResult(
    sourceTab: MediaTab,
    personId: String,
    publicSelection: PublicSelection?,
): DigitalHumanDialogResult {
    val session = currentSession()
    // Without a current session this throws IllegalStateException before any network call.
    check(session != null) { "账号信息尚未加载完成" }
    when (sourceTab) {
        // MY and TEAM use the custom detail endpoint with saveDHRuntime, and every other tab uses
        // the editor detail endpoint with saveDHEditorRuntime.
        MediaTab.MY,
        MediaTab.TEAM,
            -> {
            val response = commonController.customDpDetailWithAuth(CustomDpDetail.Request(personId))
            if (!response.success) throwResponseError(response.msg)
            val remote = requireNotNull(response.data)
            val params = remote.toRuntimeParams()
            // A response whose runtime id differs from personId is rejected before anything is
            // saved.
            require(params.runtime.id == personId) { "人物详情身份不一致" }
            session.release()
            mediaDao.saveDHRuntime(params)
        }

        else -> {
            val response = commonController.dpSpuEditorDetailWithAuth(EditorPubDHDetailDto.Request(personId))
            if (!response.success) throwResponseError(response.msg)
            val remote = requireNotNull(response.data)
            val params = remote.toEditorRuntimeParams()
            require(params.runtime.id == personId) { "人物详情身份不一致" }
            session.release()
            mediaDao.saveDHEditorRuntime(params)
        }
    }
    // The model is looked up by personId after saving, and a missing row throws
    // IllegalArgumentException.
    val model = requireNotNull(mediaDao.findDigitalHumanModel(personId))
    session.release()
    return DigitalHumanDialogResult(
        model = model,
        sourceTab = sourceTab,
        publicSelection = publicSelection,
    )
}
