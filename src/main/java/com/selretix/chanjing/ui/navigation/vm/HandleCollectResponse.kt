/*
 * Applies the server's answer to a favourite toggle to the view model's cached voice lists, and
 * changes nothing when the response is not successful.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.ResponseDto

private fun PubAudioManViewModel.handleCollectResponse(
    isFav: Boolean, id: String, collectResponse: ResponseDto<Any>
) {
    /**收藏结果**/
    if (collectResponse.isSuccess) {
        //如果已经收藏
        if (isFav) {
            logAudio("移除收藏的对应item")
            // isFav is the state before the toggle, so a voice that was a favourite is removed
            // from both collect lists locally and not fetched again.
            _listCollectPubAudios.removeItemById(id)
            _listCollectPubAudiosFilter.removeItemById(id)
        } else {
            logAudio("重新请求数据")
            // Adding a favourite reloads the collect list from the first page, and reloads the
            // filtered list as well only while the voice filter is enabled.
            requestCollectPublicAudios(true)

            val enable = mVoiceFilter.value.enable
            if (enable) {
                requestCollectPublicAudiosByFilter(true)
            }
        }

        // Each browse list, search list included, goes through toggleFavorite with the id, and its
        // returned value is only logged.
        _listPubAudios.toggleFavorite(id).let { successAudit ->
            logAudio("collectPubAudio _listPubAudios change=$successAudit id=$id")
        }

        _listPubAudiosFilter.toggleFavorite(id).let { successAudit ->
            logAudio("collectPubAudio _listPubAudiosFilter change=$successAudit id=$id")
        }

        _listSearchPubAudios.toggleFavorite(id).let { successAudit ->
            logAudio("collectPubAudio _listSearchPubAudios change=$successAudit id=$id")
        }

        logAudio("collectPubAudio update")
    }
}
