/*
 * Opens a delete confirmation dialog when invoked, and isVideo picks the prompt and callback: a
 * video prompt with VideoDeleteCallback, or a digital-human prompt with
 * DigitalHumanDeleteCallback. Both callbacks receive mineViewModel and selectedState, so the
 * deletion itself runs later in the callback and not here.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.ext.showResourceDeleteConfirmDialog
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

import kotlin.Unit

class DeleteResourceAction(
    val isVideo: Boolean,
    val activity: FragmentActivity,
    val mineViewModel: MineCenterViewModel,
    val videoViewModel: VideoAndDraftViewModel,
    val selectedState: State<*>,
    val selectionState: State<*>,
    val digitalHumanViewModel: DigitalHumanResourceViewModel,
) : Function0<Unit> {
    public override operator fun invoke() {
        if (isVideo) {
            // The dialog gets null as its second argument. Only the video path uses selectionState
            // and videoViewModel.
            activity.showResourceDeleteConfirmDialog("删除选中视频？", null, VideoDeleteCallback(mineViewModel, videoViewModel, selectedState, selectionState, 7))
        } else {
            activity.showResourceDeleteConfirmDialog("删除选中数字人？", null, DigitalHumanDeleteCallback(mineViewModel, 21, digitalHumanViewModel, selectedState))
        }
    }
}
