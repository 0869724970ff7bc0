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
     * This card is keyed by personId and rebuilt on each read, with konwaCount fixed at 1 and a
     * null isFavorite passed through.
     */
    val presentation: DigitalHumanCardPresentation
        get() = DigitalHumanCardPresentation(
            itemKey = personId,
            spuId = spuId,
            skuId = skuId,
            personId = personId,
            name = name,
            previewUrl = previewUrl,
            konwaCount = 1,
            favoriteCompatValue = isFavorite,
        )
}
