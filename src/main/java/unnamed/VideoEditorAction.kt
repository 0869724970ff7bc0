/*
 * Runs one of four VideoEditorActivity actions picked by actionId. The actions are: returning the
 * DataStoreManager instance; calling the view model's or the activity's editor-action handler; or,
 * for any other id, reporting the 编辑器点击生成视频 event with ActivityRightLeaveNow overridden, then
 * collecting the materials.
 */
package unnamed

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.编辑器点击生成视频
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.utils.DataStoreManager

class VideoEditorAction(
    val activity: VideoEditorActivity,
    val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (actionId) {
        2 -> DataStoreManager.getInstance(activity)
        1 -> {
            activity.viewModel.onEditorAction()
            Unit
        }
        0 -> {
            activity.handleEditorAction()
            Unit
        }
        else -> {
            reportEvent(
                编辑器点击生成视频.copy(
                    ActivityRightLeaveNow = "原片"
                )
            )
            activity.materialList = activity.collectMaterials() as MutableList
            // materialList is assigned first because judgeShelves receives it, together with a
            // reference to startFaceDetect.
            activity.unshelvePolicyViewModelLazy.value.judgeShelves(activity.materialList, activity::startFaceDetect)
            Unit
        }
    }
}
