/*
 * Classifies a home template tag by its content type and markers, then picks the navigation route
 * that opening a template should lead to. isVideoTag is the base test, isHotTag narrows it, and
 * createRoute uses both after branching on whether the request comes from the creative flow.
 */
package com.selretix.chanjing.ui.navigation.home.v2.proto

import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AICreativeSource
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialogSource
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.nav.NavGraphRoutes
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag

/**
 * Matching is a case-sensitive substring test after trimming, so any content type containing
 * "video" counts.
 */
fun isVideoTag(tag: HomeTemplateTag): Boolean =
    tag.contentType.trim().contains("video")

/**
 * A non-video tag is never hot; for video tags, any one marker is enough, and only the tagCode
 * checks ignore case.
 */
fun isHotTag(tag: HomeTemplateTag): Boolean =
    isVideoTag(tag) && (
        tag.name.contains("\u8ffd\u70ed\u95e8") ||
            tag.tagType.trim().contains("hot") ||
            tag.tagCode.contains("hot", ignoreCase = true) ||
            tag.tagCode.contains("trend", ignoreCase = true) ||
            tag.hotTagType > 0
        )

fun createRoute(
    tag: HomeTemplateTag,
    tplId: String,
    fromCreative: Boolean
): NavGraphRoutes {
    // Outside the creative flow, video tags open the video template screen, with hot tags flagged
    // to use the creative make-same path, and all others open the media screen in legacy mode.
    if (!fromCreative) {
        return if (isVideoTag(tag)) {
            AigcTplVideo(
                tplId = tplId,
                tagId = tag.id.toString(),
                aiCreativeSource = AICreativeSource.HOME,
                homeMakeSameUsesCreative = isHotTag(tag)
            )
        } else {
            AigcTplMedia(
                tplId = tplId,
                tagId = tag.id.toString(),
                aiCreativeSource = AICreativeSource.HOME,
                homeUseLegacyTemplate = true
            )
        }
    }

    // In the creative flow, a non-video tag whose trimmed name is one of three fixed names opens
    // the dialog, passing the tag id as appId.
    if (!isVideoTag(tag) && tag.name.trim() in listOf("\u767e\u53d8\u5f62\u8c61", "\u6362\u670d\u88c5", "\u6362\u80cc\u666f")) {
        return AigcDialog1(
            appId = tag.id.toString(),
            tplId = tplId,
            source = AigcDialogSource.DETAIL
        )
    }

    // Every other creative-flow case, video tags included, lands on creative home carrying the
    // template id.
    return AICreativeHome(
        entry = AICreativeEntry.TEMPLATE,
        source = AICreativeSource.HOME,
        id = tplId
    )
}
