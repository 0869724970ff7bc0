/*
 * Flattens the entity's four expiry buckets into one list and counts their items, treating a null
 * bucket as empty.
 */
package com.selretix.chanjing.utils.extension

import com.selretix.chanjing.entity.unshelvepolicy.ItemNotifyExpiringSoonEntity
import com.selretix.chanjing.entity.unshelvepolicy.NotifyExpiringSoonEntity

fun NotifyExpiringSoonEntity.collectExpiringItems(): ArrayList<ItemNotifyExpiringSoonEntity> {
    // Each copy overwrites expireTime with its bucket's label. The result keeps the order expired,
    // 7-day, 15-day, 30-day.
    val l = listOf(
        expired?.map { it.copy(expireTime = "已到期") }.orEmpty(),
        expiring7d?.map { it.copy(expireTime = "7天后到期") }.orEmpty(),
        expiring15d?.map { it.copy(expireTime = "15天后到期") }.orEmpty(),
        expiring30d?.map { it.copy(expireTime = "30天后到期") }.orEmpty()
    )
    return ArrayList(l.flatten())
}
fun NotifyExpiringSoonEntity.countExpiringItems() =
    listOf(expired, expiring15d, expiring30d, expiring7d).sumOf { it?.size ?: 0 }
