package com.selretix.chanjing.db.dao

import androidx.room.Dao
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterParams
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed

@Dao
interface DigitalHumanCatalogDao {

    /**
     * All checks run before any write, so a rejected roster changes nothing stored.
     */
    suspend fun replaceFigureRoster(
        params: DigitalHumanFigureRosterParams
    ) {
        if (params.personId.isBlank()) {
            throw IllegalArgumentException("Figure roster Person is blank")
        }
        // Each figure must belong to this person and have a non-blank id.
        if (params.figures.any { it.personId != params.personId || it.figureId.isBlank() }) {
            throw IllegalArgumentException("Figure roster identity is invalid")
        }
        val currentIds = params.figures.map { it.figureId }
        if (currentIds.distinct().size != currentIds.size) {
            throw IllegalArgumentException("Figure roster contains duplicate ids")
        }
        if (params.figures.isNotEmpty()) {
            updateFigureRosters(*params.figures.toTypedArray())
        }
        // Only a complete roster removes figures that are no longer listed
        if (!params.isComplete) return
        // An empty complete roster takes its own call rather than passing an empty id list.
        if (params.figures.isEmpty()) {
            selectEditorRuntime(params.personId)
        } else {
            deleteSkusByTags(params.personId, ArrayList(currentIds))
        }
        queryEditorByName(params.personId)
    }

    suspend fun upsertEditorFavoriteRuntimeFeedPage(
        params: List<DigitalHumanEditorListWriteParams>,
        feedKey: String,
        page: Int,
        feed: PageFeed
    ) {
        if (page < 1 || feed.feedKey != feedKey) {
            throw IllegalArgumentException("Invalid editor favorite runtime feed page")
        }
        // A repeated person id would be written twice and get two feed positions.
        if (params.map { it.person.id }.distinct().size != params.size) {
            throw IllegalArgumentException("Editor favorite runtime page contains duplicate Person identities")
        }
        if (params.isNotEmpty()) {
            insertObjects(*params.map { Objects(it.person.id, "digitalHumanPojo") }.toTypedArray())
            params.forEach { item ->
                clearSkuCache(item.person.id)
                updateEditorList(item.person)
                replaceSkuTags(item.person.id, item.figures, item.isFigureRosterComplete)
            }
        }
        // Runs even for an empty page, and before this page's feed rows are inserted.
        updateSkuStatus(feedKey, page)
        // Positions are 0-based per page: the third entry of page 2 gets index 2.
        if (params.isNotEmpty()) {
            // Feed positions follow the order of the page's entries
            insertFeeds(*params.mapIndexed { index, item ->
                Feed(feedKey, item.person.id, index, page)
            }.toTypedArray())
        }
        insertPageFeeds(feed)
    }
}
