package com.selretix.chanjing.db.pojo.comfy

/**
 * Only id and name are required. There is no subName or price field.
 */
data class ComfyAppModel0(
    val id: Long,  // ID
    val appKey: String = "",  // 应用标识
    val name: String,  // app名称
    val icon: String = "",  // app图标
    val cover: String = "",  // 封面图
    val intro: String = "",  // 简介
    val originPrice: Double = 0.0,  // 原价
    val createdAt: Long = 0L,  // 创建时间
    val updatedAt: Long = 0L   // 更新时间
)
