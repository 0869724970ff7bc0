/*
 * Speech-recognition request and response bodies, serialized by Moshi generated adapters that map
 * snake_case JSON keys onto these properties. A Response lacking id fails to parse, while its
 * other missing fields take their defaults. Both classes subclass CommonCheck, so a when over
 * CommonCheck covers them.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 语音识别
 */
sealed class CommonAsr {

    /**
     * 请求
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "font_size")
        val fontSize: Int, //文字大小

        @Json(name = "font_width")
        val fontWidth: Int ,//文字中每个字的宽度

        @Json(name = "font_height")
        val fontHeight: Int,//文字高度

        @Json(name = "audio_url")
        val audioUrl: String ,// 待识别音频地址
    ) : CommonCheck()

    /**
     * 回复数据
     * */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "id")
        val id:String,
        @Json(name = "url")
        val url:String="",        //	语音识别结果文件地址
        @Json(name =  "type")
        val type:String?="audio",           //	类型
        @Json(name = "text")
        val text:String? ="",
        @Json(name = "duration")
        val duration:Float? =0.0f
    ):CommonCheck(){

        /**
         * One recognized sentence with its start and end times and keywords; every field is
         * nullable with a default, so absent keys leave empty values.
         */
        data class Subtitles(
            @Json(name = "key")
            val key:String?="",
            @Json(name = "start_time")
            val startTime:Float?=0.0f,          //	句子起始时间
            @Json(name = "end_time")
            val endTime:Float?=0.0f,            //	句子结束时间
            @Json(name = "subtitle")
            val subtitle:String?="",             //	识别出的字幕数据
            @Json(name = "keywords")
            val keywords:String?=""             //	字幕关键字
        )

    }
}
