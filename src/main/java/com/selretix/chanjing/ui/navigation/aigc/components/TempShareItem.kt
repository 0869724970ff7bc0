package com.selretix.chanjing.ui.navigation.aigc.components

// 临时分享 icon 参数项
data class TempShareItem(
    val name:String,
    val icon:Int,
    val action: () -> Unit
)
