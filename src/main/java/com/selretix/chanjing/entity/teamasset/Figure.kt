package com.selretix.chanjing.entity.teamasset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 数字人资产对象
 * width: pic_path中图片的width属性，类型是数字
 * picPath: 图片路径，类型是字符串
 * webpPath: webp路径，类型是字符串
 * height: pic_path中图片的height属性，类型是数字
 * isOpen: 表示公开私密，0表示私密，1表示公开，类型是数字
 * id: 数字人资产id，类型是字符串
 * end_time：失效时间
 */
@JsonClass(generateAdapter = true)
data class Figure(
    @Json(name = "id") val id: String? = "", // 数字人资产id
    @Json(name = "pic_path") val picPath: String? = "", // 原始数字人路径
    @Json(name = "webp_path") val webpPath: String? = "", // 进行内容安全检测后的路径
    @Json(name = "type") val type: String? = "", // 数字人素材类型 原始场景类video standard:标准视频原始场景视频
    @Json(name = "url") val url: String? = "",
    @Json(name = "width") val width: Int? = 0, // 图片的width，数字
    @Json(name = "height") val height: Int? = 0, // 图片的height，数字
    @Json(name = "order") val order: Int? = 0, // 素材顺序，数字
    @Json(name = "status") val status: Int? = 0, // 素材状态
    @Json(name = "origin_video_duration") val originVideoDuration: Double? = 0.0, // 视频时长
    @Json(name = "preview_video_url") val previewVideoUrl: String? = "", // 原视频地址
    @Json(name = "fav") val fav: Int? = 0, //0.未收藏 1.已收藏
    @Json(name = "gender") val gender: String? = "", // 性别用于声音筛选
    @Json(name = "err_reason") val errReason: String? = "", // 失败原因
    @Json(name = "is_case") val isCase: Int? = 0, // 是否是案例
    @Json(name = "upload_index") val uploadIndex: Int? = 0, // 上传索引
    @Json(name = "is_effect") val isEffect: Int? = 0, // 定制数字人是否可用
    @Json(name = "is_open") val isOpen: Int? = 0, // 数字人资产公开私密
    @Json(name = "reason") val reason: String? = "", // 过期原因
    @Json(name = "is_spendable") val isSpendable: Boolean? = false, // 可被消耗
    @Json(name = "end_time") val endTime: Long? = 0, //失效时间
    @Json(name = "is_new") val isNew: Boolean? = false, // 是否新素材
    @Json(name = "new_video") val newVideo: String? = "", // 优化后的视频播地址，为空的情况是视频还未检测完成
    @Json(name = "landscape") val landscape: Boolean? = false, // 横竖屏
    @Json(name = "progress") val progress: Int? = 0, //进度条
    @Json(name = "video_check_result") val videoCheckResult: List<String>? = emptyList(), // 视频检测结果
)
