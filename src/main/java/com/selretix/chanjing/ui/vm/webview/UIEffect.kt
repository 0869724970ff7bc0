package com.selretix.chanjing.ui.vm.webview

/**
 *  一次性 UI 副作用
 * */
sealed class UIEffect
