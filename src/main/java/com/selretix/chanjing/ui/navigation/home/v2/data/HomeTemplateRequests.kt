package com.selretix.chanjing.ui.navigation.home.v2.data

import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.net.dto.AigcTagsList

/** One page of a tag's templates and whether another page follows. */
class HomeTemplateResult(
    val items: List<AiCommunityList.Response.Item>,
    val hasMore: Boolean,
)

/**
 * Loads page [page] (20 a page) of the templates under [tag]. A blank content type asks for
 * "person" and tag id 0 sends no tag filter. A non-zero code or missing data throws with the
 * server's message. More pages follow while page * 20 is below the total, or, without a total,
 * after a full page.
 */
suspend fun HomeTemplateApi.getTemplates(
    headers: Map<String, String>,
    tag: HomeTemplateTag,
    page: Int,
): HomeTemplateResult {
    val response = this.page(
        headers,
        AiCommunityList.Request(
            page = page,
            pageSize = 20,
            contentType = tag.contentType.trim().ifEmpty { "person" },
            tagIds = tag.id.takeIf { it != 0L }?.let(::listOf),
        )
    )
    val body = response.data
    if (response.code != 0 || body == null) {
        throw IllegalStateException(response.msg.ifBlank { "模板加载失败" })
    }
    val list = body.list.orEmpty()
    val total = body.pageInfo?.total
    return HomeTemplateResult(list, list.isNotEmpty() && (total?.let { page * 20L < it } ?: (list.size >= 20)))
}

/** Loads the template tags; a non-zero code or missing data throws with the server's message. */
suspend fun HomeTemplateApi.getTags(headers: Map<String, String>): List<HomeTemplateTag> {
    val response = tags(headers, AigcTagsList.Request())
    val body = response.data
    if (response.code != 0 || body == null) {
        throw IllegalStateException(response.msg.ifBlank { "模板分类加载失败" })
    }
    return body.list.orEmpty()
}
