/*
 * Holds a text style whose init block enforces every rule, so no invalid instance exists. fromMap
 * reads a loosely typed map and throws with a message naming the field when a key is missing or
 * has the wrong type. The constructor then applies the same checks as direct construction.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

data class OralTextStyle(
    val color: String = "#000000", val opacity: Double = 1.0, val fontWeight: String = "normal",
    val fontStyle: String = "normal", val strokeWidth: Double = 0.0, val strokeColor: String = "",
    val backgroundColor: String = "transparent"
) {
    companion object {
        private val hexColorRegex = Regex("#[0-9a-fA-F]{6}"); val palette get() = PALETTE
        /**
         * Null passes; "#fff" throws because exactly six hex digits are required.
         */
        fun checkColor(value: String?) { if (value != null) require(hexColorRegex.matches(value)) }
        /**
         * Any Number is accepted for the numeric fields, so an Int opacity of 1 becomes 1.0.
         */
        fun fromMap(map: Map<String, Any?>) = OralTextStyle(
            map["color"] as? String ?: error("文字颜色无效"), (map["opacity"] as? Number)?.toDouble() ?: error("不透明度无效"),
            map["fontWeight"] as? String ?: error("字重无效"), map["fontStyle"] as? String ?: error("字体样式无效"),
            (map["strokeWidth"] as? Number)?.toDouble() ?: error("描边宽度无效"), map["strokeColor"] as? String ?: error("描边颜色无效"),
            map["backgroundColor"] as? String ?: error("背景颜色无效")
        )
        private val PALETTE = listOf("#FFFFFF", "#000000", "#2FFFF9", "#06F50A", "#B9FF06", "#FDFF04", "#FFDE00", "#FF5D01", "#FE0201")
    }
    init {
        // Only stroke and background may also be "" or "transparent"; the text color must be hex.
        require(hexColorRegex.matches(color)); require(strokeColor in listOf("", "transparent") || hexColorRegex.matches(strokeColor)); require(backgroundColor in listOf("", "transparent") || hexColorRegex.matches(backgroundColor))
        require(opacity.isFinite() && opacity in 0.0..1.0); require(strokeWidth.isFinite() && strokeWidth >= 0.0); require(fontWeight in listOf("normal", "bold") && fontStyle in listOf("normal", "italic"))
    }
}
