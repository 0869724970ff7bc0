package com.selretix.component.dh.v.beauty

/**
 * Description 一次性UI效果定义
 */
sealed class UIEffect
