/*
 * Sends a batch of SKU favorite rows to the catalog DAO's upsert adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuFavoritePojo

internal suspend fun upsertFavoriteObservations(
    connection: SQLiteConnection,
    dao: DigitalHumanCatalogDao_Impl,
    favorites: Array<PublicDigitalHumanSkuFavoritePojo>,
) {
    // The whole array goes in one call, on the connection the caller passes.
    dao.upsertAdapterOfPublicDigitalHumanSkuFavoritePojo.upsert(connection, favorites)
}
