package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** The four style changes a figure offers; title is shown and reported, analyticsValue goes in select_value. */
enum class StyleExtensionAbility(val title: String, val analyticsValue: String) {
    FACE("换人脸", "换人脸"),
    ACTION("换动作", "换动作"),
    CLOTHES("换服装", "换服装"),
    BACKGROUND("换背景", "换背景"),
    ;

    /** The tag_code its task is submitted under: the person image app's, as the image custom person tasks; ACTION is no task here. */
    val creativeTagCode: String?
        get() = if (this == ACTION) null else "many_image"
}
