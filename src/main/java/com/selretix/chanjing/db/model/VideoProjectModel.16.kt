package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. The attachment map is left untyped, so numbers
 * inside it decode as Double and nested objects decode as maps.
 */
@JsonClass(generateAdapter = true)
class VideoProjectModel(
    @Json(name = "attachment") val attachment: Map<String, Any>?,
) {


    /**
     * Every field is nullable and has no default, so a key missing from the JSON decodes to null
     * instead of failing. This is not a data class, so two tracks are equal only when they are the
     * same object.
     */
    @JsonClass(generateAdapter = true)
    class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment?,
        @Json(name = "captionList") val captionList: List<Any>?,
        @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any>?,
        @Json(name = "createTag") val createTag: String?,              // 创建标签
        @Json(name = "index") val index: Int?,                     // 索引
        @Json(name = "type") val type: String?,                      // 类型
        @Json(name = "volume") val volume: Double?,                    // 音量
        @Json(name = "zValue") val zValue: Double?                    // Z值
    ) {

        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "attachment") val attachment: Attachment?,            // 附件信息
            @Json(name = "audioFxList") val audioFxList: List<Any>?,           // 音频特效列表
            @Json(name = "blendingMode") val blendingMode: Int?,            // 混合模式
            @Json(name = "captionList") val captionList: List<Any>?,           // 字幕列表
            @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any>?, // 复合字幕列表
            @Json(name = "createTag") val createTag: String?,                 // 创建标签
            @Json(name = "curveSpeed") val curveSpeed: String?,               // 曲线速度
            @Json(name = "curveSpeedList") val curveSpeedList: List<Any>?,         // 曲线速度列表
            @Json(name = "curveSpeedName") val curveSpeedName: String?,           // 曲线速度名称
            @Json(name = "enableRawSourceMode") val enableRawSourceMode: Boolean?,    // 是否启用原始源模式
            @Json(name = "extraRotation") val extraRotation: Double?,        // 额外旋转角度
            @Json(name = "faceEffectParameter") val faceEffectParameter: Map<String, Any>?, // 人脸特效参数
            @Json(name = "fadeInDuration") val fadeInDuration: Long?,          // 淡入持续时间
            @Json(name = "fadeOutDuration") val fadeOutDuration: Long?,         // 淡出持续时间
            @Json(name = "filePath") val filePath: String?,                // 文件路径
            @Json(name = "imageDisplayMode") val imageDisplayMode: Int?,          // 图像显示模式
            @Json(name = "imageMotionAnimationEnabled") val imageMotionAnimationEnabled: Boolean?,
            @Json(name = "inPoint") val inPoint: Long?,                  // 入点
            @Json(name = "index") val index: Int?,                    // 索引
            @Json(name = "isConvertSuccess") val isConvertSuccess: Boolean?,       // 是否转换成功
            @Json(name = "isVideoReverse") val isVideoReverse: Boolean?,         // 视频是否反转
            @Json(name = "keepAudioPitch") val keepAudioPitch: Boolean?,           // 保持音频音调
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>?,             // 关键帧映射
            @Json(name = "mAdjustData") val mAdjustData: Map<String, Any>?,          // 调整数据
            @Json(name = "mImageMotionMode") val mImageMotionMode: Int?,           // 图像运动模式
            @Json(name = "mRoleInTheme") val mRoleInTheme: Int?,               // 主题中角色
            @Json(name = "mScan") val mScan: Double?,
            @Json(name = "mSpan") val mSpan: Double?,
            @Json(name = "mStoryboardMap") val mStoryboardMap: Map<String, Any>?,       // 故事板映射
            @Json(name = "maskModel") val maskModel: MaskModel?,          // 蒙版模型
            @Json(name = "opacity") val opacity: Double?,                  // 不透明度
            @Json(name = "orgDuration") val orgDuration: Long?,          // 原始时长
            @Json(name = "originalHeight") val originalHeight: Int?,            // 原始高度
            @Json(name = "originalWidth") val originalWidth: Int?,             // 原始宽度
            @Json(name = "outPoint") val outPoint: Long?,                 // 出点
            @Json(name = "rectHeight") val rectHeight: Double?,               // 矩形高度
            @Json(name = "rectWidth") val rectWidth: Double?,                // 矩形宽度
            @Json(name = "resourceId") val resourceId: String?,            // 资源ID
            @Json(name = "reverse") val reverse: Boolean?,                // 是否反转
            @Json(name = "speed") val speed: Double?,                // 速度
            @Json(name = "storyboardInfo") val storyboardInfo: List<Any>?,         // 故事板信息
            @Json(name = "trackIndex") val trackIndex: Int?,              // 轨道索引
            @Json(name = "trimIn") val trimIn: Long?,                 // 入剪辑点
            @Json(name = "trimOut") val trimOut: Long?,                // 出剪辑点
            @Json(name = "type") val type: String?,                   // 类型
            @Json(name = "videoFxs") val videoFxs: List<VideoFx>?,            // 视频特效列表
            @Json(name = "videoType") val videoType: String?,                // 视频类型
            @Json(name = "volume") val volume: Double?,                   // 音量
            @Json(name = "zValue") val zValue: Double?                // Z值
        )
    }

}
