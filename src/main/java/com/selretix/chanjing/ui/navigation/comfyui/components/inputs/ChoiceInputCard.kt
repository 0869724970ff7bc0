/*
 * Draws a node's choice inputs: a scrolling row of text chips, and a square image chip used one
 * per option. Both report a tap through GenerateDialogItf.onChoiceSelected. The text row works out
 * which option is marked from the view model's request draft. The image chip takes its selection,
 * loading state and picker callback from the caller.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

/** A text choice node: its options in a row; the one the draft holds is marked. */
@Composable
fun ChoiceInputCard(node: InNode, rp: ComfyuiRp, itf: GenerateDialogItf, modifier: Modifier = Modifier) {
    val request by rp.request.collectAsStateWithLifecycle()
    // The draft stores input values under the parent node's id when there is one, so a child node
    // compares its options against its parent's value. With no request yet, current is null and no
    // option is marked.
    val current = request?.detail?.inputNodes?.get(node.parentId ?: node.id)
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Options sharing a value collapse to the first, so one stored value marks at most one
        // chip. The key joins id and value, e.g. id "a" with value "1" gives "a1".
        items(node.options.distinctBy { it.value }, key = { it.id + it.value }) { option ->
            val selected = current == option.value
            // A blank name falls back to the option's value as the label.
            Text(
                text = option.name.ifEmpty { option.value },
                color = if (selected) Color(0xFF080C14) else Color(0xFFF7F8FA),
                fontSize = 14.sp,
                maxLines = 1,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (selected) Color.White else Color(0x0FFFFFFF))
                    .clickable { itf.onChoiceSelected(node, option) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            )
        }
    }
}

/**
 * One image option. The custom chip ([InNode.ChoiceOption.LOCAL_ID]) runs [onClick] (the picker)
 * while it holds no image or is already chosen; any other tap chooses the option. [type] 1 shows
 * the option's name under the image; [isVideo] marks the image as a video's.
 */
@Composable
fun ImageChoiceChip(
    modifier: Modifier = Modifier,
    node: InNode,
    isVideo: Boolean = false,
    option: InNode.ChoiceOption,
    type: Int = 0,
    isLoading: Boolean = false,
    isSelected: Boolean = false,
    itf: GenerateDialogItf,
    onClick: (() -> Unit)? = null,
) {
    val local = option.id == InNode.ChoiceOption.LOCAL_ID
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The click is disabled while isLoading, so a chip cannot be picked or chosen during an
        // upload.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0x0FFFFFFF))
                .border(2.dp, if (isSelected) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable(enabled = !isLoading) {
                    // Custom chip with no image, or already selected: the picker opens. Custom
                    // chip with an image but not selected: it gets chosen. Other chips are always
                    // chosen. A custom chip with no image and a null onClick passes both tests as
                    // false, so its tap does nothing.
                    if (local && onClick != null && (option.url.isEmpty() || isSelected)) onClick()
                    else if (option.url.isNotEmpty() || !local) itf.onChoiceSelected(node, option)
                },
            contentAlignment = Alignment.Center,
        ) {
            // An image takes precedence over the add icon, so a custom chip that holds a picture
            // shows it instead of the plus.
            if (option.url.isNotEmpty()) {
                LazyImage(option.url, Modifier.fillMaxSize(), contentDescription = option.name)
                if (isVideo) Icon(Icons.Default.PlayArrow, null, tint = Color.White, modifier = Modifier.size(24.dp))
            } else if (local) {
                Icon(Icons.Default.Add, contentDescription = "上传", tint = Color.White, modifier = Modifier.size(24.dp))
            }
            // Drawn last in the Box, so the spinner sits on top of the image or icon.
            if (isLoading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.White)
        }
        // The caption appears only for type 1 with a non-empty name; other types show the image
        // alone.
        if (type == 1 && option.name.isNotEmpty()) {
            Text(option.name, color = Color(0xFFC9CDD4), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
