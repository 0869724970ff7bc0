package com.selretix.chanjing.db.pojo.comfy

/**
 * Unlike ComfyApp, price is non-null and defaults to 0.0, so an unset price cannot be told from
 * zero.
 */
data class ComfyAppModel1(
    val id: Long,  // ID
    val appKey: String = "",  // 应用标识
    val name: String,  // app名称
    val subName: String = name,  // app副标题
    val cover: String = "",  // 封面图
    val intro: String = "",  // 简介
    val price: Double = 0.0,  // 售价
    val originPrice: Double = 0.0,  // 原价
    val image: String = "",  // 介绍图片
    val description: String = "",  // 描述
    val cornerImage: String = "",  // 角标图片
    val createdAt: Long = 0L,  // 创建时间
    val updatedAt: Long = 0L   // 更新时间
)
