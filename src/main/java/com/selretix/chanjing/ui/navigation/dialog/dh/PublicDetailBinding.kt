package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionEntry

/** 预览详情数据依据。 */
internal data class PublicDetailBinding(
    val selection: DigitalHumanSelection,
    val title: String,
    val pojo: DigitalHumanResolvedModel,
    val publicSelection: PublicSelection?,
    val appearances: List<PublicDetailAppearanceBinding>,
    val favoriteState: Boolean?,
    val styleExtensionEntry: PublicStyleExtensionEntry?,
    val showStyleExtensionNew: Boolean,
)
