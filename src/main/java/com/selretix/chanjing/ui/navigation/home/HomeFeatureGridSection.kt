/*
 * Renders the home screen's grid of tool modules. FeatureGridSection shows a shimmer placeholder
 * while loading. Otherwise it splits the module list into rows of four and lays each module out
 * with FeatureCard. Each card reports a show event when it enters composition, draws the module
 * icon with an optional bubble image over its top-right corner, and shows the name beneath. Taps
 * are passed up as the module's name and route, with nulls turned into empty strings.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.mine.video.FeatureGridShimmerItem
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.component.dh.entity.CfgModule

@Composable
fun FeatureCard(module: CfgModule, function: () -> Unit, modifier: Modifier = Modifier) {
    // Keyed on Unit, so the event is reported once per card entering composition rather than on
    // every recomposition. A card that leaves and comes back, for example after isLoading flips,
    // reports again.
    LaunchedEffect(Unit) {
        reportEvent(SimpleReport.homeToolsPageShow.copy(
            moduleSubName = module.name.orEmpty(),
            moduleSubRoute = module.route.orEmpty()
        ))
    }
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                role = Role.Button
            }
            .throttleClickable { function.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 56 by 52 dp frame keeps every card's icon area the same size whatever the
        // image size, so labels line up across a row.
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(52.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // While loading, the placeholder is shown. On error, nothing is drawn, and the
                // frame stays blank but keeps its size.
                SubcomposeAsyncImage(
                    model = module.icon,
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize().align(Alignment.Center),
                    loading = { LoadingImagePlaceholder() },
                    error = {  },
                    contentScale = ContentScale.Crop
                )
            }
            // The bubble is composed only for a non-null, non-empty value. It comes after the
            // icon, so it draws on top, pinned to the frame's top-right.
            if (module.bubble.isNullOrEmpty().not()) {
                SubcomposeAsyncImage(
                    modifier = Modifier.wrapContentSize().align(Alignment.TopEnd),
                    model = module.bubble,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopEnd
                )
            }
        }

        Spacer(modifier = Modifier.height(7.dp))

        // Setting lineHeight equal to fontSize keeps two-line labels tight, and maxLines cuts
        // longer names at two lines.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = module.name.orEmpty(),
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 11.sp,
            ),
            color = TextNextEmphasis_C9CDD4,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

@Composable
fun FeatureGridSection(isLoading: Boolean, list: List<CfgModule> = emptyList(), function: ((String, String) -> Unit)? = null) {
    if (isLoading) {
        FeatureGridShimmerItem()
    } else {
        // chunked(4) turns 10 modules into rows of 4, 4 and 2. An empty list gives no rows,
        // leaving only the padded, empty column.
        val rows = list.chunked(4)
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            rows.forEachIndexed { rowIndex, rowModuleItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card gets weight 1, so a full row splits its width into quarters. When
                    // function is null, taps do nothing.
                    rowModuleItems.forEach { module ->
                        FeatureCard(module = module, function = { function?.invoke(module.name ?: "", module.route ?: "") }, modifier = Modifier.weight(1f))
                    }
                    // Fill the rest of a short row so cards keep equal widths
                    repeat(4 - rowModuleItems.size) {
                        // For a last row of 2 cards, this runs 4 - 2 = 2 times, so each card still
                        // takes a quarter of the width instead of half.
                        Spacer(Modifier.weight(1f))
                    }

                }
                // The 14 dp gap goes only between rows. Space after the last row comes from the
                // column's 24 dp bottom padding.
                if (rowIndex != rows.lastIndex) {
                    Spacer(Modifier.height(14.dp))
                }
            }
        }
    }
}
