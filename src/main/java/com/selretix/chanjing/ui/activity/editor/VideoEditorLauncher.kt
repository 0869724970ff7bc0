/*
 * Builds the intent that opens VideoEditorActivity. The setters store values, and start writes
 * each non-null one as an extra. A team template id overrides the create mode to 0 and the source
 * to TEMPLATE. Both start and launchNewTask add CLEAR_TOP and SINGLE_TOP, and they add NEW_TASK
 * when the context is not an Activity.
 */
package com.selretix.chanjing.ui.activity.editor

import android.app.Activity
import android.content.Context
import android.content.Intent

class VideoEditorLauncher private constructor() {

    @JvmField var projectId: String? = null
    private var personId: String? = null
    @JvmField var templateId: String? = null
    @JvmField var teamTemplateId: Long? = null
    private var initialScript: String? = null
    @JvmField var createMode: Int? = 0
    @JvmField var source: EditorSource = EditorSource.HOME
    private var isCopy: Boolean? = true
    private val mattingMode: Boolean? = false
    @JvmField var sourceMode: Int = -1

    /** Whether the project opens as a copy (the "extra_is_copy" extra). */
    var copy: Boolean?
        get() = isCopy
        set(value) {
            isCopy = value
        }
    companion object {
        fun create() = VideoEditorLauncher()

        /**
         * Opens the editor without any extras.
         */
        fun launchNewTask(context: Context) {
            val intent = Intent(context, VideoEditorActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // A context that is not an Activity has no task of its own, so NEW_TASK is
                // required to start an activity from it.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A project launch clears both template ids. Template setters called afterwards set them
     * again, so the order of calls matters.
     */
    fun setProjectId(projectId: String) = apply {
        this.projectId = projectId
        this.templateId = null
        this.teamTemplateId = null
    }

    fun setPersonId(personId: String?) = apply { this.personId = personId }

    fun setTemplateId(templateId: String?) = apply { this.templateId = templateId }

    fun setTeamTemplateId(teamTemplateId: Long?) = apply { this.teamTemplateId = teamTemplateId }

    fun setInitialScript(initialScript: String?) = apply { this.initialScript = initialScript }

    fun setCreateMode(createMode: Int) = apply { this.createMode = createMode }

    fun setSource(source: EditorSource) = apply { this.source = source }

    /**
     * This setter returns Unit, so it cannot be chained like the others.
     */
    fun setSourceFromName(sourceName: String) {
        this.source = EditorSource.fromSource(sourceName)
    }

    fun setIsCopy(isCopy: Boolean) = apply { this.isCopy = isCopy }

    fun setSourceMode(sourceMode: Int) = apply { this.sourceMode = sourceMode }

    fun launch(context: Context) = start(context)

    fun start(context: Context) {
        val intent = Intent(context, VideoEditorActivity::class.java)
        
        projectId?.let { intent.putExtra("extra_project_id", it) }
        personId?.let { intent.putExtra("extra_person_id", it) }
        templateId?.let { intent.putExtra("extra_template_id", it) }
        teamTemplateId?.let { intent.putExtra("extra_team_template_id", it) }
        initialScript?.let { intent.putExtra("extra_initial_script", it) }
        // isCopy defaults to true, so the extra is written as true unless it is changed; setting
        // copy to null omits the extra.
        isCopy?.let { intent.putExtra("extra_is_copy", it) }
        mattingMode?.let { intent.putExtra("extra_matting_mode", it) }

        // A team template id always sends create mode 0. With no team template and a null
        // createMode, the extra is omitted, and the activity's getIntExtra then reads the default
        // 0.
        val explicitCreateMode = if (teamTemplateId != null) {
            0
        } else {
            createMode
        }

        explicitCreateMode?.let { intent.putExtra("extra_create_mode", it) }
        // The source mode is always written, as -1 when it was never set.
        intent.putExtra("extra_source_mode", sourceMode)
        val finalSource = if (teamTemplateId != null) EditorSource.TEMPLATE else source
        intent.putExtra("extra_from_scene", finalSource.source)
        intent.putExtra("extra_source", finalSource.source)

        // With CLEAR_TOP and SINGLE_TOP, an editor already in the task is brought forward and
        // receives the intent, instead of a second editor being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        
        context.startActivity(intent)
    }
}
