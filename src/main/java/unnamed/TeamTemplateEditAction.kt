/*
 * Opens the video editor on a team template behind a login check. Only the argument order of the
 * two public constructors picks the step. (activity, detail) gives the checking step and (detail,
 * activity) the launching step, so swapping the arguments at a call site skips the check.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.nav.TeamEditorTemplateDetail
import com.selretix.chanjing.ui.activity.editor.EditorSource
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher

/**
 * 团队模板编辑入口。
 *
 * variant 0 先做登录校验，登录后交给 variant 1 打开编辑器。
 */
class TeamTemplateEditAction private constructor(
    val variant: Int,
    val activity: FragmentActivity,
    val detail: TeamEditorTemplateDetail
) : Function0<Unit?> {

    constructor(activity: FragmentActivity, detail: TeamEditorTemplateDetail) : this(0, activity, detail)

    constructor(detail: TeamEditorTemplateDetail, activity: FragmentActivity) : this(1, activity, detail)

    override fun invoke(): Unit? {
        when (variant) {
            0 -> {
                // The editor opens only if checkLoginAndDo runs this lambda, and this step returns
                // Unit either way.
                activity.checkLoginAndDo { TeamTemplateEditAction(detail, activity).invoke() }
                return Unit
            }
            else -> {
                val launcher = VideoEditorLauncher.create()
                val teamTemplateId = detail.teamTemplateId
                var result: Unit? = null
                // For an id of 0 or less nothing is launched and result stays null.
                if (teamTemplateId > 0L) {
                    launcher.teamTemplateId = teamTemplateId
                    // Project and regular template fields are reset so only the team template id
                    // says what to open.
                    launcher.projectId = null
                    launcher.templateId = null
                    // The source is set to TEMPLATE even for team templates, with the team
                    // template id set above.
                    launcher.source = EditorSource.TEMPLATE
                    launcher.launch(activity)
                    result = Unit
                } else {
                    Checks.fail("teamTemplateId must be positive")
                }
                return result
            }
        }
    }
}
