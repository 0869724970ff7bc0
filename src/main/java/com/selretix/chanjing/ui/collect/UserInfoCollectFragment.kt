/*
 * Renders a one-page questionnaire in Jetpack Compose: five single-choice sections stacked in a
 * scrolling list above a submit button. UserInfoCollectScreen passes the same
 * UserCollectInfoViewState to every section and routes each section's callbacks to the matching
 * model update method, so these composables hold no state of their own. Each section turns a fixed
 * list of labels into a three-column grid of ChannelOptionItem cells. A cell is marked selected
 * when its label equals that section's state field. Some choices reveal an OtherInputField, which
 * is bound to a separate free-text field of the state.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws one selectable cell at a fixed 40dp height and swaps its background and text colors on the
 * selected flag. It keeps no state, so the highlight changes only after the caller's state changes
 * and recomposes it.
 */
@Composable
fun ChannelOptionItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Passing null for both interactionSource and indication makes the cell clickable without a
    // ripple or pressed feedback.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(
                color = if (selected) Color(0xFFFB6A3C) else Color(0xFFF5F5F5),
                shape = MaterialTheme.shapes.small
            )
            .clickable(interactionSource = null, indication = null) { onClick() }
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Long labels wrap to two lines, and anything beyond is cut off because the cell height
        // does not grow.
        Text(
            text = label,
            color = if (selected) Color.White else Color.Black,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
/**
 * Shows the acquisition-channel question. Typed text for the last option goes into otherChannel
 * and does not replace channelCategoryContent.
 */
@Composable
fun ChannelSelectionSection(
    state: UserCollectInfoViewState,
    onChannelChange: (String) -> Unit,
    onOtherChannelChange: (String) -> Unit
) {
    val options = listOf(
        "蝉妈妈", "B站up主", "公众号文章", "社群", "AI网站",
        "短视频平台（抖音/快手等）", "小红书", "搜索引擎（百度/bing等）",
        "朋友介绍", "其他（必须填写）"
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "请问您了解蝉镜的渠道是：（必选、单选）",
            modifier = Modifier.padding(top = 22.dp, bottom = 12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        // The grid sits inside the screen's LazyColumn, and Compose rejects a vertically scrolling
        // child measured with unbounded height, so heightIn(max) gives it a finite limit. With 10
        // options in 3 columns there are 4 rows: 4 × 40dp + 3 × 8dp spacing = 184dp, under the
        // 200dp cap.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.heightIn(max = 200.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selection is plain string equality, so the model must store these exact label
            // literals; an empty or unknown value highlights no cell.
            items(options) { option ->
                ChannelOptionItem(
                    label = option,
                    selected = state.channelCategoryContent == option,
                    onClick = {
                        onChannelChange(option)
                    }
                )
            }
        }

        // Compares against the same literal as the last entry of options; the two must stay
        // identical for the text field to appear.
        if (state.channelCategoryContent == "其他（必须填写）") {
            Spacer(modifier = Modifier.height(8.dp))
            OtherInputField(
                hint = "请输入您了解蝉镜的渠道",
                value = state.otherChannel,
                onValueChange = onOtherChannelChange
            )
        }
    }
}

/**
 * Shows the industry question, using one of two option lists chosen by isEcommerce, which the
 * screen derives from the industry-type answer.
 */
@Composable
fun IndustrySection(
    state: UserCollectInfoViewState,
    isEcommerce: Boolean,
    onIndustryChange: (String) -> Unit,
    onOtherIndustryChange: (String) -> Unit
) {
    // The list is picked on every recomposition, so switching the industry type swaps the cells at
    // once; a stored industry that is not in the current list shows no highlighted cell.
    val options = if (isEcommerce) {
        listOf(
            "日用百货", "母婴用品", "医药保健", "宠物用品", "食品饮料",
            "家具建材", "服饰内衣", "美妆护肤", "运动户外", "珠宝饰品",
            "家居家纺", "3C数码", "厨卫家电", "玩具乐器", "图书教育",
            "其他（必须填写）"
        )
    } else {
        listOf(
            "服务商/MCN", "法律服务", "汽车汽配", "应用软件（平台）",
            "咨询服务", "金融财税", "游戏", "连锁门店",
            "房地产", "旅游文创", "政务与公共服务", "三农",
            "传媒与娱乐", "本地生活", "教育教培", "情感服务",
            "其他（必须填写）"
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "请问您的行业是：（必选、单选）",
            modifier = Modifier.padding(top = 22.dp, bottom = 12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        // Both lists need 6 rows, since 16 or 17 options over 3 columns round up to 6. That gives
        // 6 × 40dp + 5 × 8dp = 280dp, within the 300dp cap.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.heightIn(max = 300.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(options) { option ->
                ChannelOptionItem(
                    label = option,
                    selected = state.industryCategoryContent == option,
                    onClick = {
                        onIndustryChange(option)
                    }
                )
            }
        }

        // Both lists end with this same label, so one check serves either list.
        if (state.industryCategoryContent == "其他（必须填写）") {
            Spacer(modifier = Modifier.height(8.dp))
            OtherInputField(
                hint = "请输入您的行业",
                value = state.otherIndustry,
                onValueChange = onOtherIndustryChange
            )
        }
    }
}

/**
 * Shows the two-way industry-type choice; its answer decides which list IndustrySection renders.
 */
@Composable
fun IndustryTypeSection(
    state: UserCollectInfoViewState,
    onIndustryTypeChange: (String) -> Unit
) {
    val options = listOf("电商类", "非电商类")

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "请问您所在的行业类型是：（必选、单选）",
            modifier = Modifier.padding(top = 22.dp, bottom = 12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        // Two options fill a single 40dp row, inside the 100dp limit.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.heightIn(max = 100.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(options) { option ->
                ChannelOptionItem(
                    label = option,
                    selected = state.industryTypeCategoryContent == option,
                    onClick = {
                        onIndustryTypeChange(option)
                    }
                )
            }
        }
    }
}

