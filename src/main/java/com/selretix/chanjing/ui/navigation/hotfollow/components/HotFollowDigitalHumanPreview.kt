package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection

/**
 * 数字人预览数据。
 */
data class HotFollowDigitalHumanPreview(
  val stableId: String,
  val spuId: String,
  val skuId: String,
  val personId: String?,
  val name: String,
  val imageUrl: String?,
  val selection: PublicSelection
)
