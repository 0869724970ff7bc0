package com.selretix.chanjing.db.pojo.dh

/**
 * 数字人POJO
 */
data class DigitalHumanPojo(
    /**
     * 数字人ID
     */
    val id: String,

    /**
     * 数字人名称
     */
    val name: String = "",

    /**
     * 数字人URL
     */
    val url: String? = null,

    /**
     * 图片URL
     */
    val picUrl: String? = null,

    /**
     * WebP图片URL
     */
    val webpUrl: String? = null,

    /**
     * 宽度
     */
    val width: Int? = null,

    /**
     * 高度
     */
    val height: Int? = null,

    /**
     * 音色ID
     */
    val audioManId: String? = null,

    /**
     * 默认音色ID
     */
    val defaultAudioManId: String? = null,

    /**
     * 性别
     */
    val gender: String? = null,

    /**
     * 数字人类型标识
     */
    val personType: String? = null,

    /**
     * 等级
     */
    val grade: Int? = null,

    /**
     * 数字人类型
     */
    val digitalPersonType: Int? = null,

    /**
     * 类型
     */
    val type: String? = null,

    /**
     * 机构状态
     */
    val agencyStatus: Int = -1,

    /**
     * 透明形象状态
     */
    val transparentStatus: Int = -1,

    /**
     * 透明形象任务ID
     */
    val transparentTaskId: String? = null,

    /**
     * 是否自定义
     */
    val isCustom: Boolean = false,

    /**
     * 形象列表是否完整
     */
    val isFigureRosterComplete: Boolean = false
)
