/*
 * Shows the rules page for an activity. The page has a top bar with a close icon and the activity
 * title, and a scrolling body that renders the activity's rules as styled HTML. The activity id
 * comes from the navigation argument and is passed to a view model obtained through Koin. The
 * screen redraws whenever that view model's activityInfo flow emits, and until data arrives the
 * title and body stay blank because each falls back to an empty string. Both the system back
 * gesture and the close icon pop the back stack.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.ComfyuiCnyRule
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.comfyui.vm.CnyRp

import org.koin.compose.viewmodel.koinViewModel
import timber.log.Timber

@Composable
fun CnyRuleScreen(rule: ComfyuiCnyRule) {
    val nav = localNavController.current
    // Intercepts system back so it does the same thing as the close icon, popping one entry off
    // the navigation stack.
    BackHandler { nav.popBackStack() }

    val vmStoreOwner = LocalViewModelStoreOwner.current
    // The view model is tied to this owner explicitly, so composing without one fails immediately
    // with an IllegalStateException instead of creating an unscoped view model.
    if (vmStoreOwner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }

    // Because it is scoped to the current store owner, the same CnyRp instance is returned across
    // recompositions for as long as that owner lives.
    val vm: CnyRp = koinViewModel(
        viewModelStoreOwner = vmStoreOwner,
    )
    // Keyed on rule, so the load runs on first composition and again only when a rule that is not
    // equal to the previous one is passed, not on every recomposition.
    LaunchedEffect(rule) {
        vm.update2026ActivityInfo(rule.activityId)
    }
    // 转化成compposeState
    val activityInfo by vm.activityInfo.collectAsStateWithLifecycle()
    // Logs each new value of activityInfo; the effect restarts only when the collected value
    // changes.
    LaunchedEffect(activityInfo) {
        Timber.d("看看activityInfo: $activityInfo")
    }
    // The gradient goes from peach at the top to white at about 23% of the height, then stays
    // white. The background is applied before the inset padding, so it also fills behind the
    // status and navigation bars.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0f to Color(0xFFFFD7BF),
                    0.23461f to Color.White,
                    1f to Color.White
                )
            )
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The body column below takes weight(1f), so it fills the height left under the fixed bar
        // and scrolls on its own while the bar stays in place.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon and the title are aligned independently inside this 44dp box, so the title
            // stays centered no matter how wide the icon is.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // 返回键
                LazyImage(
                    R.mipmap.icon_close_2,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 14.dp)
                        .size(24.dp)
                        .throttleClickable(onClick = { nav.popBackStack() }),
                    scale = ContentScale.FillWidth,
                    aspectRatio = 1.0684f,
                    colorFilter = ColorFilter.tint(Color(0xFF1D2129)),
                )

                // 居中标题
                Text(
                    text = activityInfo?.activityInfo?.title ?: "",
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = Color(0xFF1D2129),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 22.sp,
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                )

            }
            // 主要内容，rule
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Any missing level of the nested data yields an empty string, which renders as an
                // empty Text.
                val originalStr = activityInfo?.activityInfo?.rules ?: ""

                // Escaped sequences left as literal text are turned into real brackets and
                // ampersands first, so encoded paragraph tags can be matched afterwards. Empty
                // paragraphs and paragraph boundaries must be rewritten before the bare tags are
                // stripped, or they would never match. For example, "<p>A</p><p>B</p>" becomes
                // "<p>A<br><br>B</p>" and then "A<br><br>B".
                val rulesStr = originalStr.replace("\\u003c", "<")
                    .replace("\\u003e", ">")
                    .replace("\\u0026", "&")
                    .replace("<p><br></p>", "<br>")
                    .replace("</p><p>", "<br><br>")
                    .replace("<p>", "")
                    .replace("</p>", "")
                    .trim()

                // Parses the remaining tags into styled spans, and any links are drawn underlined.
                val content = AnnotatedString.fromHtml(
                    rulesStr,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                )

                // The bottom padding sits inside the scrolling area, so the last line can be
                // scrolled up clear of the screen edge.
                Text(
                    text = content,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 34.dp),
                    style = TextStyle(
                        color = Color(0xFF1D2129),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 22.5.sp,
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                )

            }

        }

    }
}
