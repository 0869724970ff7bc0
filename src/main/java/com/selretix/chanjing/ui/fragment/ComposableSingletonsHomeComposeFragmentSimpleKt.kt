package com.selretix.chanjing.ui.fragment

import androidx.compose.runtime.Composable
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreen

/**
 * Composable Singletons Lambdas
 *
 * 目的：缓存可重复使用的无状态 Compose lambda，避免每次重组都创建新闭包。
 */
object ComposableSingletonsHomeComposeFragmentSimpleKt {

    /** 缓存的首页 Compose 入口 (内部持有) */
    private val homeScreenLambda: @Composable () -> Unit = { HomeScreen() }

    /**
     * Returns the same cached instance on every call, so recomposition sees a stable lambda.
     */
    fun getLambda(): @Composable () -> Unit = homeScreenLambda
}
