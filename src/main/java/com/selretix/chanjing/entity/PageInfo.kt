/*
 * Holds paging numbers: current page, page size, total count and page count.
 */
package com.selretix.chanjing.entity

data class PageInfo(
    val page: Int,
    val size: Int,
    val total_count: Int,
    val total_page: Int,
)
