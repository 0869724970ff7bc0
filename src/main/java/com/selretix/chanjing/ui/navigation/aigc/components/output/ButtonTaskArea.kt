/*
 * Renders a task's action buttons in one row and sends each click back through AigcHistoryItf.
 * ButtonTaskArea reads the generation price from the activity-scoped AigcInputRp and picks each
 * button's action and throttle. buttonTaskContent builds the inside of each button from its type,
 * theme and price: an icon, an optional cost, the label and, for custom-person creation, the
 * shared price.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.theme.Background_080C14
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ButtonTaskArea(
    modifier: Modifier = Modifier, task: AigcTask, list: List<AigcTask.AigcBtn>, itf: AigcHistoryItf
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The host must be a FragmentActivity or this cast throws; using the activity as store
        // owner makes the price state the one shared with other composables scoped to that
        // activity.
        val activity = LocalActivity.current as FragmentActivity
        val vm: AigcInputRp = koinViewModel(viewModelStoreOwner = activity)

        val priceState = vm.priceOfGenerated.collectAsStateWithLifecycle()
        // True only when the task has at least one output and none is an image: [video] gives
        // true, while [] or [video, image] give false. It gates the price badge on the
        // custom-person button.
        val canPracticeWooden = task.outItems.isNotEmpty()
                && task.outItems.none { it.type == "image" }
        // Keeps the outer Row's scope so the button modifier below can call align, which needs a
        // RowScope receiver.
        val that = this
        list.forEach {
            // A custom-person button on a task with numItem 1 sends PUBLISH_WOOD with a 3000 ms
            // throttle. Every other button, including custom-person on multi-item tasks, sends
            // BUTTON with the button itself and the default throttle.
            val clickAction = if (it.type == "create_custom_person" && task.numItem == 1) {
                rememberThrottleClick(
                    throttleTime = 3000L,
                    onClick = {
                        itf.taskAction(AigcHistoryItf.Action.PUBLISH_WOOD, task)
                    }
                )
            } else {
                rememberThrottleClick(
                    onClick = {
                        itf.taskAction(AigcHistoryItf.Action.BUTTON, task, it)
                    }
                )
            }
            // The container colour and the content tint both depend on theme: "default" buttons
            // get one look, and any other theme value gets the alternate one.
            Button(
                modifier = that.run {
                    Modifier
                        .height(32.dp)
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically)
                },
                border = null,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (it.theme == "default") Color(0x0FFFFFFF) else Color.White,
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                onClick = clickAction,
                content = {
                    buttonTaskContent(
                        btn = it,
                        canPracticeWooden = canPracticeWooden,
                        task,
                        priceState,
                        this
                    )
                }
            )
        }
    }
}

/**
 * The button's RowScope is passed in explicitly and made the receiver via run, so the children lay
 * out inline in the row.
 */
@Composable
private fun buttonTaskContent(
    btn: AigcTask.AigcBtn,
    canPracticeWooden: Boolean,
    task: AigcTask,
    priceState: State<Number>,
    rowScope: RowScope
) = rowScope.run {
    val iconSize = Modifier.size(14.dp)
    // Refresh is the fallback icon for unlisted types and for the create_custom_person,
    // workflow_create_video and create_video branches, which leave it unchanged.
    var iconResId = R.drawable.icon_aigc_refresh
    when (btn.type) {
        "resubmit" -> {
            // A null price counts as 0, so only a positive price picks the priced resubmit icon.
            iconResId = if ((btn.price ?: 0) > 0) {
                R.drawable.icon_aigc_already_sorted
            } else {
                R.drawable.icon_aigc_unclear_music_force
            }
        }

        "copy" -> {
            iconResId = R.drawable.icon_aigc_copy_key
        }

        "edit" -> {
            iconResId = R.drawable.icon_aigc_edit
        }

        "create_custom_person", "workflow_create_video" -> {

        }

        "create_video" -> {

        }

        "del" -> {
            iconResId = R.drawable.icon_aigc_del
        }
    }

    LazyImage(
        modifier = iconSize,
        model = iconResId,
        contentDescription = btn.name,
        colorFilter = ColorFilter.tint(if (btn.theme == "default") Color.White else Background_080C14),
    )
    // Both checks use the same condition: a priced resubmit gets a 1 dp gap and then its total
    // cost.
    if (btn.type == "resubmit" && (btn.price ?: 0) > 0) {
        Spacer(modifier = Modifier.width(1.dp))
    }
    if (btn.type == "resubmit" && (btn.price ?: 0) > 0) {
        // The cost shown is the output count times the unit price. For example, 3 outputs at price
        // 2 show "6 " with a trailing space.
        Box(
            modifier = Modifier.height(17.dp),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = "${task.outItems.size * (btn.price ?: 0)} ",
                    style = TextStyle.Default.copy(
                        color = if (btn.theme == "default") Color.White else Background_080C14,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    ),
                )
            }
        )
    }
    Spacer(modifier = Modifier.width(5.dp))
    Box(
        modifier = Modifier.height(17.dp),
        contentAlignment = Alignment.Center,
        content = {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = btn.name,
                style = TextStyle.Default.copy(
                    color = if (btn.theme == "default") Color.White else Background_080C14,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                ),
            )
        }
    )
    // The badge appears only on custom-person buttons whose task passes canPracticeWooden. Its
    // power icon is always tinted Background_080C14, whatever the theme.
    if (btn.type == "create_custom_person" && canPracticeWooden) {
        Spacer(modifier = Modifier.width(4.dp))
        LazyImage(
            modifier = iconSize,
            model = R.drawable.icon_aigc_power,
            colorFilter = ColorFilter.tint(Background_080C14)
        )
        Spacer(modifier = Modifier.width(1.dp))
        // The shared price is truncated to Int, so 0.5 shows "-" and 12.7 shows "12".
        Text(
            modifier = Modifier.wrapContentSize(),
            text = if (priceState.value.toInt() == 0) {
                "-"
            } else {
                priceState.value.toInt().toString()
            },
            style = TextStyle.Default.copy(
                color = if (btn.theme == "default") Color.White else Background_080C14,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
            ),
        )
    }
}
