/*
 * Builds a click handler that opens an option picker for the AI material setting. It marks the
 * current choice from selectedValue and offers three keys: "intelligent", "video" and "image".
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.State
import com.selretix.chanjing.R
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.HotFollowOptionSelectCheck
import com.selretix.chanjing.nav.HotFollowOptionSelectItem

/**
 * selectedValue is read when the lambda runs, not when it is built, so the picker opens on the
 * latest value. Each item pairs a key with three display strings and a mipmap icon.
 */
internal fun OpenAiMaterialAction(
    navigator: Navigator,
    selectedValue: State<String>,
): () -> Unit = {
    navigator.navigate(HotFollowOptionSelectCheck(
        "AI素材设置",
        selectedValue.value,
        listOf(
            HotFollowOptionSelectItem(
                "intelligent",
                "智能分镜",
                "智能搭配视频和图片，视频分镜最多3个",
                "智",
                R.mipmap.intelligent_segmentation,
            ),
            HotFollowOptionSelectItem(
                "video",
                "视频分镜",
                "最多10个视频分镜，画面更动态",
                "视",
                R.mipmap.video_segmentation,
            ),
            HotFollowOptionSelectItem(
                "image",
                "图片分镜",
                "最多10个图片分镜，更省蝉豆",
                "图",
                R.mipmap.image_segmentation,
            ),
        ),
    ))
}
