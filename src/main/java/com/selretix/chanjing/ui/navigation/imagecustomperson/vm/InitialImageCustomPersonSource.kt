package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

/** 自定义人物页面的初始图片来源。 */
internal sealed interface InitialImageCustomPersonSource {
    /** 待取得远端地址并校验的图片。 */
    data class Prepare(val image: String) : InitialImageCustomPersonSource

    /** 已准备好的图片来源，直接恢复。 */
    data class Restore(val source: PreparedImageCustomPersonSource) : InitialImageCustomPersonSource

    /** 入口参数不可用。 */
    data class Reject(val error: IllegalArgumentException) : InitialImageCustomPersonSource
}
