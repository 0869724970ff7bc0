package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

fun isSameTeamTab(tab: MediaTab?, other: MediaTab?): Boolean {
    // Only TEAM membership is compared, so null and any two non-TEAM tabs count as the same.
    return (tab == MediaTab.TEAM) == (other == MediaTab.TEAM)
}

fun smartMatchModel(): DigitalHumanResolvedModel {
    return DigitalHumanResolvedModel(id = "SMART_MATCH_ID", name = "智能匹配")
}

fun formatFigureSummary(count: Int, name: String): String {
    // A blank name falls back and negative counts clamp, e.g. count -3 with name "" gives "数字人 ·
    // 0个造型".
    return "${name.ifBlank { "数字人" }} · ${count.coerceAtLeast(0)}个造型"
}

/**
 * Blank keys count as absent; the fallback key is only kept when neither
 * the primary nor the secondary key is present.
 */
fun publicDetailRouteIdentity(
    primaryKey: String?,
    secondaryKey: String?,
    fallbackKey: String?,
    scene: DigitalHumanRequestScene,
): PublicDetailRouteIdentity {
    val primary = primaryKey?.takeUnless(String::isBlank)
    val secondary = secondaryKey?.takeUnless(String::isBlank)
    val fallback = fallbackKey?.takeUnless(String::isBlank)
        ?.takeIf { primary == null && secondary == null }
    return PublicDetailRouteIdentity(primary, secondary, fallback, scene)
}

fun errorMessageOr(fallback: String, error: Throwable): String {
    return error.message?.takeIf(String::isNotBlank) ?: fallback
}

fun matchFigureResult(
    currentResult: DigitalHumanDialogResult,
    selectedPojoId: String,
    selectedFigureId: String,
    requestedTab: MediaTab?,
    requestedPublicSelection: PublicSelection?,
): DigitalHumanDialogResult? {
    // Returns null once the pojo, tab or public selection differs from the one asked for.
    if (currentResult.pojo.id != selectedPojoId ||
        currentResult.sourceTab != requestedTab ||
        currentResult.publicSelection != requestedPublicSelection
    ) {
        return null
    }
    // Null unless exactly one figure matches and it has status 0, positive size and a non-blank
    // image URL.
    val figure = currentResult.pojo.figures.singleOrNull {
        it.id == selectedFigureId &&
            it.status == 0 &&
            it.width > 0 &&
            it.height > 0 &&
            it.finalImageUrl.isNotBlank()
    } ?: return null
    return DigitalHumanDialogResult(
        pojo = currentResult.pojo.copy(
            finalImageUrl = figure.finalImageUrl,
        ),
        sourceTab = currentResult.sourceTab,
        publicSelection = currentResult.publicSelection,
    )
}
