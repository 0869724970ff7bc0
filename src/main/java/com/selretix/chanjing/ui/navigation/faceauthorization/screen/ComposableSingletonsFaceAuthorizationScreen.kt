/*
 * Holds fixed pieces of UI for the face authorization screen. Each piece is stored once as a
 * composable lambda on a singleton object, so every caller reuses the same instance. None of the
 * lambdas keeps state or reads input beyond its receiver, so they can be used in any order. The
 * receiver type decides which slot each fits: plain lambdas for titles and dialog text, RowScope
 * ones for button content, a LazyItemScope one for a list item, and SubcomposeAsyncImageScope ones
 * for Coil's loading and error states.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

// Shared composable lambdas used by the face authorization screen.
internal object ComposableSingletonsFaceAuthorizationScreenKt {

    /**
     * It has no receiver, so it fits title slots that take a plain composable rather than row
     * content.
     */
    val authorizationTitle: @Composable () -> Unit = {
        Text("\u672c\u4eba\u5f62\u8c61\u6388\u6743")
    }

    val closeButtonLabel: @Composable RowScope.() -> Unit = {
        Text("\u5173\u95ed")
    }

    val finishAndReturnLabel: @Composable RowScope.() -> Unit = {
        Text("\u5b8c\u6210\u5e76\u8fd4\u56de")
    }

    val continueQueryLabel: @Composable RowScope.() -> Unit = {
        Text("\u7ee7\u7eed\u67e5\u8be2")
    }

    val reenterLabel: @Composable RowScope.() -> Unit = {
        Text("\u91cd\u65b0\u5f55\u5165")
    }

    val continueQueryOriginalLabel: @Composable RowScope.() -> Unit = {
        Text("\u7ee7\u7eed\u67e5\u8be2\u539f\u7533\u8bf7")
    }

    /**
     * It holds the same string literal as reenterLabel and reenterDialogConfirmLabel, yet each of
     * the three is a distinct lambda object.
     */
    val reenterOriginalLabel: @Composable RowScope.() -> Unit = {
        Text("\u91cd\u65b0\u5f55\u5165")
    }

    val refetchLabel: @Composable RowScope.() -> Unit = {
        Text("\u91cd\u65b0\u83b7\u53d6")
    }

    val reshootLabel: @Composable RowScope.() -> Unit = {
        Text("\u91cd\u65b0\u62cd\u6444")
    }

    val shootOnlineLabel: @Composable RowScope.() -> Unit = {
        Text("\u5728\u7ebf\u62cd\u6444")
    }

    val uploadVideoLabel: @Composable RowScope.() -> Unit = {
        Text("\u4e0a\u4f20\u6388\u6743\u89c6\u9891")
    }

    val loadMoreLabel: @Composable RowScope.() -> Unit = {
        Text("\u52a0\u8f7d\u66f4\u591a")
    }

    val refreshRecordsLabel: @Composable RowScope.() -> Unit = {
        Text("\u5237\u65b0\u6388\u6743\u8bb0\u5f55")
    }

    /**
     * This is a trailing item for a lazy list. Its only effect is 16 dp of vertical space, and it
     * sets no width.
     */
    val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val reenterDialogConfirmLabel: @Composable RowScope.() -> Unit = {
        Text("\u91cd\u65b0\u5f55\u5165")
    }

    val reenterDialogBackLabel: @Composable RowScope.() -> Unit = {
        Text("\u8fd4\u56de")
    }

    val reenterDialogTitle: @Composable () -> Unit = {
        Text("\u91cd\u65b0\u5f55\u5165\u672c\u4eba\u6388\u6743")
    }

    val reenterDialogText: @Composable () -> Unit = {
        Text("\u91cd\u65b0\u5f55\u5165\u4f1a\u521b\u5efa\u4e00\u4efd\u65b0\u7533\u8bf7\uff0c\u4e0d\u4f1a\u53d6\u6d88\u539f\u7533\u8bf7\u3002\u539f\u7533\u8bf7\u4ecd\u53ef\u5728\u6211\u7684\u6388\u6743\u4e2d\u67e5\u770b\u3002")
    }

    /**
     * It reads the error color from MaterialTheme at composition time, so the label follows
     * whatever color scheme the enclosing theme provides. It is the only lambda here that takes
     * its color from the theme.
     */
    val revokeDialogConfirmLabel: @Composable RowScope.() -> Unit = {
        Text("\u64a4\u9500\u6388\u6743", color = MaterialTheme.colorScheme.error)
    }

    val revokeDialogCancelLabel: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88")
    }

    val revokeDialogTitle: @Composable () -> Unit = {
        Text("\u662f\u5426\u64a4\u9500\u6388\u6743\uff1f")
    }

    val revokeDialogText: @Composable () -> Unit = {
        Text("\u64a4\u9500\u540e\uff0c\u6b64\u6388\u6743\u5c06\u4e0d\u80fd\u7ee7\u7eed\u7528\u4e8e\u65b0\u7684\u521b\u4f5c\u6838\u9a8c\u3002")
    }

    /**
     * It sets only the font size, 12 sp. Color and the rest of the style come from the surrounding
     * text style.
     */
    val revokeButtonLabel: @Composable RowScope.() -> Unit = {
        Text("\u64a4\u9500", fontSize = 12.sp)
    }

    // Placeholder shown while the preview image is loading.
    val previewLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The Loading state argument is ignored. The box fills the image bounds and centers
            // one fixed line of text in a hard-coded color at 12 sp.
            Text("\u52a0\u8f7d\u4e2d", color = Color(0xFFC9CDD4), fontSize = 12.sp)
        }
    }

    // Placeholder shown when the preview image fails to load.
    val previewError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // This mirrors previewLoading with the same color and size. The Error state's details
            // are never read, so every load failure shows the same text.
            Text("\u6682\u65e0\u9884\u89c8", color = Color(0xFFC9CDD4), fontSize = 12.sp)
        }
    }
}
