/*
 * Renders one option of a choice input as a lazy-list item, choosing an image chip, an audio chip
 * or a text pill by the view model's type, compared case-insensitively. The constructor holds the
 * captured values, and each call reads them with the item scope and index. An option counts as
 * selected when the string in `$state` equals its value. The audio chip is also marked playing
 * when `$selectedAudioValue` holds that same value. Taps on a text pill go through
 * ChoiceOptionClickCallback, which passes the value to the view model.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ChoiceInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import unnamed.CommonUtils

class ChoiceInputItemContent(
    val  `$options` :List<Any?>,
    val  `$this_choiceItemClip` : ChoiceInputViewModel,
    val `$node`:InNode,
    val `$itf`:GenerateDialogItf,
    val  `$columnSize`:Int,
    val `$textWidth` : Dp,
    val   `$rp`:ComfyuiRp,
    val  `$state` :State<String?>,
    val  `$selectedAudioValue`:State<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws, and an entry that is not an InNode.ChoiceOption throws
        // ClassCastException.
        val option = `$options`.get(index) as InNode.ChoiceOption

        // Any type other than image, audio or text falls to the empty else branch and draws
        // nothing.
        when (`$this_choiceItemClip`.type.lowercase()) {
            "image" -> {
                val imgModifier = Modifier
                    .width(88.0.dp)
                    .wrapContentHeight()
                // Selection here also requires a non-null state, so a null option value never
                // shows as selected. In the audio and text branches a null state equals a null
                // option value.
                ImageChoiceChip(
                    imgModifier,
                    `$node`,
                    option = option,
                    isSelected = `$state`.value != null && `$state`.value == option.value,
                    itf = `$itf`
                )
            }

            "audio" -> {
                // animateItem is an extension on LazyItemScope, so the modifier is built inside
                // the scope; only audio chips animate placement changes.
                val audioModifier = with(scope) {
                    Modifier
                        .width(60.0.dp)
                        .height(84.0.dp)
                        .animateItem()
                }
                // playing needs both states to match. With state "a" and selected audio "b",
                // option "a" is selected but not playing.
                AudioChoiceChip(
                    audioModifier,
                    `$rp`,
                    `$this_choiceItemClip`,
                    option,
                    selected = `$state`.value == option.value,
                    playing = `$state`.value == option.value &&
                            `$selectedAudioValue`.value == option.value,
                    itf = `$itf`
                )
            }

            "text" -> {
                val selected = `$state`.value == option.value
                // 小屏（列数 > 4）用 wrapContentWidth 实现"宽度由内容决定"；
                // 大屏（列数 <= 4）继续用固定实测宽度
                val sizeModifier = if (`$columnSize` > 4) Modifier.wrapContentWidth() else Modifier.width(`$textWidth`)
                // The rounded-corner helper gets a 20f radius, the sized modifier with a 36dp
                // height, and opaque white when selected or white at 6% alpha otherwise.
                val backgroundModifier = CommonUtils.backgroundRoundedCorner(
                    20.0f,
                    sizeModifier.height(36.0.dp),
                    if (selected) Color.White else Color.White.copy(alpha = 0.06f)
                )
                // Keyed on the view model and the option, so the callback object is rebuilt only
                // when one of them changes. Otherwise the clickable receives the same lambda on
                // every recomposition.
                val onClick = remember(`$this_choiceItemClip`, option) {
                    ChoiceOptionClickCallback(`$this_choiceItemClip`, option)
                }
                val clickableModifier = backgroundModifier.clickable(onClick = onClick)
                // The padding comes after background and clickable, so with more than four columns
                // the 16dp falls inside the tappable pill, between its edge and the content-sized
                // text.
                val boxModifier = if (`$columnSize` > 4) {
                    clickableModifier.padding(horizontal = 16.0.dp)
                } else {
                    clickableModifier
                }
                Box(boxModifier, contentAlignment = Alignment.Center) {
                    // The text fills the box and is centred on one line. With a fixed width, long
                    // names end in an ellipsis.
                    Text(
                        text = option.name,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = Color(if (selected) 0xFF080C14 else 0xFFF7F8FA),
                            fontSize = 14.sp,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight(400),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            else -> {}
        }

    }
}