/**
 * Shows whatever value the caller passes and reports edits through onValueChange, so typed
 * characters appear only once the caller writes them back into state.
 */
@Composable
fun OtherInputField(
    hint: String,
    value: String,
    onValueChange: (String) -> Unit
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = Color.Black,
            fontSize = 14.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        color = Color(0xFFF5F5F5),
                        shape = MaterialTheme.shapes.small
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint is drawn only while the value is empty. It shares the Box with the real
                // text field, so both sit at CenterStart.
                if (value.isEmpty()) {
                    Text(
                        text = hint,
                        color = Color.Gray,
                        fontSize = 14.sp
                    )
                }
                // The decoration box must call innerTextField, or the editable text and cursor are
                // not drawn.
                innerTextField()
            }
        }
    )
}

/**
 * Follows the same pattern for the purpose question; its title uses 16sp where the other section
 * titles use 14sp.
 */
@Composable
fun PurposeSection(
    state: UserCollectInfoViewState,
    onPurposeChange: (String) -> Unit,
    onOtherPurposeChange: (String) -> Unit
) {
    val options = listOf(
        "电商带货", "获取客源", "广告投放", "打造个人IP", "私域引流",
        "课程制作", "运营矩阵账号", "营销宣传", "其他（必须填写）"
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "请问您使用蝉镜创作的目的是：（必选、单选）",
            modifier = Modifier.padding(top = 22.dp, bottom = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        // Nine options give 3 rows: 3 × 40dp + 2 × 8dp = 136dp, under 200dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.heightIn(max = 200.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(options) { option ->
                ChannelOptionItem(
                    label = option,
                    selected = state.purposeCategoryContent == option,
                    onClick = {
                        onPurposeChange(option)
                    }
                )
            }
        }

        if (state.purposeCategoryContent == "其他（必须填写）") {
            Spacer(modifier = Modifier.height(8.dp))
            OtherInputField(
                hint = "请输入您的目的",
                value = state.otherPurpose,
                onValueChange = onOtherPurposeChange
            )
        }
    }
}

/**
 * Shows the team-scale question. Unlike the other sections, its text field is shown for every
 * choice except one, not for a trailing "other" option.
 */
@Composable
fun TeamScaleSection(
    state: UserCollectInfoViewState,
    onTeamScaleChange: (String) -> Unit,
    onOtherTeamScaleChange: (String) -> Unit
) {
    val options = listOf("5人以内", "5-20人", "20人以上", "个人")

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "请问您的组织规模：（必填）",
            modifier = Modifier.padding(top = 22.dp, bottom = 12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        // Four options take 2 rows: 2 × 40dp + 8dp = 88dp, inside 100dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.heightIn(max = 100.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(options) { option ->
                ChannelOptionItem(
                    label = option,
                    selected = state.teamScaleCategoryContent == option,
                    onClick = {
                        onTeamScaleChange(option)
                    }
                )
            }
        }

        // 选择了非个人的规模时需填写企业名称
        if (state.teamScaleCategoryContent != "个人" && state.teamScaleCategoryContent.isNotEmpty()) {
            // The isNotEmpty check keeps the field hidden before any choice, since an empty string
            // would otherwise pass the inequality against "个人". For example, "5-20人" shows the
            // field, while "个人" or "" hides it.
            Spacer(modifier = Modifier.height(8.dp))
            OtherInputField(
                hint = "请输入您的企业名称",
                value = state.otherTeamScale,
                onValueChange = onOtherTeamScaleChange
            )
        }
    }
}

/**
 * Reads no state from the model itself; the caller must pass a new state on each change so the
 * sections recompose with the new selections.
 */
@Composable
fun UserInfoCollectScreen(
    model: UserCollectInfoViewModel,
    state: UserCollectInfoViewState
) {
    // 各区块直接读取传入的 state，在同一次组合中生效
    val currentState = state

    // Padding comes before background in the chain, so the white fill covers only the area inside
    // the 12dp inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list the height left over after the button, which keeps the button
        // pinned at the bottom while the sections scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                ChannelSelectionSection(
                    state = currentState,
                    onChannelChange = { model.updateChannelCategory(it) },
                    onOtherChannelChange = { model.updateOtherChannel(it) }
                )
            }

            item {
                TeamScaleSection(
                    state = currentState,
                    onTeamScaleChange = { model.updateTeamScaleCategory(it) },
                    onOtherTeamScaleChange = { model.updateOtherTeamScale(it) }
                )
            }

            // Industry type sits above industry because the industry list depends on it.
            item {
                IndustryTypeSection(
                    state = currentState,
                    onIndustryTypeChange = { model.updateIndustryTypeCategory(it) }
                )
            }

            item {
                // Any value other than the exact e-commerce label, including the empty string
                // before a choice, yields the non-e-commerce list.
                IndustrySection(
                    state = currentState,
                    isEcommerce = currentState.industryTypeCategoryContent == "电商类",
                    onIndustryChange = { model.updateIndustryCategory(it) },
                    onOtherIndustryChange = { model.updateOtherIndustry(it) }
                )
            }

            item {
                PurposeSection(
                    state = currentState,
                    onPurposeChange = { model.updatePurposeCategory(it) },
                    onOtherPurposeChange = { model.updateOtherPurpose(it) }
                )
            }
        }

        // The button is always enabled and calls submit through a method reference with no
        // arguments.
        Button(
            onClick = model::submit,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFB6A3C)
            ),
        )  {
            Text(text = "提交")
        }
    }
}
