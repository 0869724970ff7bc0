/*
 * Shows a screen titled "设置" with a back button and a dark, scrollable content area. LoginScreen
 * reads the navigator from a composition local, remembers a scroll state and measures the
 * status-bar height. It then hands these to two private composables, which fill the Scaffold's
 * top-bar and content slots.
 */
package com.selretix.chanjing.ui.navigation.login

import android.app.Activity

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.Login
import com.selretix.chanjing.ui.navigation.mine.toDp
import com.gyf.immersionbar.ImmersionBar

/**
 * The current LocalContext must be an Activity, because the cast to Activity throws a
 * ClassCastException otherwise.
 */
@Composable
fun LoginScreen(login: Login) {
    // 导航控制器
    val navigator = localNavController.current
    // 允许组件沿着 scroll offset 滚动
    val state = rememberScrollState()
    // 获取状态栏高度
    val height = ImmersionBar.getStatusBarHeight(LocalContext.current as Activity)
    // Scaffold gives its inner padding to the content lambda as it, so the content can start below
    // the top bar.
    Scaffold(
        topBar = { renderTopBar(height, navigator) }, content = { renderScrollContent(state, it) }
    )
}

/**
 * The click lambda is remembered with navigator as its key, so the same instance is reused across
 * recompositions until the navigator changes; a click pops the current destination.
 */
@Composable
private fun renderTopBar(statusBarHeight: Int, navigator: Navigator) {

    // The status-bar height in pixels is turned into dp for the top padding, and the 44dp bar sits
    // below it.
    Box(
        modifier = Modifier
            .padding(top = statusBarHeight.toDp())
            .fillMaxWidth()
            .height(44.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 返回按钮
        IconButton(
            onClick = remember(navigator) { { navigator.pop() } }
        ) {
            // The icon uses the same light colour as the title so that both show against the dark
            // content background.
            Icon(
                painter = painterResource(R.drawable.ic_back), contentDescription = "返回",
                tint = Color(0xFFF7F8FA)
            )
        }
        // 标题居中
        Text(
            text = "设置", modifier = Modifier.align(Alignment.Center),
            color = Color(0xFFF7F8FA), fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Only the top value of the Scaffold padding is applied here; the bottom and side values are
 * ignored.
 */
@Composable
private fun renderScrollContent(
    state: ScrollState, it: PaddingValues
) {
    // Because background comes before padding, the dark colour also fills the area under the top
    // bar, and the scroll is applied inside the padded region.
    Column(
        modifier = Modifier
            .fillMaxSize() // 填充整个屏幕的大小
            .background(Color(0xFF08121A))
            .padding(top = it.calculateTopPadding())
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    }
}
