/*
 * Wraps the paging list's retry call in a lambda to run later.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.paging.compose.LazyPagingItems

private fun retryPagingItemsAltTwo(items: LazyPagingItems<*>): () -> Unit = { items.retry() }
