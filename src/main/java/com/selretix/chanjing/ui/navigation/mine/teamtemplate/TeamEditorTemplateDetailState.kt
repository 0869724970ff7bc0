/*
 * Holds the detail screen's state. The screen shows error and retry only while cachedItem is null,
 * and retryable starts true.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.entity.editor.ProjectDetailData

data class TeamEditorTemplateDetailState(
    val loading: Boolean = false,
    val cachedItem: TeamEditorTemplateItem? = null,
    val detail: ProjectDetailData? = null,
    val error: String? = null,
    val retryable: Boolean = true,
)
