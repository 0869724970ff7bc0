/*
 * Writes a label list to Timber's debug log under tagsUiState.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto
import timber.log.Timber

internal suspend fun logTagsUiState(it: List<LabelsAllDto.Label>) {
    Timber.d("tagsUiState: $it")
}
