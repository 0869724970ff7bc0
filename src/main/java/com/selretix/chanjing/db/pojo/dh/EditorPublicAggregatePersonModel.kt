package com.selretix.chanjing.db.pojo.dh

/** 编辑器公共列表使用的人物行。 */
data class EditorPublicAggregatePersonModel(
    val aggregateKey: String,
    val personId: String,
    val memberOrder: Int,
    val name: String,
    val url: String,
    val picUrl: String,
    val webpUrl: String,
    val width: Int,
    val height: Int,
    val defaultAudioManId: String,
    val gender: String,
    val personType: String,
    val grade: Int,
    val runtimeType: String,
    val transparentStatus: Int
) {
    /** 依次取 picUrl、webpUrl、url 中第一个非空白的地址。 */
    val resolvePicUrl: String
        get() = picUrl.ifBlank { webpUrl.ifBlank { url } }
}
