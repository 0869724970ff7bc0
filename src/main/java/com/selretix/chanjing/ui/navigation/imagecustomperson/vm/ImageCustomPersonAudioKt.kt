/*
 * Helpers for the audio dialog: a feed cache key per tab and tag selection, and a lookup of the
 * gender tag id from tag lists.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

// Feed 缓存 key：按 tab 及（支持筛选时）已选标签区分
internal fun audioDialogFeedKey(tab: MediaTab, selectedTagIds: Set<String>): String {
    // Tags are sorted so that selection order doesn't change the key. E.g. {b, a} on a filterable
    // tab gives the suffix _a,b; otherwise the suffix is empty.
    val selectedSuffix = if (selectedTagIds.isNotEmpty() && tab.supportsFilter) {
        "_" + selectedTagIds.sorted().joinToString(",")
    } else {
        ""
    }
    return "audioDialogFeed_${tab.name}$selectedSuffix"
}

// 性别 tag id 解析
internal fun genderTagId(
    gender: String,
    parentTags: List<ParentMediaTags>,
    tags: List<MediaTag>,
): String? {
    // Only male and female resolve; any other value returns null before the tags are read.
    val targetName = when (gender) {
        "male" -> GENDER_MALE_NAME
        "female" -> GENDER_FEMALE_NAME
        else -> return null
    }
    val parentId = parentTags.firstOrNull { it.name.trim() == GENDER_TAG_NAME }?.id ?: return null
    return tags.firstOrNull { it.pId == parentId && it.name.trim() == targetName }?.id
}
