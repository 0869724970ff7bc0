/*
 * Renders one task as a frameless card with a header, a content area that varies with the task
 * state, and a bottom row of action buttons filtered from the task's button list. The same itf
 * callback object goes to all three areas, while the optional content lambda is passed only to the
 * content area.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState

/**
 *
 * @param modifier Modifier
 * @param task AigcTask
 * @param state TaskState
 * @param content ((Int, Offset, Size) -> Unit)?
 */
@Composable
fun TaskCard(
    modifier: Modifier = Modifier,
    itf: AigcHistoryItf,
    task: AigcTask,
    state: TaskState,
    content: ((Int, Offset, Size) -> Unit)? = null
) {
    // Example: a "del" button with theme "primary" is dropped at status 1 but kept at status 3; an
    // "edit" button is dropped whenever canReEdit is false, even at status 2.
    val filteredButtons: List<AigcBtn> = task.btnClt.filter {
        when {
            // Case 1: 任务状态不是 2，且主题不是 default 的按钮过滤掉（状态为 3 时保留 del 按钮）
            it.theme != "default" && task.status != 2 && !(task.status == 3 && it.type == "del") -> false

            // Case 2: 不能重新编辑时，过滤掉编辑按钮
            it.type == "edit" && !task.canReEdit -> false

            // Default case: 保留
            else -> true
        }
    }
    // Zero corner radius, a transparent container and zero elevation mean the card draws no
    // visible frame of its own.
    androidx.compose.material3.ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
        ),
    ) {

        HeaderTaskArea(
            itf = itf,
            task = task,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )

        Spacer(Modifier.height(12.dp))

        // 中间内容区：不同状态展示不同内容
        ContentTaskArea(itf, task, state, content)

        // 底部按钮：根据 task 类型/状态展示
        if (filteredButtons.isNotEmpty()) {
            // The spacer is inside the check, so no trailing gap is left when every button has
            // been filtered out.
            Spacer(Modifier.height(12.dp))
            ButtonTaskArea(task = task, list = filteredButtons, itf = itf)
        }
    }
}
