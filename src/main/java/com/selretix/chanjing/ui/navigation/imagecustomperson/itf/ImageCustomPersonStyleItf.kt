package com.selretix.chanjing.ui.navigation.imagecustomperson.itf

import com.selretix.chanjing.db.pojo.aigc.AigcTpl

/**
 * Callbacks from the style page to its screen.
 */
interface ImageCustomPersonStyleItf {
    fun onBackClick()
    fun onRetryPrice()
    fun onRegenerateClick()
    fun onSwitchOriginPreview()
    fun onSelectOrigin()
    fun onSelectTemplate(item: AigcTpl)
    fun onNextClick()
    fun onOpenCreatePreviewConfirm()
}
