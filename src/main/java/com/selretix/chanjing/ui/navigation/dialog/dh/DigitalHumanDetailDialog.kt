/*
 * Keeps four pieces of state per route: the SKU list, the picked SKU id, the resolved result and
 * an error text. All four are reset when `check` changes. One effect loads the SPU's SKUs and may
 * replace the picked id. A second effect, keyed on the derived selection, resolves it through `rp`
 * whenever the pick changes. The title shows the resolved name, else the error, else nothing. 创建视频
 * is enabled only while a resolved result exists. The host must be a FragmentActivity, because the
 * cast throws otherwise.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.nav.DigitalHumanDetailCheck
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.buttonBackground
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.theme.Background_171B22
import kotlinx.coroutines.CancellationException

/**
 * 公共数字人详情弹窗：名称、造型（SKU）列表与“创建视频”。A route with an spuId lists that person's
 * appearances (dp_spu/common_person_detail); the picked SKU, else the route's personId, is resolved
 * to the runtime person, which 创建视频 hands to [onCreate] once the user is logged in.
 */
@Composable
fun DigitalHumanDetailDialog(
    check: DigitalHumanDetailCheck,
    rp: DigitalHumanRp,
    onCreate: (DigitalHumanDialogResult) -> Unit,
) {
    val activity = LocalActivity.current as FragmentActivity
    // An unknown or malformed scene name makes `valueOf` throw. `runCatching` turns that into
    // `DEFAULT`.
    val scene = remember(check.requestScene) {
        runCatching { DigitalHumanRequestScene.valueOf(check.requestScene) }.getOrDefault(DigitalHumanRequestScene.DEFAULT)
    }
    // Keying on `check` means a new route starts with an empty list, its own initial SKU, and no
    // result or error.
    var skus by remember(check) { mutableStateOf<List<PublicDigitalHumanSkuPojo>>(emptyList()) }
    var skuId by remember(check) { mutableStateOf(check.initialSkuId) }
    var result by remember(check) { mutableStateOf<DigitalHumanDialogResult?>(null) }
    var error by remember(check) { mutableStateOf<String?>(null) }

    // The appearances of the route's SPU; the route's SKU stays picked when it is one of them.
    LaunchedEffect(check) {
        // Without an spuId, no SKU row is shown. The selection then comes only from `initialSkuId`
        // or `personId`.
        val spuId = check.spuId ?: return@LaunchedEffect
        try {
            val list = rp.loadSpuVariants(spuId)
            skus = list
            // For example, if the list is [A, B] and the initial SKU is C, A is picked. An empty
            // list clears `skuId`, so the selection falls back to the route's `personId`.
            if (list.none { it.skuId == skuId }) skuId = list.firstOrNull()?.skuId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = errorMessageOr("数字人详情加载失败", e)
        }
    }

    // The picked appearance (or the route's person) as the runtime person 创建视频 uses.
    val selection = skuId?.let { DigitalHumanSelection.Public(PublicSelection(it, check.spuId), MediaTab.RECOMMEND) }
        ?: check.personId?.let { DigitalHumanSelection.Runtime(it, null) }
    // Restarts whenever the derived selection changes. Clearing `result` first disables the button
    // while the new pick resolves, so a stale person cannot be handed on.
    LaunchedEffect(selection) {
        result = null
        if (selection == null) return@LaunchedEffect
        try {
            result = rp.resolveSelection(selection, scene)
            // A successful resolve also clears an error left by the SKU load.
            error = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = errorMessageOr("数字人详情加载失败", e)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Background_171B22)
            .navigationBarsPadding()
            .padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An error only shows when there is no resolved result. If a SKU load fails while an older
        // result exists, the title still shows that result's name.
        Text(
            text = result?.pojo?.name ?: error ?: "",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color(0xFFF7F8FA),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // SKU ids key the row, so they must be unique within the list.
            items(skus, key = { it.skuId }) { sku ->
                Image(
                    painter = rememberAsyncImagePainter(model = sku.picUrl),
                    contentDescription = sku.name,
                    modifier = Modifier
                        .size(width = 120.dp, height = 160.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(2.dp, if (sku.skuId == skuId) Color(0xFFFF7752) else Color.Transparent, RoundedCornerShape(8.dp))
                        .throttleClickable { skuId = sku.skuId },
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 20.dp)
                .buttonBackground(result != null)
                .throttleClickable(enabled = result != null) {
                    // The click is reported before the login check, and only when the route
                    // supplies a non-empty `from`.
                    if (check.from.isNotEmpty()) reportEvent(SimpleReport.pubHumanDetailDialogClick(check.from))
                    // The result is captured at tap time. This value is what reaches `onCreate`,
                    // even if `result` changes while the login check is running.
                    val created = result ?: return@throttleClickable
                    activity.checkLoginAndDo { onCreate(created) }
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "创建视频",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
    }
}
