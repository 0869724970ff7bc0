package com.selretix.chanjing.db.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    val coverImagePath: String?,
    val attachment: Map<String, Any?>?
) {

    /**
     * The same nullable, name-as-key rules apply here. index must be a whole number within Int
     * range, or decoding throws JsonDataException.
     */
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        val attachment: Attachment?,
        val index: Int?,
        val type: String?,
        val zValue: Double?,
        val createTag: String?
    ) {

        /**
         * Int and Long fields such as inPoint, outPoint and the animation durations reject
         * fractional JSON numbers, so 1.5 for inPoint throws instead of truncating. Double fields
         * accept whole numbers. animationMap and keyFrameMap hold generic maps whose numbers are
         * Doubles.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            val animationMap: Map<String, Any?>?,
            val assetAnchor: AssetAnchor?,
            val attachment: Attachment?,
            val backgroundAngle: Double?,
            val backgroundColor: List<Double>?,
            val backgroundRadius: Double?,
            val base: String?,
            val bold: Boolean?,
            val bubbleUuid: String?,
            val captionType: String?,
            val combinationAnimationDuration: Int?,
            val combinationAnimationUuid: String?,
            val compoundCaptionItems: List<CompoundCaptionItem>?,
            val coverImagePath: String?,
            val createTag: String?,
            val customAnimatedStickerImagePath: String?,
            val font: String?,
            val fontPath: String?,
            val fontSize: Double?,
            val hasAudio: Boolean?,
            val horizontalFlip: Boolean?,
            val id: String?,
            val inPoint: Long?,
            val index: Int?,
            val isCustomSticker: Boolean?,
            val italic: Boolean?,
            val itemSelectedIndex: Int?,
            val keyFrameMap: Map<String, Any?>?,
            val keyFrameProcessor: KeyFrameProcessor?,
            val leftVolume: Double?,
            val letterSpacing: Double?,
            val letterSpacingType: Int?,
            val lineSpacing: Double?,
            val mKeyFrameHolder: KeyFrameHolder?,
            val mScaleInOutTimeline: Double?,
            val marchInAnimationDuration: Int?,
            val marchInAnimationUuid: String?,
            val marchOutAnimationDuration: Int?,
            val marchOutAnimationUuid: String?,
            val operationType: Int?,
            val outPoint: Long?,
            val outline: Boolean?,
            val outlineColor: List<Double>?,
            val outlineWidth: Double?,
            val packageId: String?,
            val richWordUuid: String?,
            val rotation: Double?,
            val scale: Double?,
            val scaleX: Double?,
            val scaleY: Double?,
            val shadow: Boolean?,
            val stickerType: String?,
            val styleDesc: String?,
            val styleId: String?,
            val subType: String?,
            val text: String?,
            val textAlign: Int?,
            val textAlignment: Int?,
            val textColor: List<Double>?,
            val themeType: Int?,
            val trackIndex: Int?,
            val translationX: Double?,
            val translationY: Double?,
            val type: String?,
            val verticalFlip: Boolean?,
            val zValue: Double?
        ) {

            // This replaces the data-class toString with the same "ClipInfo(name=value, ...)"
            // layout, in constructor order. A property added to the constructor must also be
            // appended here, or it will be missing from this text. equals, hashCode and copy pick
            // it up without changes.
            override fun toString(): String {
                val sb = StringBuilder()
                sb.append("ClipInfo(")
                sb.append("animationMap=").append(animationMap).append(", ")
                sb.append("assetAnchor=").append(assetAnchor).append(", ")
                sb.append("attachment=").append(attachment).append(", ")
                sb.append("backgroundAngle=").append(backgroundAngle).append(", ")
                sb.append("backgroundColor=").append(backgroundColor).append(", ")
                sb.append("backgroundRadius=").append(backgroundRadius).append(", ")
                sb.append("base=").append(base).append(", ")
                sb.append("bold=").append(bold).append(", ")
                sb.append("bubbleUuid=").append(bubbleUuid).append(", ")
                sb.append("captionType=").append(captionType).append(", ")
                sb.append("combinationAnimationDuration=").append(combinationAnimationDuration).append(", ")
                sb.append("combinationAnimationUuid=").append(combinationAnimationUuid).append(", ")
                sb.append("compoundCaptionItems=").append(compoundCaptionItems).append(", ")
                sb.append("coverImagePath=").append(coverImagePath).append(", ")
                sb.append("createTag=").append(createTag).append(", ")
                sb.append("customAnimatedStickerImagePath=").append(customAnimatedStickerImagePath).append(", ")
                sb.append("font=").append(font).append(", ")
                sb.append("fontPath=").append(fontPath).append(", ")
                sb.append("fontSize=").append(fontSize).append(", ")
                sb.append("hasAudio=").append(hasAudio).append(", ")
                sb.append("horizontalFlip=").append(horizontalFlip).append(", ")
                sb.append("id=").append(id).append(", ")
                sb.append("inPoint=").append(inPoint).append(", ")
                sb.append("index=").append(index).append(", ")
                sb.append("isCustomSticker=").append(isCustomSticker).append(", ")
                sb.append("italic=").append(italic).append(", ")
                sb.append("itemSelectedIndex=").append(itemSelectedIndex).append(", ")
                sb.append("keyFrameMap=").append(keyFrameMap).append(", ")
                sb.append("keyFrameProcessor=").append(keyFrameProcessor).append(", ")
                sb.append("leftVolume=").append(leftVolume).append(", ")
                sb.append("letterSpacing=").append(letterSpacing).append(", ")
                sb.append("letterSpacingType=").append(letterSpacingType).append(", ")
                sb.append("lineSpacing=").append(lineSpacing).append(", ")
                sb.append("mKeyFrameHolder=").append(mKeyFrameHolder).append(", ")
                sb.append("mScaleInOutTimeline=").append(mScaleInOutTimeline).append(", ")
                sb.append("marchInAnimationDuration=").append(marchInAnimationDuration).append(", ")
                sb.append("marchInAnimationUuid=").append(marchInAnimationUuid).append(", ")
                sb.append("marchOutAnimationDuration=").append(marchOutAnimationDuration).append(", ")
                sb.append("marchOutAnimationUuid=").append(marchOutAnimationUuid).append(", ")
                sb.append("operationType=").append(operationType).append(", ")
                sb.append("outPoint=").append(outPoint).append(", ")
                sb.append("outline=").append(outline).append(", ")
                sb.append("outlineColor=").append(outlineColor).append(", ")
                sb.append("outlineWidth=").append(outlineWidth).append(", ")
                sb.append("packageId=").append(packageId).append(", ")
                sb.append("richWordUuid=").append(richWordUuid).append(", ")
                sb.append("rotation=").append(rotation).append(", ")
                sb.append("scale=").append(scale).append(", ")
                sb.append("scaleX=").append(scaleX).append(", ")
                sb.append("scaleY=").append(scaleY).append(", ")
                sb.append("shadow=").append(shadow).append(", ")
                sb.append("stickerType=").append(stickerType).append(", ")
                sb.append("styleDesc=").append(styleDesc).append(", ")
                sb.append("styleId=").append(styleId).append(", ")
                sb.append("subType=").append(subType).append(", ")
                sb.append("text=").append(text).append(", ")
                sb.append("textAlign=").append(textAlign).append(", ")
                sb.append("textAlignment=").append(textAlignment).append(", ")
                sb.append("textColor=").append(textColor).append(", ")
                sb.append("themeType=").append(themeType).append(", ")
                sb.append("trackIndex=").append(trackIndex).append(", ")
                sb.append("translationX=").append(translationX).append(", ")
                sb.append("translationY=").append(translationY).append(", ")
                sb.append("type=").append(type).append(", ")
                sb.append("verticalFlip=").append(verticalFlip).append(", ")
                // The last field takes no ", " separator, so the text ends as "...zValue=1.0)".
                // Null properties print as "null".
                sb.append("zValue=").append(zValue)
                sb.append(")")
                return sb.toString()
            }
        }
    }

}
