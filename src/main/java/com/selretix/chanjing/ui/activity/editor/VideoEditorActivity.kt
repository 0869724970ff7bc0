package com.selretix.chanjing.ui.activity.editor

import android.content.Intent

internal fun parsePrimarySources(intent: Intent): EditorPrimarySources {
    // A present but non-positive id becomes null, e.g. 0 or -5; hasInvalidTeamTemplateId then
    // reports it.
    val teamTemplateId = intent.takeIf { it.hasExtra("extra_team_template_id") }
        ?.getLongExtra("extra_team_template_id", 0)
        ?.takeIf { it > 0L }
    val hasTeamTemplateId = intent.hasExtra("extra_team_template_id")
    // A team template start needs create mode 0 and both scene and source equal to "template".
    val hasConflictingTeamTemplateStartSignal = teamTemplateId != null && (
        intent.getIntExtra("extra_create_mode", 0) != 0 ||
            intent.getStringExtra("extra_from_scene") != "template" ||
            intent.getStringExtra("extra_source") != "template"
    )
    // Blank or whitespace-only ids become null.
    return EditorPrimarySources(
        projectId = intent.getStringExtra("extra_project_id")
            ?.trim()
            .orEmpty()
            .ifBlank { null },
        templateId = intent.getStringExtra("extra_template_id")
            ?.trim()
            .orEmpty()
            .ifBlank { null },
        teamTemplateId = teamTemplateId,
        hasInvalidTeamTemplateId = hasTeamTemplateId && teamTemplateId == null,
        hasConflictingTeamTemplateStartSignal = hasConflictingTeamTemplateStartSignal,
    )
}
