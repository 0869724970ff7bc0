/*
 * Holds the identifiers that can each supply an editor's source. getCount counts the non-blank
 * strings plus a non-null team id, and the two invalid flags never affect it.
 */
package com.selretix.chanjing.ui.activity.editor

/**
 * Data class to hold primary source identifiers for the Editor.
 */
data class EditorPrimarySources(
    val projectId: String?,
    val templateId: String?,
    val teamTemplateId: Long?,
    val invalidTeamTemplateId: Boolean,
    val invalidTeamConfiguration: Boolean
) {
    /**
     * For example, projectId "a", templateId " " and teamTemplateId 5 give a count of 2.
     */
    fun getCount(): Int {
        var count = 0
        if (!projectId.isNullOrBlank()) {
            count++
        }
        if (!templateId.isNullOrBlank()) {
            count++
        }
        if (teamTemplateId != null) {
            count++
        }
        return count
    }
}
