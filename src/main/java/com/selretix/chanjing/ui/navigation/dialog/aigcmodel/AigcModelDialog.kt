/*
 * Shows a bottom sheet for picking an AIGC model and returns the chosen model to the caller.
 * AigcModelDialog gets the navigator, the result event bus and a view model, loads models for the
 * requested source and model type, and passes the list to AigcModelListContent.
 * AigcModelListContent draws a header, then either an empty-state text or a lazy list of
 * AigcModelRow items. Tapping a row sends that model through the result bus under check.resultKey
 * and then pops the sheet, while the close button only pops. No selection state is stored: a row
 * is highlighted when its id equals the preselected id, and only while that id is still in the
 * current list.
 */
package com.selretix.chanjing.ui.navigation.dialog.aigcmodel

import coil3.request.crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.LocalResultEventBus
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.BtnBgSecondColor
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import org.koin.compose.viewmodel.koinViewModel

/**
 * Bottom sheet listing the AIGC models available for the given source and model type.
 */
@Composable
fun AigcModelDialog(check: AigcModelCheck) {
    val navigator = localNavController.current
    val resultEventBus = LocalResultEventBus.current
    val rp: AigcModelCheckRp = koinViewModel()
    // The list is collected with lifecycle awareness, and every new list recomposes the sheet and
    // recomputes selectedId below.
    val models by rp.models.collectAsStateWithLifecycle()

    // The effect restarts only when source or modelType changes, so a change to selectedModelId or
    // resultKey alone never triggers a reload.
    LaunchedEffect(check.source, check.modelType) {
        // The skip check below compares this config with the stored one using ==, so it depends on
        // how the value returned here defines equality.
        val cfg = buildSourceConfig(check.source, check.modelType)
        // The view model can outlive this sheet, so an identical config with a non-empty list skips
        // the reload and keeps the list already loaded for that source and model type.
        if (rp.sourceConfig.value == cfg && rp.models.value.isNotEmpty()) return@LaunchedEffect
        // The config is stored before the request. If that request yields an empty list, the next
        // open with the same config still reloads, because the skip also requires a non-empty
        // list.
        rp.sourceConfig.value = cfg
        rp.requestModels(cfg)
    }

    // Only keep the preselected id while it is still in the list.
    val selectedId = remember(models, check.selectedModelId) {
        // With selectedModelId "a" and models [b, c], this gives null and no row is highlighted.
        // Because models is a remember key, the id is checked again each time a new list arrives.
        check.selectedModelId?.takeIf { id -> models.any { it.id == id } }
    }

    // The title comes from a config built with a null model type, and it is rebuilt on every
    // recomposition. A row click sends the result first and only then pops the sheet.
    AigcModelListContent(
        title = buildSourceConfig(check.source, null).title,
        models = models,
        selectedModelId = selectedId,
        onModelClick = { model ->
            resultEventBus.sendResult(
                check.resultKey,
                model,
            )
            navigator.popBackStack()
        },
        onClose = { navigator.popBackStack() },
    )
}

/**
 * Holds no state of its own: the list, the selection and both callbacks come from the caller, so
 * the same content can be driven by any data source.
 */
@Composable
fun AigcModelListContent(
    title: String,
    models: List<AigcModel>,
    selectedModelId: String?,
    onModelClick: (AigcModel) -> Unit,
    onClose: () -> Unit,
) {
    // Height wraps the content but is capped at 560dp. Because navigationBarsPadding comes after
    // background, the dark fill reaches under the navigation bar while the content stays above it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = 560.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Background_171B22)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize makes the image fill the Box without changing its measured size. Being
        // declared first, it draws behind the Column.
        LazyImage(
            R.drawable.bg_bottom_sheet_cjd,
            modifier = Modifier.matchParentSize(),
        )

        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            AigcModelSheetHeader(title = title, onClose = onClose)

            // Any empty list shows a fixed 220dp placeholder instead of the LazyColumn.
            if (models.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "暂无可用模型",
                        style = TextStyle.Default.copy(
                            color = TextAuxiliary_75787E,
                            fontSize = 14.sp,
                        ),
                    )
                }
            } else {
                // The LazyColumn gets its height limit from the 560dp cap on the outer Box, so it
                // scrolls once the rows outgrow that space.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 14.dp),
                ) {
                    // Rows are keyed by position. Each row wraps its click in
                    // rememberThrottleClick before handing it to the row.
                    items(models) { model ->
                        AigcModelRow(
                            model = model,
                            selected = model.id == selectedModelId,
                            onClick = rememberThrottleClick { onModelClick(model) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun AigcModelSheetHeader(
    title: String,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24dp spacer sits opposite the close button so the weighted title stays close to the
        // horizontal center.
        Spacer(Modifier.size(24.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = titleStyle,
        )
        // The close tap is throttled in the same way as the row taps.
        IconButton(onClick = rememberThrottleClick(onClick = onClose), modifier = Modifier.size(40.dp)) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = TextSecondary_75787E,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}

@Composable
private fun AigcModelRow(
    model: AigcModel,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clip comes before background, so the highlight has rounded corners. throttleClickable comes
    // before padding, so the padded area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (selected) BtnBgSecondColor else Color.Transparent,
            )
            .throttleClickable(onClick = onClick)
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            LazyImage(
                model.modelCover,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                scale = ContentScale.Crop,
                requestBuilder = { crossfade(true) },
            )
            // The badge is drawn at the top-end corner over the cover. A minVipLevel of 20 or more
            // shows it; 19 does not.
            if (model.minVipLevel >= 20) {
                LazyImage(
                    R.drawable.icon_sr_vip,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(20.dp, 15.dp),
                )
            }
        }

        Spacer(Modifier.width(8.dp))

        // weight(1f) gives the text column all width left after the cover and the check mark,
        // which lets the name and description ellipsize before reaching the mark.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = model.name,
                    style = nameStyle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The NEW tag has a fixed 31x16dp size and sits right after the name, spaced 4dp
                // by the Row.
                if (model.isNew) {
                    Box(
                        modifier = Modifier
                            .size(31.dp, 16.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0xFF077C60)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "NEW",
                            style = TextStyle.Default.copy(
                                color = TextImportant_F7F8FA,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(400),
                            ),
                        )
                    }
                }
            }
            Spacer(Modifier.height(2.dp))
            Text(
                text = model.modelDesc,
                style = descStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The check mark appears only on the row whose id matched selectedModelId. Unselected rows
        // leave that trailing space empty.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(TextImportant_F7F8FA),
                contentAlignment = Alignment.Center,
            ) {
                LazyImage(
                    R.drawable.ic_checked,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(Background_080C14),
                )
            }
        }
    }
}

/**
 * The text styles are built once at file level and shared by every header and row.
 */
private val titleStyle = TextStyle.Default.copy(
    color = TextImportant_F7F8FA,
    fontSize = 16.sp,
    fontWeight = FontWeight(500),
    lineHeight = 24.sp,
)

private val nameStyle = TextStyle.Default.copy(
    color = TextImportant_F7F8FA,
    fontSize = 15.sp,
    fontWeight = FontWeight(500),
)

private val descStyle = TextStyle.Default.copy(
    color = TextSecondary_75787E,
    fontSize = 12.sp,
    fontWeight = FontWeight(400),
)
