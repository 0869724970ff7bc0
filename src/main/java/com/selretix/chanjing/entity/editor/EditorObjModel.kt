/*
 * Moshi-generated model of one object drawn on the editor canvas, carrying its position, size,
 * media addresses, playback and display settings. Every constructor parameter has a default, so
 * keys absent from the JSON keep those defaults. The only logic is a computed property that picks
 * the cover image to show for a person object, preferring data from its figures list and falling
 * back to the object's own cover and url.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//画布上的绘制的一个对象（图片、视频、人物等）
@JsonClass(generateAdapter = true)
data class EditorObjModel(
    @Json(name = "type")
    var type: String = "", // figure
    @Json(name = "type_2")
    var type2: String = "", // picture、video、audio
    @Json(name = "key")
    var key: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "r")
    var r: Int = 0,
    @Json(name = "x")
    var x: Int = 0,
    @Json(name = "y")
    var y: Int = 0,
    @Json(name = "width")
    var width: Int = 0,
    @Json(name = "height")
    var height: Int = 0,
    @Json(name = "z_index")
    var zIndex: Int = 0,
    @Json(name = "url")
    var url: String = "",
    @Json(name = "cover")
    var cover: String = "",
    @Json(name = "duration")
    var duration: Double = 0.0,
    @Json(name = "direction")
    var direction: String = "",
    @Json(name = "show")
    var show: Boolean = true,
    @Json(name = "text")
    var text: String = "",
    @Json(name = "fontSize")
    var fontSize: Double? = 0.0,
    @Json(name = "prop")
    var prop: String? = null,
    @Json(name = "fav")
    var fav: Int = 0,
    @Json(name = "categories")
    var categories: List<EditorCategoryModel> = emptyList(),
    @Json(name = "color")
    var color: String = "",
    @Json(name = "obj_id")
    var objId: String = "",
    @Json(name = "figure_type")
    var figureType: String = "",
    @Json(name = "play_mode")
    var playMode: String = "", // one: 顺序播放 order、loop、 loop_once
    @Json(name = "gauss")
    var gauss: Double = 0.0, //高斯模糊0-1
    @Json(name = "alpha")
    var alpha: Float = 1f,
    @Json(name = "flip")
    var flip: String = "none", //目前出现过none\rotate-180\vertical-mirror\mirror
    @Json(name = "html")
    var html: String = "",
    @Json(name = "lock_bespread")
    var lockBespread: Boolean = false,
    @Json(name = "volume")
    var volume: Int = 0,
    @Json(name = "backway")
    var backway: Int = 2, // 0:不倒放，1:共用倒放，2:独立倒放
    @Json(name = "actuate_mode")
    var actuateMode: String = "", // 1:前段高亮，2:跟随循环
    @Json(name = "father_key")
    var fatherKey: String = "", // figure独有
    @Json(name = "figures")
    var figures: List<EditorFigureModel> = emptyList(), // figure独有
    @Json(name = "webp_url")
    var webpUrl: String = "", // 形象webp地址
    @Json(name = "person_type")
    var personType: String = "", // 形象类型
    @Json(name = "preview_video_url")
    var previewVideoUrl: String = "", // 本地预览视频
    @Json(name = "transition")
    var transition: EditorTransitionModel? = EditorTransitionModel(),
    @Json(name = "status")
    var status: Boolean = false, // 本地
    @Json(name = "audio_man_id")
    var audioManId: String = "",
    @Json(name = "video_matting")
    val videoMatting: Boolean? = null, //是否全身抠图
    @Json(name = "agency_status")
    val agencyStatus: Int? = -1, //-1 不支持 0 未提交 1 已获取 2 可获取 3 可重提 4 不可代办
) {
    // Recomputed from the current fields on every read. The final fallback is url, returned even
    // when url is blank.
    val personDisplayCoverUrl: String
        get() {
            // Picks the figure whose type equals figureType, otherwise the first figure; for
            // example, types ["a","b"] with figureType "b" give the second, and "c" gives the
            // first. The result is null when figures is empty, and every branch below then falls
            // through to this object's own fields.
            val figureTypeFigure = figures.firstOrNull { it.type == figureType } ?: figures.firstOrNull()
            // Only true selects the matting branch; false and null both take the else branch.
            return if (videoMatting == true) {
                // A blank or missing transparentCoverUrl goes straight to url, skipping both
                // covers.
                figureTypeFigure?.transparentCoverUrl?.takeIf { it.isNotBlank() } ?: url
            } else {
                // Tried in order: figure cover, figure picPath, own cover, url. takeIf turns each
                // blank string into null, so a blank value counts as missing.
                figureTypeFigure?.cover?.takeIf { it.isNotBlank() }
                    ?: figureTypeFigure?.picPath?.takeIf { it.isNotBlank() }
                    ?: cover.takeIf { it.isNotBlank() }
                    ?: url
            }
        }
}
