package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.net.dto.TeamTemplateList

/**
 * Returns null unless the user is logged in with a positive userId and a non-blank token.
 */
internal fun UserInfoData?.toSession(): TeamTemplateSession? {
    val token = this?.token
    if (this == null || !isLogin || userId <= 0L || token.isNullOrBlank()) return null
    return TeamTemplateSession(userId = userId, epId = epId, token = requireNotNull(this.token))
}

internal fun TeamAigcTemplateTarget.matchesSession(session: TeamTemplateSession): Boolean =
    userId == session.userId && epId == session.epId

/**
 * Checks one page against total and returns true when it is the last page. For example, total=45,
 * pageSize=20, page=3 gives remaining=5, so at most 5 items are allowed and the result is true.
 */
internal fun validatePage(total: Int, page: Int, pageSize: Int, count: Int): Boolean {
    require(total >= 0 && page > 0 && pageSize > 0 && count >= 0)
    // Long math keeps (page - 1) * pageSize from overflowing Int.
    val remaining = total - (page - 1).toLong() * pageSize
    val maxCount = remaining.coerceIn(0, pageSize.toLong()).toInt()
    require(count <= maxCount) {
        "team template page $page returned $count items; max is $maxCount for total=$total"
    }
    require(remaining <= 0L || count > 0) {
        "team template page $page is empty before total=$total is exhausted"
    }
    return remaining <= pageSize
}

internal fun validateItems(
    items: List<TeamTemplateList.Item>,
    seenIds: Set<Long>,
    requestedTemplateType: Int,
) {
    require(requestedTemplateType in setOf(1, 2)) {
        "unsupported team template type: $requestedTemplateType"
    }
    // Ids must be unique within this page and absent from earlier pages.
    val newIds = HashSet<Long>(items.size)
    items.forEach { item ->
        require(item.id > 0) { "team template id must be a positive Long" }
        require(item.templateType == requestedTemplateType) {
            "team template type ${item.templateType} does not match request $requestedTemplateType"
        }
        require(item.id !in seenIds) { "duplicate team template id ${item.id} across pages" }
        require(newIds.add(item.id)) { "duplicate team template id ${item.id}" }
    }
}
