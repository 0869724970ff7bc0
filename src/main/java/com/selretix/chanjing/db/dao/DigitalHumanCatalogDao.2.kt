package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuHintPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuFeedEntryParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListUpdatePojo
import com.selretix.chanjing.db.pojo.feed.Objects

import timber.log.Timber

@Dao
interface DigitalHumanCatalogDao {
    /**
     * 把 Public 数字人转换成现有 DigitalHumanPojo 执行模型。
     *
     * 查不到对应的 SPU/SKU 行时返回 null。
     */
    @Transaction
    suspend fun resolvePublicRuntime(
        spuId: String,
        skuId: String,
    ): PublicDigitalHumanResolvedModel? {
        // Returns null when no SKU row matches the pair, before the SPU detail is read.
        val resolved = findSkuByCode(spuId, skuId) ?: return null
        val generation = getSpuDetail(resolved.personId)

        // audioManId and defaultAudioManId both take the resolved default audio id.
        val digitalHuman =
            DigitalHumanResolvedModel(
                personId = resolved.personId,
                personName = resolved.resolvedName,
                displayVideoUrl = resolved.resolvedUrl,
                previewImageUrl = resolved.resolvedPicUrl,
                previewImageWebpUrl = resolved.resolvedWebpUrl,
                width = resolved.resolvedWidth,
                height = resolved.resolvedHeight,
                audioManId = resolved.resolvedDefaultAudioManId,
                defaultAudioManId = resolved.resolvedDefaultAudioManId,
                gender = resolved.resolvedGender,
                personType = resolved.personType,
                grade = resolved.grade,
                digitalPersonType = resolved.digitalPersonType,
                runtimeType = resolved.runtimeType,
                agencyStatus = resolved.agencyStatus,
                transparentStatus = resolved.transparentStatus,
                transparentTaskId = resolved.transparentTaskId,
                generation = generation,
                false,
            )
        return PublicDigitalHumanResolvedModel(
            spuId = resolved.spuId,
            skuId = resolved.skuId,
            runtimePersonId = resolved.personId,
            digitalHuman = digitalHuman,
        )
    }

    /** 为 Runtime Person 写入 objects 占位行和 person identity。 */
    @Transaction
    suspend fun ensureRuntimePerson(identity: String) {
        // This check runs before any write, so a blank identity leaves both tables untouched.
        if (identity.isBlank()) throw IllegalArgumentException("Runtime Person identity is blank")
        insertObjects(Objects(identity, "digitalHumanPojo"))
        upsertPersonIdentities(DigitalHumanPersonIdentityUpsertPojo(identity))
    }

    @Transaction
    suspend fun resolveSkuHints(hints: List<PublicDigitalHumanSkuHintPojo>): List<PublicDigitalHumanSkuHintPojo> {
        // An empty list returns without querying the database.
        if (hints.isEmpty()) return emptyList()
        val uniqueHints = mutableMapOf<String, PublicDigitalHumanSkuHintPojo>()
        hints.forEach { hint ->
            val previous = uniqueHints[hint.skuId]
            // The first hint seen for a skuId wins. Later hints with the same spuId are dropped
            // silently, and only a differing spuId is logged.
            when {
                previous == null -> uniqueHints[hint.skuId] = hint
                previous.spuId != hint.spuId ->
                    Timber.w(
                        "Ignoring conflicting public SKU hint skuId=%s keptSpuId=%s rejectedSpuId=%s",
                        hint.skuId,
                        previous.spuId,
                        hint.spuId,
                    )
            }
        }

        // 以本地已缓存的 SKU 归属为准，丢弃与之 SPU 冲突的 hint。
        val skuCodes = uniqueHints.keys.toList()
        val cachedSkusBySkuId = deleteByList(skuCodes).associateBy { it.skuId }
        // A hint whose skuId has no cached row is kept as it is.
        return uniqueHints.values.filter { hint ->
            val cachedSpuId = cachedSkusBySkuId[hint.skuId]?.spuId
            (cachedSpuId == null || cachedSpuId == hint.spuId).also { isValid ->
                if (!isValid) {
                    Timber.w(
                        "Ignoring public SKU membership conflict skuId=%s cachedSpuId=%s rejectedSpuId=%s",
                        hint.skuId,
                        cachedSpuId,
                        hint.spuId,
                    )
                }
            }
        }
    }

    /**
     * 先整理 SKU hint，再更新 SPU 列表，最后写入 SKU hint。
     *
     * SPU 自带的 defaultSkuId 只有在 hint 中存在同一 SPU 的该 SKU 时才采用，
     * 否则沿用本地缓存的值；skuCount 为空时同样沿用缓存。
     */
    @Transaction
    suspend fun upsertCatalogHints(entries: List<PublicDigitalHumanSpuFeedEntryParams>) {
        // An empty list writes nothing, not even SPU rows.
        if (entries.isEmpty()) return
        val catalogHints = saveAll(entries.flatMap { it.skuHints })
        val catalogSkuIds =
            catalogHints
                .map { it.skuId to it.spuId }
                .toSet()
        updateSpuLists(
            *entries.map { entry ->
                val cachedSpu = deleteSkuFavorite(entry.spu.spuId)
                // The SPU's own defaultSkuId is kept only when the pair of that SKU and this SPU
                // survived hint resolution. `to` binds tighter than `in`, so the whole pair is
                // tested. For example, defaultSkuId "b" under SPU "x" is dropped if the kept hint
                // for "b" names SPU "y".
                val defaultSkuId =
                    entry.spu.defaultSkuId
                        ?.takeIf { it to entry.spu.spuId in catalogSkuIds }
                        ?: cachedSpu?.defaultSkuId
                PublicDigitalHumanSpuListUpdatePojo.copyWithSku(
                    spu = entry.spu,
                    defaultSkuId = defaultSkuId,
                    skuCount = entry.spu.skuCount ?: cachedSpu?.skuCount,
                )
            }.toTypedArray(),
        )
        // SPU rows are still updated when no hint survives; only the SKU write is skipped.
        if (catalogHints.isEmpty()) return

        upsertSkuHints(*catalogHints.toTypedArray())
    }
}
