/*
 * Builds a modal bottom sheet for a create-request form, plus a reusable layout for sheet bodies.
 * The layout stacks a background image under a header and horizontally padded content. The sheet
 * reads its form from a Koin-provided view model as lifecycle-aware state. It passes that state,
 * the interface object and the callbacks to a content composable. One flag, skipPartiallyExpanded,
 * controls both whether outside dismiss requests are honoured and whether the content is marked
 * busy.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowCreateReqItf
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import org.koin.compose.viewmodel.koinViewModel

/**
 * Declared on ColumnScope, so it can only be called from inside a column; the box wraps its
 * content, so the total height is set by the header and content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.bottomSheetScaffoldContent(
    title: String,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // 背景仍需 anchored 到整个“内容区”（含 title）
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the image to the box without taking part in measuring it, so the
        // background stretches to the column's height instead of setting it.
        LazyImage(
            model = R.drawable.bg_cs_25,
            modifier = Modifier.matchParentSize()
        )

        // 内容：包含 header + content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is outside the inner padded column, so it spans the full width while the
            // content is inset 14 dp on each side.
            ResolutionSheetHeader(title, onDismiss)

            // Dialog 内容左右 padding
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HotFollowCreateReqSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    skipPartiallyExpanded: Boolean = false,
    rp: HotFollowCreateReqRp = koinViewModel(),
    itf: HotFollowCreateReqItf? = null,
) {
    val form = rp.form
    // The State object itself is passed down, so the form is read inside the content composable
    // rather than here.
    val displayForm = form.collectAsStateWithLifecycle()

    // The sheet starts in the Hidden value.
    val sheetState = rememberBottomSheetState(SheetValue.Hidden, defaultSheetValues)

    // Keyed on both inputs so the lambda is rebuilt when either changes. While
    // skipPartiallyExpanded is true, the sheet's own dismiss requests do nothing, but the
    // content's close action still calls onDismiss directly.
    val onDismissRequest = remember(skipPartiallyExpanded, onDismiss) {
        { if (!skipPartiallyExpanded) onDismiss() }
    }

    // With dragHandle set to null, no handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color(0xFF171B22),
        dragHandle = null,
    ) {
        // With a null itf the sheet still opens but its body is empty.
        if (itf != null) {
            // busy takes the same flag that blocks dismiss requests, so while the content is busy
            // the sheet cannot be dismissed from outside.
            HotFollowCreateReqSheetContent(
                state = displayForm,
                itf = itf,
                rp = rp,
                busy = skipPartiallyExpanded,
                onSubmit = onConfirm,
                onClose = onDismiss,
            )
        }
    }
}
