/*
 * Holds the immutable state of the home template screen: its tags, the selected tag, and a paged
 * item list with loading, error and end-of-list flags. withPage merges a fetched page and records
 * it as the last successful one, so nextPage points past it.
 */
package com.selretix.chanjing.ui.navigation.home.v2.proto

import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag

data class HomeTemplateState(
    val tags: List<HomeTemplateTag> = emptyList(),
    val selectedTagId: Long? = null,
    val tagsLoading: Boolean = false,
    val tagsError: String? = null,
    val items: List<AiCommunityList.Response.Item> = emptyList(),
    val successfulPage: Int = 0,
    val loading: Boolean = false,
    val error: String? = null,
    val hasMore: Boolean = true,
    val opening: Boolean = false,
    val showDisclaimer: Boolean = false
) {
    /**
     * Gives 1 before any page has loaded.
     */
    val nextPage: Int get() = successfulPage + 1
    /**
     * Null when nothing is selected or the id matches no loaded tag.
     */
    val selectedTag: HomeTemplateTag? get() = selectedTagId?.let { id -> tags.firstOrNull { it.id == id } }

    // Page 1 replaces the items, later pages append; page size is 20.
    fun withPage(page: Int, list: List<AiCommunityList.Response.Item>, total: Int?): HomeTemplateState {
        val merged = if (page == 1) list else items + list
        // With total 45, page 2 covers 40 so more remain, and page 3 covers 60 so paging stops;
        // without a total, only a full page of 20 implies more, and an empty page always stops.
        val more = list.isNotEmpty() && (total?.let { page * 20L < it } ?: (list.size >= 20))
        return copy(items = merged, successfulPage = page, loading = false, error = null, hasMore = more)
    }
}
