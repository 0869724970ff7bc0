package com.selretix.chanjing.ui.navigation.hotfollow.proto

/** 对标榜单筛选项：value 为取值，label 用于展示。 */
data class RankFilterOption(val value: String, val label: String)
