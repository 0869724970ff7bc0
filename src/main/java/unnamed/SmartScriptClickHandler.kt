/*
 * Returns a lambda over the prepare page state: each type first reports its own click event, then
 * passes a copy block to viewModel.d that sets the script purpose (type 0), the style id (type 1)
 * or, for any other type, the video duration and word limit.
 */
package unnamed

import com.selretix.chanjing.ext.aiscript_purpose_click
import com.selretix.chanjing.ext.aiscript_style_click
import com.selretix.chanjing.ext.aiscript_time_click
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState

// 智能脚本准备页的点击处理：上报点击事件后更新对应状态
fun smartScriptClickHandler(
    viewModel: SmartScriptPrepareViewModel,
    value: String,
    type: Int
) = { currentState: SmartScriptPrepareViewState ->
    when (type) {
        0 -> { // 适用场景
            aiscript_purpose_click.reportEvent()
            viewModel.d { copy(script_purpose = value) }
        }
        1 -> { // 风格选择
            aiscript_style_click.reportEvent()
            viewModel.d { copy(script_style_id = value) }
        }
        else -> { // 视频时长
            aiscript_time_click.reportEvent()
            // 使用传入的 currentState 计算属性
            val wordCount = currentState.videoDurationList.firstOrNull { it.length == value }?.wordCount ?: 0
            viewModel.d { copy(video_duration = value, input_data_limit = wordCount) }
        }
    }
}
