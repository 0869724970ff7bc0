/*
 * Describes a text style preset as three color strings, a stroke width and a preview drawable id,
 * and supplies a fixed list of eighteen presets from the companion object. Each call to the
 * factory builds a new list, so callers share no state through it.
 */
package com.selretix.chanjing.entity.editor

import com.selretix.chanjing.R

/**
 * Colors are "#RRGGBB" hex strings, and any of the three may be empty, as several presets show.
 * Being a data class, two options with equal fields compare equal.
 */
data class TextStyleOption(
    val textColor: String, val backgroundColor: String,
    val strokeColor: String, val strokeWidth: Float, val previewResId: Int
) {
    companion object {
        /**
         * List order does not follow the drawable numbering. mfx_1 and mfx_2 come first, then
         * mfx_11 to mfx_18, then mfx_3 to mfx_10.
         */
        fun getDefaultStyles(): List<TextStyleOption> {
            // In every entry, strokeWidth is 6 when strokeColor is set and 0 when it is empty. The
            // three entries with a background color have no stroke.
            return listOf(
                TextStyleOption(
                    "", "", "",
                    0F, R.drawable.mfx_1
                ), TextStyleOption(
                    "#FFFFFF", "", "",
                    0F, R.drawable.mfx_2
                ),
                TextStyleOption(
                    "", "", "#FFFFFF",
                    6F, R.drawable.mfx_11
                ),
                TextStyleOption(
                    "#FFD900", "", "",
                    0F, R.drawable.mfx_12
                ),
                TextStyleOption(
                    "#FFFFFF", "", "#FE7F75",
                    6F, R.drawable.mfx_13
                ),
                TextStyleOption(
                    "#AED7F5", "", "#000000",
                    6F, R.drawable.mfx_14
                ),
                TextStyleOption(
                    "#F8F1BC", "", "#413A31",
                    6F, R.drawable.mfx_15
                ),
                TextStyleOption(
                    "#FFD4BF", "", "#9D464F",
                    6F, R.drawable.mfx_16
                ),
                TextStyleOption(
                    "#FFFFFF", "", "#131313",
                    6F, R.drawable.mfx_17
                ),
                TextStyleOption(
                    "#000000", "#FFFFFF", "",
                    0F, R.drawable.mfx_18
                ),
                TextStyleOption(
                    "#FFD4E4", "", "#FF5692",
                    6F, R.drawable.mfx_3
                ),
                TextStyleOption(
                    "#B8EFF3", "", "#3D92F1",
                    6F, R.drawable.mfx_4
                ),
                TextStyleOption(
                    "#BBC83E", "", "#355230",
                    6F, R.drawable.mfx_5
                ),
                TextStyleOption(
                    "#85BAC6", "", "#3D4D68",
                    6F, R.drawable.mfx_6
                ),
                TextStyleOption(
                    "#FFFFFF", "", "#FF1730",
                    6F, R.drawable.mfx_7
                ),
                TextStyleOption(
                    "#A14130", "", "#FFFFFF",
                    6F, R.drawable.mfx_8
                ),
                TextStyleOption(
                    "#000000", "#FFD900", "",
                    0F, R.drawable.mfx_9
                ),
                TextStyleOption(
                    "#FFFFFF", "#9D464F", "",
                    0F, R.drawable.mfx_10
                ),
            )
        }
    }
}
