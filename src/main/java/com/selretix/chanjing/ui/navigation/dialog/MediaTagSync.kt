package com.selretix.chanjing.ui.navigation.dialog

import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.MediaTagList

/**
 * Fetches the tag tree of [businessType] and stores it as parent tags and their tags, so the
 * dialogs' tag filters read it from the database; feed keys of that type start with [feedPrefix].
 */
internal suspend fun MediaDao.syncMediaTagTree(controller: CommonController, businessType: Long, feedPrefix: String) {
    val response = controller.tagListWithAuth(MediaTagList.Request(businessType.toInt()))
    if (!response.success) throw IllegalStateException(response.msg)
    val categories = response.data.orEmpty()
    val parents = categories.map { category ->
        ParentMediaTags(
            id = category.id.toString(),
            name = category.name,
            updateTime = 0L,
            businessType = businessType,
            weight = category.weight.toInt(),
        )
    }
    val tags = categories.flatMap { category ->
        category.tagList.orEmpty().map { tag ->
            MediaTag(
                id = tag.id.toString(),
                name = tag.name,
                pId = category.id.toString(),
                updateTime = 0L,
                weight = tag.weight.toInt(),
            )
        }
    }
    syncMediaTagHierarchy(businessType, parents, tags, feedPrefix)
}
