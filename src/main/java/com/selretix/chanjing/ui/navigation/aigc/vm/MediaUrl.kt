/*
 * Picks the video URL: the draft's template video if it is non-blank, else the cached item's video
 * URL, else an empty string.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft

internal fun aigcTplMediaUrl(
    draft: AigcCreationDraft?,
    state: AigcTplVideoTeamState,
): String = draft?.tpl?.video?.takeUnless { it.isBlank() }
    ?: state.cachedItem?.ref?.videoUrl
    ?: ""
