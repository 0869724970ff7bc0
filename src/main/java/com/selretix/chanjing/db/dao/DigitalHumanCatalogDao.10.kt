package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateFeedEntryParams
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo
import com.selretix.chanjing.db.pojo.dh.isUnavailablePlaceholderAggregate
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Dao
interface DigitalHumanCatalogDao {
    /**
     * Validates one editor aggregate feed page and stores it: for each aggregate its person objects, person
     * identities, editor list rows, the aggregate itself and its members; then the page's aggregate objects,
     * its feeds and the page feed.
     */
    @Transaction
    suspend fun upsertEditorAggregateFeedPage(
        aggregates: List<EditorPublicAggregateFeedEntryParams>,
        pageFeedKey: String,
        pageNo: Int,
        pageFeed: PageFeed,
        allowPlaceholder: Boolean
    ) {
        require(pageFeedKey.isNotBlank() && pageNo >= 1 && pageFeed.feedKey == pageFeedKey) {
            "Invalid editor aggregate feed page"
        }
        // Feed object keys are built from aggregateKey, so a repeated key would collide within the
        // page.
        require(aggregates.map { it.aggregate.aggregateKey }.toSet().size == aggregates.size) {
            "Editor aggregate page contains duplicate identities"
        }
        // Checks run per aggregate between writes; a failure in a later aggregate throws inside
        // the transaction, so earlier writes of this page roll back.
        aggregates.forEach { params ->
            require(params.aggregate.kind != "unavailable" || allowPlaceholder && isUnavailablePlaceholderAggregate(params)) {
                "Unavailable aggregate must be presentation only"
            }
            // An empty roster is accepted only for a placeholder aggregate, and only when the
            // caller allows placeholders.
            require(params.members.isNotEmpty() || allowPlaceholder && isUnavailablePlaceholderAggregate(params)) {
                "Editor aggregate member identity is invalid"
            }
            require(params.members.all { it.aggregateKey == params.aggregate.aggregateKey && it.personId.isNotBlank() }) {
                "Editor aggregate member identity is invalid"
            }
            require(params.members.map { it.personId }.toSet().size == params.members.size) {
                "Editor aggregate contains duplicate member identities"
            }
            // Member orders must be exactly 0, 1, ..., size - 1 in list order.
            require(params.members.map { it.memberOrder } == params.members.indices.toList()) {
                "Editor aggregate member order is inconsistent"
            }
            // Person rows must match the members one to one, in the same order.
            require(params.persons.map { it.id } == params.members.map { it.personId }) {
                "Editor aggregate Person rows do not match the complete roster"
            }

            val aggregateKey = params.aggregate.aggregateKey
            val existing = selectSkuById(aggregateKey)
            // A conflict is reported only when both the cached and the incoming canonical SPU ids
            // are non-null and differ, so a null on either side passes.
            require(
                existing?.canonicalSpuId == null || params.aggregate.canonicalSpuId == null ||
                    existing.canonicalSpuId == params.aggregate.canonicalSpuId
            ) {
                "Editor aggregate canonical SPU identity conflicts with cached data"
            }

            insertObjects(params.persons.map { Objects(it.id, "digitalHumanPojo") }.toTypedArray())
            upsertPersonIdentities(params.persons.map { DigitalHumanPersonIdentityUpsertPojo(it.id) }.toTypedArray())
            params.persons.forEach { updateEditorList(it) }
            upsertEditorAggregates(arrayOf(params.aggregate))
            findSpuByCode(aggregateKey)
            upsertEditorPersons(params.members.toTypedArray())
        }

        // This also runs for an empty page.
        updateSkuStatus(pageFeedKey, pageNo)
        if (aggregates.isNotEmpty()) {
            insertObjects(aggregates.map { Objects("dh:editor:aggregate:${it.aggregate.aggregateKey}", "editorPublicAggregate") }.toTypedArray())
            // The feed position is the aggregate's index in the page, so the third aggregate gets
            // position 2.
            insertFeeds(aggregates.mapIndexed { index, entry -> Feed(pageFeedKey, "dh:editor:aggregate:${entry.aggregate.aggregateKey}", index, pageNo) }.toTypedArray())
        }
        insertPageFeeds(arrayOf(pageFeed))
    }

}
