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
     * This card is keyed by skuId, so personId may be null; konwaCount takes skuCount and each
     * read builds a new object.
     */
    val presentation: DigitalHumanCardPresentation
        get() = DigitalHumanCardPresentation(
            itemKey = skuId,
            spuId = spuId,
            skuId = skuId,
            personId = personId,
            name = name,
            previewUrl = previewUrl,
            konwaCount = skuCount,
            favoriteCompatValue = isFavorite,
        )
}
