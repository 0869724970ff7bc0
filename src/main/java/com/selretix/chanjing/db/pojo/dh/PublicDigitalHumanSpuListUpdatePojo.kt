/*
 * Holds the list-level fields of a public digital human SPU and lets the two SKU fields be swapped
 * independently. copyWithSku builds a new instance that keeps every field of the given one except
 * defaultSkuId and skuCount, which come from its arguments.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSpuListUpdatePojo(
    val spuId: String,
    val name: String,
    val url: String,
    val picUrl: String,
    val webpUrl: String,
    val width: Int,
    val height: Int,
    val gender: String,
    val grade: Int,
    val supportMaxResolution: String,
    val defaultSkuId: String?,
    val skuCount: Int?
) {
    companion object {
        /**
         * Same result as pojo.copy(defaultSkuId = ..., skuCount = ...); passing null clears that
         * field rather than keeping the old value.
         */
        fun copyWithSku(
            pojo: PublicDigitalHumanSpuListUpdatePojo,
            defaultSkuId: String?,
            skuCount: Int?
        ): PublicDigitalHumanSpuListUpdatePojo {
            return PublicDigitalHumanSpuListUpdatePojo(
                spuId = pojo.spuId,
                name = pojo.name,
                url = pojo.url,
                picUrl = pojo.picUrl,
                webpUrl = pojo.webpUrl,
                width = pojo.width,
                height = pojo.height,
                gender = pojo.gender,
                grade = pojo.grade,
                supportMaxResolution = pojo.supportMaxResolution,
                defaultSkuId = defaultSkuId,
                skuCount = skuCount
            )
        }
    }
}
