/*
 * Picks what the video editor opens from its launching intent. Conflicting sources get separate
 * handling. Otherwise a project source and create mode are set, and each source present starts its
 * own load, recorded in projectLoaded. When nothing was started, including when there is no
 * intent, the latest project loads instead.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher6
import unnamed.DialogLambda

internal suspend fun VideoEditorActivity.initViewSequence(scope: CoroutineScope) {
    // Launched on the IO dispatcher and not awaited, so initial data loading runs alongside the
    // source handling below.
    scope.launch(Dispatchers.IO) { loadViewModelState() }
    val intent = getIntent()
    var projectLoaded = false

    if (intent != null) {
        val sources = parsePrimarySources(intent)
        // More than one source, or either invalid team flag, goes to conflict handling and counts
        // as loaded, which skips the latest-project fallback.
        if (sources.getCount() > 1 || sources.invalidTeamTemplateId || sources.invalidTeamConfiguration) {
            VideoEditorActivity.handleConflictingSources(sources)
            projectLoaded = true
        } else {
            val primary = parsePrimarySources(intent)
            // A missing extra counts as a copy.
            val isCopy = intent.getBooleanExtra("extra_is_copy", true)
            // When validation fails, the editor is still set up and marked loaded, so neither a
            // source nor the fallback is loaded.
            if (!projectValidator().validate(primary.projectId, isCopy)) {
                setupEditor()
                projectLoaded = true
            } else {
                viewModel!!.setProjectSource(primary.projectId, isCopy)
                setupEditor()

                sources.teamTemplateId?.let { templateId ->
                    LogPrinter.logMessage("VideoEditorActivity.initView - 加载团队模板详情: templateId=$templateId")
                    viewModel!!.loadTeamTemplateDetail(templateId, DialogLambda(this, ActionDispatcher6(this, intent, 11), true, templateId))
                    projectLoaded = true
                }

                // Only a value of 1 selects team mode; a missing extra defaults to 0 and so to
                // person mode.
                viewModel!!.setCreateMode(if (intent.getIntExtra("extra_create_mode", 0) == 1) "team" else "person")

                sources.projectId?.let { projectId ->
                    LogPrinter.logMessage("VideoEditorActivity.initView - 加载项目详情: projectId=$projectId")
                    val isCopy = intent.getBooleanExtra("extra_is_copy", true)
                    viewModel!!.loadProjectDetail(projectId, isCopy)
                    projectLoaded = true
                }

                if (loadFromIntent(intent)) {
                    projectLoaded = true
                }

                sources.templateId?.let { templateId ->
                    val initialTemplateScript = intent.getStringExtra("extra_initial_template_script")
                    if (initialTemplateScript != null) {
                        viewModel!!.loadTemplateWithScript(templateId, initialTemplateScript)
                    } else {
                        viewModel!!.loadTemplate(templateId)
                    }
                    projectLoaded = true
                }

                // The initial script is used only when none of the earlier sources started a load.
                if (!projectLoaded) {
                    intent.getStringExtra("extra_initial_script")?.let { script ->
                        LogPrinter.logMessage("VideoEditorActivity.initView - 灵感创作跳转，加载最近项目: script=$script")
                        viewModel!!.loadLatestProjectWithScript(script)
                        projectLoaded = true
                    }
                }
            }
        }
    }
    if (!projectLoaded) {
        LogPrinter.logMessage("VideoEditorActivity.initView - loadLatestProject()")
        viewModel!!.loadLatestProject()
    }
}
