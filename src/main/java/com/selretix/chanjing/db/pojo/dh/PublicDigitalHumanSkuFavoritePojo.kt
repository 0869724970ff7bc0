/*
 * Records whether one account has marked one SKU as a favorite.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSkuFavoritePojo(
    val accountId: Long,
    val skuId: String,
    val isFavorite: Boolean
) {
    /**
     * Declares nothing itself and only gives companion extensions a place to attach.
     */
    companion object
}
