/*
 * Picks the cover image: the draft's template photo if it is non-blank, else the cached item's
 * preview image, else an empty string.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft

internal fun aigcTplMediaCoverUrl(
    draft: AigcCreationDraft?,
    state: AigcTplVideoTeamState,
): String = draft?.tpl?.photo?.takeUnless { it.isBlank() }
    ?: state.cachedItem?.ref?.previewImg
    ?: ""
