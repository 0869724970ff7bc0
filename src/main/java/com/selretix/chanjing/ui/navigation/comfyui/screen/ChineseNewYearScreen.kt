/*
 * Draws a white full-screen page with a 44dp title bar over a list of the event's templates, all
 * read from the CnyRp view model that Koin provides. When the screen enters, and whenever the
 * route object changes, it asks rp to reload its templates and, if the route carries an activity
 * id, the activity info. The three flows it collects then drive recomposition. The back press, the
 * close icon and the rules link all go through the nav controller from the composition local. Each
 * template row builds its own open action from the collected app id state.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.ComfyuiChineseNewYear
import com.selretix.chanjing.nav.ComfyuiCnyRule
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.comfyui.vm.CnyRp
import org.koin.compose.viewmodel.koinViewModel
import unnamed.ChineseNewYearTemplateAction

/**
 * The 2026 New-Year event: its rules (活动规则) and the event's templates; a template opens the
 * event's app for this event with the template's prompts, voice and music.
 */
@Composable
fun ChineseNewYearScreen(config: ComfyuiChineseNewYear) {
    // The nav controller comes from a composition local, so this screen must be composed under a
    // provider of localNavController.
    val navigator = localNavController.current
    val rp: CnyRp = koinViewModel()
    // System back and the close icon both pop one entry, so both exits behave the same way.
    BackHandler { navigator.popBackStack() }
    // Keyed on config, so only a new route value reruns the loads and recomposition alone does
    // not. A null activityId skips the info load, and the title then stays empty.
    LaunchedEffect(config) {
        rp.updateCnyTpClt()
        config.activityId?.let(rp::update2026ActivityInfo)
    }
    // The State holder itself, not its current value, is handed to each template's action, unlike
    // the two flows below, which are read with by.
    val appId = rp.appId.collectAsStateWithLifecycle()
    // A null template list is shown as an empty list below, so the list stays blank until rp
    // publishes one.
    val templates by rp.cny2026Template.collectAsStateWithLifecycle()
    val activityInfo by rp.activityInfo.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
            LazyImage(
                R.mipmap.icon_close_2,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 14.dp).size(24.dp)
                    .throttleClickable(onClick = { navigator.popBackStack() }),
                contentDescription = "返回",
                scale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(Color(0xFF1D2129)),
            )
            // The title is empty until the activity info arrives, or when the info has no title.
            Text(activityInfo?.activityInfo?.title ?: "", modifier = Modifier.align(Alignment.Center), color = Color(0xFF1D2129), fontSize = 17.sp)
            Text(
                "活动规则",
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 14.dp).throttleClickable(onClick = {
                    // Without an activity id the rule page is not opened.
                    config.activityId?.let { navigator.navigate(ComfyuiCnyRule(it)) }
                }),
                color = Color(0xFF1D2129),
                fontSize = 14.sp,
            )
        }
        // weight(1f) gives the list all the height left below the 44dp bar.
        LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each row builds its action from the shared appId state, the nav controller, its own
            // template and the route config, and passes 0 as the last argument.
            items(templates.orEmpty()) { template ->
                val open = ChineseNewYearTemplateAction(appId, navigator, template, config, 0)
                // The whole row, name and blessing words together, is one throttled click target.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).throttleClickable(onClick = { open.invoke() }),
                ) {
                    // A missing name or blessing text shows as an empty line, and the row is still
                    // drawn.
                    Text(template.name.orEmpty(), color = Color(0xFF1D2129), fontSize = 15.sp)
                    Text(template.blessingWords.orEmpty(), color = Color(0xFF86909C), fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
                }
            }
        }
    }
}
