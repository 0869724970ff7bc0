/*
 * Extension functions that map network response DTOs into the local app models. They convert ids
 * to strings and turn a null prompt list into an empty list.
 */
@file:JvmName("AigcAppKt")

package com.selretix.chanjing.db.pojo.aigc

import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AigcTagsList

/**
 * Keeps only tags whose platform is exactly "mobile". A null tag list gives an empty ArrayList.
 */
fun AiCommunityDetail.Response.toMobileDetailTags(): ArrayList<AigcAppModelFromDetailTag> =
    ArrayList(
        (tags ?: emptyList())
            .filter { it.platform == "mobile" }
            .map {
                AigcAppModelFromDetailTag(
                    it.id.toString(),
                    it.name,
                    it.cover,
                    it.logo,
                    it.inputType,
                    it.contentType,
                    it.prompts ?: emptyList(),
                    it.tagCode,
                    it.modelCode,
                    it.makeBtnText
                )
            }
    )

/**
 * Same field mapping as the detail-tag conversion, but with no platform filter, producing an
 * AigcApp.
 */
fun AigcTagsList.Response.Tag.toAigcApp() =
    AigcApp(
        id.toString(),
        name,
        cover,
        logo,
        inputType,
        contentType,
        prompts ?: emptyList(),
        tagCode,
        modelCode,
        makeBtnText
    )
