package com.selretix.chanjing.extension

/**
 * TextView相关扩展
 */
object TextViewExtension
