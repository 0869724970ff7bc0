/*
 * Builds two Compose screens. The about page shows a logo, a version label and two cards of
 * tappable rows. The record-info page shows one text block taken from a RecordInfo, with an
 * optional underlined segment and an optional link. Both screens use a private top bar whose back
 * button pops the navigation stack. Each card lays out its rows with dividers between neighbours,
 * and every row runs its own action when tapped.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.RecordInfo
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable

// ─────────────────────────────────────────────────────────────────────────────
// About Us
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun AboutUsScreen() {
    // Both the top bar's back button and the second card's rows pop the back stack through this
    // controller.
    val navigator = localNavController.current
    // The cast requires the screen to be hosted in a FragmentActivity; a null or differently typed
    // activity makes it throw during composition.
    val activity  = LocalActivity.current as FragmentActivity

    // The dark colour is set on the Scaffold container and again on the Column, so the scrolled
    // area matches the space behind the top bar.
    Scaffold(
        topBar       = { AboutUsTopBar("关于我们", onBack = { navigator.popBackStack() }, onLongClick = {}) },
        containerColor = Color(0xFF080C14),
    ) { padding ->
        Column(
            modifier            = Modifier
                .fillMaxSize()
                .background(Color(0xFF080C14))
                .padding(top = padding.calculateTopPadding())
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spacers and the fixed-height version text give the header a fixed vertical
            // layout of 26dp, a 100dp logo, 2dp, 20dp of text and then 32dp before the first card.
            Spacer(Modifier.height(26.dp))
            LazyImage(
                model           = R.drawable.ic_about_logo,
                modifier             = Modifier.size(100.dp),
            )

            Spacer(Modifier.height(2.dp))

            // The version label is a literal string, not read from build metadata.
            Text(
                text       = "v 2.9.12",
                color      = Color(0xFFF7F8FA),
                fontSize   = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign  = TextAlign.Center,
                modifier   = Modifier.height(20.dp),
            )

            Spacer(Modifier.height(32.dp))

            // Agreements & Policies
            val aboutUsItemList =listOf(
                AboutUsMenuItem("用户协议") {
                    activity.finish()
                },
                AboutUsMenuItem("隐私政策") {
                    activity.finish()
                },
                AboutUsMenuItem("未成年人个人信息保护规则") {
                    activity.finish()
                },
                AboutUsMenuItem("注销账户") {
                    activity.finish()
                }
            )
            // The card draws items in list order with a divider between each pair, so these four
            // entries produce three dividers.
            AboutUsCard(aboutUsItemList)

            Spacer(Modifier.height(16.dp))

            // Records & Licenses
            val aboutUsItemList1 =listOf(
                AboutUsMenuItem("公安备案") {
                    navigator.popBackStack()
                },
                AboutUsMenuItem("ICP备案") {
                    navigator.popBackStack()
                },
                AboutUsMenuItem("增值电信业务经营许可证") {
                    navigator.popBackStack()
                },
                )
            // This list has three entries, so the card draws two dividers.
            AboutUsCard(aboutUsItemList1)

        }
    }
}

// ── About Us sub-components ───────────────────────────────────────────────────

@Composable
private fun AboutUsTopBar(title: String, onBack: () -> Unit,onLongClick: () -> Unit = {} ) {
    // The bar fills the width at 44dp below the status-bar inset. Its combinedClickable has an
    // empty onClick, so only the caller's onLongClick does anything on the bar itself.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(44.dp)
            .combinedClickable(onLongClick = onLongClick, onClick = {})

    ) {
        // The back button sits at the start edge, inset 14dp, and is vertically centred in the
        // 44dp bar.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .padding(start = 14.dp)
                .align(Alignment.CenterStart),
        ) {
            Icon(
                painter            = painterResource(R.drawable.ic_arrow_back_ios_min),
                contentDescription = "返回",
                tint               = Color.White,
            )
        }
        // The title is centred in the whole Box, not in the space beside the back button.
        Text(
            text       = title,
            color      = Color(0xFFF7F8FA),
            fontSize   = 17.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.align(Alignment.Center),

        )
    }
}


/**
 * Card for About Us screen — list of label + ChevronRight rows.
 */
