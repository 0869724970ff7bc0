/*
 * Pairs one page's list of items with its PageInfo paging numbers.
 */
package com.selretix.chanjing.entity

data class PageWrapper<T>(
    val list: List<T>,
    val page_info: PageInfo
)
