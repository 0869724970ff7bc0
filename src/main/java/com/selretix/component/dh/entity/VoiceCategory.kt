package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

//  获取声音筛选条件
@JsonClass(generateAdapter = true)
data class VoiceCategory(
    val age:List<Age>,
    val style:List<Style>
)
