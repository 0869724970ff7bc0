/*
 * Runs one of two actions on a video draft project when invoked with no arguments. Which action
 * runs is fixed by the public constructor used, and the two differ only in parameter order. Both
 * actions set the given Boolean state to false and hand the view model and project to a helper
 * built with a numeric code, which runs later from the dialog.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.showResourceDeleteConfirmDialog
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

// Kind 0 opens the rename dialog for the project, kind 1 asks to confirm its deletion.
class ProjectActionHandler private constructor(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val project: VideoDraftProject,
    private val state: MutableState<Boolean>,
    private val model: VideoAndDraftViewModel
) : () -> Unit {

    /**
     * Parameter order activity, project, state, model selects kind 0, so reordering the arguments
     * switches the action.
     */
    constructor(
        activity: FragmentActivity,
        project: VideoDraftProject,
        state: MutableState<Boolean>,
        model: VideoAndDraftViewModel
    ) : this(0, activity, project, state, model)

    /**
     * Parameter order activity, model, project, state selects kind 1.
     */
    constructor(
        activity: FragmentActivity,
        model: VideoAndDraftViewModel,
        project: VideoDraftProject,
        state: MutableState<Boolean>
    ) : this(1, activity, project, state, model)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The flag is cleared before this dialog opens, whereas the delete branch clears
                // it only after requesting its confirmation dialog.
                state.value = false
                val name = project.name
                // The rename dialog gets the project's current name and a ViewModelCallback built
                // from the model, the project and code 22.
                val onRename = ViewModelCallback(model, project, 22)
                ResourceRenameDialog(activity, name, "\u91cd\u547d\u540d", onRename).show()
            }
            else -> {
                // ViewModelAction with code 12 is passed as the dialog's onConfirm handler, so the
                // dialog decides whether it ever runs.
                val onConfirm = ViewModelAction(model, project, 12)
                activity.showResourceDeleteConfirmDialog("\u5220\u9664\u89c6\u9891\uff1f", onConfirm = onConfirm)
                state.value = false
            }
        }
    }
}
