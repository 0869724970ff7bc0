/*
 * Renders one workflow input node as a header above an input card. The header shows the node's
 * description and, for some node types, a button that passes the node to the dialog interface's
 * onShowAllOptions. The card below is chosen by the node's type. The node, the ComfyuiRp and, for
 * most cards, the GenerateDialogItf are handed down unchanged, so the cards read state and send
 * callbacks through these shared objects.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/**
 * The header and card stack top to bottom and align to the start. The caller's modifier applies to
 * the whole column, while each card gets its own fresh modifier.
 */
@Composable
fun InputNodeItem(
    node: InNode,
    rp: ComfyuiRp,
    itf: GenerateDialogItf,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A node with a parentId gets no header and shows only its card. A node with an empty
        // description gets no header either.
        if (node.description.isNotEmpty() && node.parentId==null) {
            // Collects the cursor node list only while the header is shown, and recomposes when
            // the list changes. Only its first element is compared below.
            val state = rp.cursorInNodes.collectAsStateWithLifecycle().value
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = node.description,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(horizontal = 14.dp)
                        .height(24.dp),
                    style = TextStyle.Default.copy(
                        color = TextSecondary_75787E,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                    )
                )

                // An IMAGE node that is the first entry of cursorInNodes gets no button. Otherwise
                // the condition groups as (CHOICE, IMAGE or IMAGE_FACE with an "image" source and
                // more than 10 distinct option values) or any AUDIO or AUDIO_LIBRARY node. For
                // example, 12 options with 11 distinct values show the button, 12 options with 10
                // distinct values do not, and an AUDIO node shows it even with no options.
                if ((node.inputNodeType==InputNodeType.IMAGE && state.firstOrNull()?.id == node.id )){
                    // 不显示上传icon
                } else // 如果 图片组件的 图片选项超过10个 则显示 切换按钮
                    if ((node.inputNodeType==InputNodeType.CHOICE || node.inputNodeType==InputNodeType.IMAGE || node.inputNodeType == InputNodeType.IMAGE_FACE)
                    && (node.sourceType == "image" && node.options.distinctBy {
                        // 根据该值去重
                        it.value
                    }.size > 10) || (node.inputNodeType==InputNodeType.AUDIO || node.inputNodeType == InputNodeType.AUDIO_LIBRARY)) {
                    // The tappable row sits at the header's right end at the same 24dp height as
                    // the text. Tapping it passes the whole node to onShowAllOptions.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 12.dp)
                            .height(24.dp)
                            .clickable(
                                onClick = { itf.onShowAllOptions(node) }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        LazyImage(
                            R.drawable.icon_total_btn,
                            Modifier.size(16.dp), colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.6f))
                        )
                    }
                }
            }
            // This gap is added only when the header is shown, so nodes without a header start
            // directly with their card.
            Spacer(modifier = Modifier.height(3.dp))
        }
        // FILE_UPLOAD and COMBO both use FileUploadCard, IMAGE and IMAGE_FACE both use
        // ImageUploadCard, and all three audio types use AudioUploadCard. The text and file cards
        // receive no itf.
        when(node.inputNodeType) {
            InputNodeType.TEXT -> {
                TextInputCard(node,rp,Modifier)
            }
            InputNodeType.CHOICE -> {
                // A CHOICE node whose sourceType is "image" renders as a 100dp image card instead
                // of a choice list.
                if (node.sourceType == "image") {
                    ImageUploadCard(node,rp,itf,Modifier.height(100.dp))
                } else{
                    ChoiceInputCard(node,rp,itf,Modifier)
                }
            }
            InputNodeType.FILE_UPLOAD -> {
                FileUploadCard(node,rp,Modifier.height(74.dp))
            }
            InputNodeType.COMBO -> {
                FileUploadCard(node,rp,Modifier.height(74.dp))
            }
            InputNodeType.IMAGE -> {
                ImageUploadCard(node,rp,itf,Modifier.height(100.dp))
            }
            InputNodeType.IMAGE_FACE -> {
                ImageUploadCard(node,rp,itf,Modifier.height(100.dp))
            }
            InputNodeType.VIDEO -> {
                VideoUploadCard(node,rp,itf,Modifier.height(74.dp))
            }
            InputNodeType.AUDIO -> {
                AudioUploadCard(Modifier.height(74.dp),node,rp,itf)
            }
            InputNodeType.AUDIO_QUALITY -> {
                AudioUploadCard(Modifier.height(74.dp),node,rp,itf)
            }
            InputNodeType.AUDIO_LIBRARY -> {
                AudioUploadCard(Modifier.height(74.dp),node,rp,itf)
            }
        }
    }
}
