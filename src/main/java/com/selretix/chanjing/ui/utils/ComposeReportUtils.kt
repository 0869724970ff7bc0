package com.selretix.chanjing.ui.utils

/**
 * Compose 打点工具类
 * 
 * 注意：此工具类当前为空实现。
 */
object ComposeReportUtils
