/*
 * Supplies the reference selector's fixed icons, labels and grid placeholders as small private
 * composables, each drawing one hard-coded element with no parameters or state. Some are
 * extensions on RowScope or LazyGridItemScope, so they can only be called inside a Row or a lazy
 * grid item, though their bodies use nothing from that scope.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R

@Composable
private fun CloseMaterialIcon() {
    // The content description is what screen readers announce for this white 20dp close icon.
    Icon(
        painterResource(R.drawable.icon_close),
        contentDescription = "关闭素材选择",
        modifier = Modifier.size(20.dp),
        tint = Color.White
    )
}

@Composable
private fun CaptureMaterialIcon() {
    Icon(
        painterResource(R.drawable.icon_camera_inside),
        contentDescription = "拍摄素材",
        modifier = Modifier.size(24.dp),
        tint = Color.White
    )
}

@Composable
private fun TakePhotoText() { Text("拍照") }

@Composable
private fun RecordVideoText() { Text("录制视频") }

@Composable
private fun androidx.compose.foundation.layout.RowScope.SystemAlbumText() {
    // Opaque light-blue ARGB colour (alpha FF) sets this label apart from the default-coloured
    // texts.
    Text("系统相册", color = Color(0xFF77B7FF))
}

@Composable
private fun LazyGridItemScope.LoadingIndicatorItem() {
    // Width filling plus centre alignment centres the 24dp spinner across the cell; 24dp padding
    // on each side makes the cell 72dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.RetryLoadFailedText() { Text("加载失败，重试") }

@Composable
private fun CloseShapeIcon() {
    // Same drawable, size and tint as CloseMaterialIcon; only the content description differs, so
    // screen readers can tell the two close actions apart.
    Icon(
        painter = painterResource(R.drawable.icon_close),
        contentDescription = "关闭造型选择",
        modifier = Modifier.size(20.dp),
        tint = Color.White
    )
}

@Composable
private fun LazyGridItemScope.EmptyDigitalHumanText() {
    // 40dp above and below gives the empty-state message room in the grid; the grey is fixed
    // rather than taken from the theme.
    Text(
        "暂无数字人",
        modifier = Modifier.padding(vertical = 40.dp),
        color = Color(0xFF75787E)
    )
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.RetryText() { Text("重试") }
