/*
 * Builds a lambda that retries the paging list's failed loads when called.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.paging.compose.LazyPagingItems

private fun retryPagingItems(items: LazyPagingItems<*>): () -> Unit = { items.retry() }
