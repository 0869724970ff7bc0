/*
 * Fetches background categories, logs any failure, and passes each successful response to
 * InitCategoriesCollector.
 */
package com.selretix.chanjing.ui.vm.editor

import kotlinx.coroutines.flow.catch

/** 拉取背景分类并追加到分类列表。 */
internal suspend fun initCategories(model: BackgroundViewModel) {
    // catch sits before collect, so it handles only upstream errors and not exceptions thrown by
    // the collector.
    model.shopRepository.getBGCategory()
        .catch { e -> initCategoriesOnError(e) }
        .collect(InitCategoriesCollector(model))
}
