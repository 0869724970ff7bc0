/*
 * Helpers that read a bean count, clean a source URL string and pick a task's image output.
 */
@file:JvmName("TextImageCustomPersonProtoKt")

package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.isHttpUrl

/**
 * Only Ready gives a number; Loading, Failed and a missing state all give null.
 */
internal fun readBeans(state: PricingState?): Int? = when (state) {
    is PricingState.Ready -> state.beans
    is PricingState.Loading,
    is PricingState.Failed,
    null,
    -> null
}

/**
 * A blank string fails before the URL check; a padded URL comes back without its whitespace.
 */
internal fun String?.trimValidSource(): String? =
    this?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?.takeIf { it.isHttpUrl() }

// The first output item of a finished image task, if it is an image with a usable source.
internal fun AigcTask.findImageOutput(): OutItem? {
    val safeTask = takeIf {
        it.status == 2 &&
            it.type == 1 &&
            it.outType == "image"
    } ?: return null
    // Only the first item is checked; a later image item is never looked at.
    return safeTask.outItems
        ?.firstOrNull()
        ?.takeIf { item ->
            item.type == "image" &&
                item.urlPic.trimValidSource() != null
        }
}
