/*
 * Returns a lambda which, when run, calls retry on the paging items.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.paging.compose.LazyPagingItems

private fun retryPagingItemsAlt(items: LazyPagingItems<*>): () -> Unit = { items.retry() }
