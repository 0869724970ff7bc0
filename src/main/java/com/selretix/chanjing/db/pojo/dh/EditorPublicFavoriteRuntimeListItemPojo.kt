package com.selretix.chanjing.db.pojo.dh

data class EditorPublicFavoriteRuntimeListItemPojo(
    val personId: String,
    val skuId: String?,
    val spuId: String?,
    val name: String,
    val previewUrl: String?,
    val isFavorite: Boolean?,
) {
    /**
     * This card is keyed by personId and rebuilt on each read, with variantCount fixed at 1 and a
     * null isFavorite passed through.
     */
    val presentation: DigitalHumanCardPresentation
        get() = DigitalHumanCardPresentation(
            stableId = personId,
            spuId = spuId,
            displaySkuId = skuId,
            displayPersonId = personId,
            name = name,
            previewUrl = previewUrl,
            variantCount = 1,
            favoriteState = isFavorite,
        )
}
