package com.selretix.component.dh.entity

// 提交数字人视频信息 参数
data class SubmitVideoInfoEntity(
    val id:String?="",//数字人id
    val name: String?="数字人",
    val auth_unique_id: String?="",//auth_unique_id
    val material_video: String?="",//素材视频地址
    val quality_check_id: String?="",//质检id，这个值，根据上传数字人视频的
    // 质检接口返回quality_check_id
    val audio_clone: Boolean? = false,//是否声音克隆
    val is_ep: Boolean? = false,
    val audio_denoised: Boolean=false,//音频降噪，false不降噪，true降噪
    val audio_man_id: String?="",//音色id
    val raw_material_video: String?="",//原始素材视频
    val digital_person_type:Int=8,//数字人类型
    val support_resolution_4k: Boolean=false,//是否支持4K
    val video_matting: Boolean=false,//是否strip背景
    val ai_creation_id:String?=null,
    // 图片定制形象的信息，为空时不传
    val age: String? = null,
    val face_url: String? = null,
    val audio_url: String? = null,
    val sex: String? = null,
    val porcelain: Boolean? = null,
    val off_repair: Boolean? = null,
    val allow_gesture: Boolean? = null,
    val bg_url: String? = null,
    val silhouette: String? = null,
    val remark: String? = null,//备注
)
