package com.selretix.chanjing.db.pojo.comfy

/**
 * subName defaults to name. price stays null when unset, while originPrice defaults to 0.0.
 */
data class ComfyApp(
    val id: Long,  // ID
    val appKey: String,  // 应用标识
    val name: String,  // app名称
    val subName: String = name,  // app副标题
    val icon: String = "",  // app图标
    val cover: String = "",  // 封面图
    val intro: String = "",  // 简介
    val price: Double? = null,  // 售价
    val originPrice: Double = 0.0,  // 原价
    val image: String = "",  // 介绍图片
    val description: String = "",  // 描述
    val cornerImage: String = "",  // 角标图片
    val createdAt: Long = 0L,  // 创建时间
    val updatedAt: Long = 0L   // 更新时间
) {
    /**
     * An empty companion object lets extension functions be declared on ComfyApp itself.
     */
    companion object
}