@Composable
private fun AboutUsCard(
    list:List<AboutUsMenuItem>,
) {
    // Modifier order matters here. The outer 14dp padding insets the card from the screen edges
    // before clip and background are applied. The inner 16dp padding then insets the rows inside
    // the tinted area. 0x0FFFFFFF is white with alpha 15/255, about 6%.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0x0FFFFFFF))
            .padding(horizontal = 16.dp),
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each item's title and onClick are passed straight to a row. The index is used only to
        // leave out the divider after the last row.
        list.forEachIndexed { index, item ->
            AboutUsRow(item.title, item.onClick)
            // Row divider between items (all but last)
            if (index != list.lastIndex) {
                // The divider's colour is 3% white, so it shows only faintly against the card's 6%
                // tint.
                HorizontalDivider(
                    modifier  = Modifier.fillMaxWidth(),
                    color     = Color.White.copy(alpha = 0.03f),
                )
            }
        }
    }
}

/**
 * A single About Us row: label (weight 1f) + ChevronRight — height 54dp.
 */
@Composable
private fun AboutUsRow(label: String, onClick: () -> Unit) {
    // Each row is a fixed 54dp high, and the whole row surface, not just the label, takes the
    // click through throttleClickable.
    Row(
        modifier            = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .throttleClickable(onClick = onClick),
        verticalAlignment   = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the label all the width the icon does not use, which keeps the chevron
        // pinned to the end edge.
        Text(
            text       = label,
            color      = Color(0xFFF7F8FA),
            fontSize   = 14.sp,
            fontWeight = FontWeight.Medium,
            modifier   = Modifier.weight(1f),
            style      = TextStyle.Default,
        )
        // The chevron has a null content description because it is decorative; the label carries
        // the row's meaning.
        Icon(
            painter            = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint               = Color(0xFFF7F8FA),
            modifier           = Modifier.size(16.dp),
        )
    }
}
// ─────────────────────────────────────────────────────────────────────────────
// Record Info
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun RecordInfoScreen(info: RecordInfo) {
    val navigator = localNavController.current
    // The Context is needed only to start the link's view intent.
    val ctx = LocalContext.current
    Scaffold(
        topBar         = { AboutUsTopBar(info.title, onBack = { navigator.popBackStack() }) },
        containerColor = Color(0xFF080C14),
    ) { padding ->
        Column(
            modifier            = Modifier
                .fillMaxSize()
                .background(Color(0xFF080C14))
                .padding(top = padding.calculateTopPadding()),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top divider
            HorizontalDivider(
                modifier  = Modifier.fillMaxWidth(),
                color     = Color.White.copy(alpha = 0.06f),
            )

            // The divider above sits outside this scrolling column, so it stays fixed while the
            // text scrolls.
            Column(
                modifier            = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement   = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(32.dp))

                // A null link leaves the text non-clickable; any non-null string is treated as a
                // URI.
                val link = info.link
                val displayContent = info.content
                // The first <u>…</u> segment is rendered underlined
                val annotated = buildAnnotatedString {
                    val tagStart = "<u>"
                    val tagEnd   = "</u>"
                    // For example, with "ab<u>cd</u>ef", startIdx is 2 and the search for the end
                    // tag starts at 5, giving endIdx 7. The text is built as "ab", then "cd"
                    // underlined, then "ef" from index 11.
                    val startIdx = displayContent.indexOf(tagStart)
                    // When there is no opening tag, startIdx is -1 and this search starts at index
                    // 2, so endIdx may still be found. The check below also requires startIdx >=
                    // 0. Only the first pair is handled, and any later tags remain as literal
                    // text.
                    val endIdx   = displayContent.indexOf(tagEnd, startIdx + tagStart.length)
                    if (startIdx >= 0 && endIdx >= 0) {
                        append(displayContent.substring(0, startIdx))
                        pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                        append(displayContent.substring(startIdx + tagStart.length, endIdx))
                        pop()
                        // The remainder after the first closing tag is appended unstyled.
                        append(displayContent.substring(endIdx + tagEnd.length))
                    } else {
                        // Without a complete opening and closing pair, the content is shown
                        // verbatim, tags included.
                        append(displayContent)
                    }
                }
                Text(
                    text       = annotated,
                    color      = Color(0xFFF7F8FA),
                    fontSize   = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 22.sp,
                    modifier = if (link == null) Modifier else Modifier.throttleClickable {
                        // Opens the link through an ACTION_VIEW intent on a Uri parsed from the
                        // raw string, leaving the choice of handling app to the system.
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                )

                // This bottom spacer mirrors the 32dp top spacer, so the text keeps a margin at
                // the end of the scroll.
                Spacer(Modifier.height(32.dp))

            }
        }
    }
}
