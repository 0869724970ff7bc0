/*
 * Defines three fixed asset tabs. Each pairs a display title with the request type sent for it and
 * a feed key.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

data class MineAigcAssetTab(
    val title: String,
    val requestType: Int,
    val feedKey: String,
) {
    companion object {
        val all = MineAigcAssetTab(
            title = "全部",
            requestType = 0,
            feedKey = "mine_aigc_asset_all",
        )

        val image = MineAigcAssetTab(
            title = "图片",
            requestType = -3,
            feedKey = "mine_aigc_asset_image",
        )

        val video = MineAigcAssetTab(
            title = "视频",
            requestType = 4,
            feedKey = "mine_aigc_asset_video",
        )

        /**
         * Lists the tabs in all, image, video order. Their requestType values (0, -3, 4) are not
         * positions in this list.
         */
        val entries = listOf(all, image, video)
    }
}
