package unnamed

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.component.dh.entity.itemGuide

/** Taps on a guide item do nothing. */
class GuideItemClickListener : BaseQuickAdapter.OnItemClickListener<itemGuide> {
    override fun onClick(adapter: BaseQuickAdapter<itemGuide, *>, view: View, position: Int) {
    }
}
