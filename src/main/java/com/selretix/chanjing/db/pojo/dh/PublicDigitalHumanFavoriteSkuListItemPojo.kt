package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanFavoriteSkuListItemPojo(
    val skuId: String,
    val spuId: String?,
    val personId: String?,
    val name: String,
    val previewUrl: String?,
    val skuCount: Int,
    val isFavorite: Boolean?,
) {
    /**
     * This card is keyed by skuId, so personId may be null; variantCount takes skuCount and each
     * read builds a new object.
     */
    val presentation: DigitalHumanCardPresentation
        get() = DigitalHumanCardPresentation(
            stableId = skuId,
            spuId = spuId,
            displaySkuId = skuId,
            displayPersonId = personId,
            name = name,
            previewUrl = previewUrl,
            variantCount = skuCount,
            favoriteState = isFavorite,
        )
}
