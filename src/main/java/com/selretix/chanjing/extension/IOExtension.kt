package com.selretix.chanjing.extension

/**
 * 关于IO相关的扩展
 */
object IOExtension
