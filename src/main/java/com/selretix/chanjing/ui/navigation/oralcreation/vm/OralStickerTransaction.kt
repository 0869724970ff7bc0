/*
 * Stages sticker edits on a private copy of a draft's tracks and material resources, then writes
 * them back to an OralSession in one commit. Image URLs must first be registered with
 * addVerifiedUrl, and selection, transform and removal act only on tracks that pass the
 * single-material checks, point at a verified URL and have a matching resource. Each edit assigns
 * new values to tracks, resources or selectedKey rather than changing lists in place. commit
 * checks the stamp against the session's current draft, merges the result into the scene and
 * closes the transaction.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.entity.editor.EditorMaterialResourceModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import java.util.UUID

class OralStickerTransaction(
    private val session: OralSession,
    internal val stamp: OralSession.PanelStamp,
    val width: Int,
    val height: Int,
    initial: List<EditorTrackModel>,
    resources: Map<String, EditorMaterialResourceModel>,
    private val initialMaxZ: Int
) {
    var tracks: List<EditorTrackModel> = initial
        private set
    var resources: Map<String, EditorMaterialResourceModel> = resources
        private set
    var selectedKey: String? = null
        private set
    /**
     * Cleared only by commit; every mutating method checks it first and throws
     * IllegalStateException once it is false.
     */
    internal var open = true
    /**
     * The only source of verified URLs; duplicates are ignored, and addMaterial and validKeys
     * reject any URL that is not in this set.
     */
    private val verifiedUrls = linkedSetOf<String>()

    fun addVerifiedUrl(url: String) {
        check(open)
        verifiedUrls += url
    }

    fun addMaterial(model: EditorMaterialModel) {
        check(open)
        require(model.id.isNotBlank() && model.url.isNotBlank() && model.width > 0 && model.height > 0) { "贴图资源不完整" }
        require(model.url in verifiedUrls) { "贴图图片尚未验证" }
        // The type is lowercased first, so "Video" is rejected as well as "video".
        require(model.type.lowercase() !in setOf("video", "animation", "animated", "lottie")) { "暂不支持此类贴图" }
        val existing = resources[model.id]
        require(existing == null || existing.url == model.url) { "同一贴图标识对应不同资源，请重试" }
        // The new layer goes above both the starting maximum and every current track: with
        // initialMaxZ 5 and tracks at z 3 and 7, the sticker gets z 8.
        val maxLayer = maxOf(initialMaxZ, tracks.maxOfOrNull { it.zIndex } ?: 0)
        require(maxLayer < Int.MAX_VALUE) { "图层数量已达上限" }
        val key = UUID.randomUUID().toString()
        // Centred with integer division: on a 1080x1920 canvas a 200x100 sticker lands at x 440, y
        // 910, and a sticker wider than the canvas gets a negative x.
        val obj = EditorObjModel(
            type = "material", key = key, fatherKey = key, id = model.id, objId = model.id,
            x = (width - model.width) / 2,
            y = (height - model.height) / 2,
            width = model.width,
            height = model.height,
            url = model.url,
            cover = model.cover,
            lockBespread = true,
            transition = null
        )
        // Prepended, so the newest sticker comes first in the list; it is also selected.
        tracks = listOf(EditorTrackModel(maxLayer + 1, key, "picture", listOf(obj))) + tracks
        // Adds the entry or replaces it under the same id, which the check above keeps on the same
        // URL.
        resources = resources + (model.id to EditorMaterialResourceModel(id = model.id, name = model.name, url = model.url, cover = model.cover, width = model.width, height = model.height, categories = model.categories))
        selectedKey = key
    }

    // Keys of sticker tracks whose image is verified and whose resource entry matches the object.
    fun validKeys(): Set<String> = tracks.filter { track ->
        track.isSingleMaterialTrack(tracks) && track.obj.first().let { object_ ->
            object_.url in verifiedUrls && resources[object_.objId]?.let { it.id == object_.objId && it.url == object_.url } == true
        }
    }.map { it.key }.toSet()

    fun updateTransform(x: Int, key: String, y: Int, width: Int, height: Int, r: Int) {
        check(open)
        require(key in validKeys()) { "此贴图暂不能编辑" }
        require(width > 0 && height > 0) { "贴图尺寸无效" }
        check(open)
        require(key in validKeys()) { "此贴图暂不能编辑" }
        // Every object in the matching track gets the new geometry; other tracks are kept as they
        // are.
        tracks = tracks.map { track ->
            if (track.key == key) {
                track.copy(
                    obj = track.obj.map { obj ->
                        obj.copy(
                            x = x,
                            y = y,
                            width = width,
                            height = height,
                            r = r
                        )
                    }
                )
            } else {
                track
            }
        }
    }

    /** Takes an editable sticker off the canvas (and out of the selection). */
    fun removeTrack(key: String) {
        check(open)
        require(key in validKeys()) { "此贴图暂不能编辑" }
        tracks = tracks.filterNot { it.key == key }
        if (selectedKey == key) selectedKey = null
    }

    /**
     * Null clears the selection; a non-null key must be editable.
     */
    fun setSelectedKey(key: String?) {
        check(open)
        require(key == null || key in validKeys()) { "此贴图资源尚未验证，暂不能编辑" }
        selectedKey = key
    }

    fun moveSticker(x: Int, y: Int, key: String): OralPanelOutcome {
        // Throws if no track, or more than one track, has this key.
        val track = tracks.single { it.key == key }
        val current = track.obj.first()
        // Returns NO_CHANGE without checking open; any real move goes through updateTransform and
        // then commits, which ends the transaction.
        if (current.x == x && current.y == y) return OralPanelOutcome.NO_CHANGE
        updateTransform(x, key, y, current.width, current.height, current.r)
        return commit(true)
    }

    // Replaces the scene's material picture tracks with this transaction's tracks; all other tracks are kept.
    fun commit(sendBack: Boolean): OralPanelOutcome {
        if (!open) return OralPanelOutcome.CLOSED
        val finalTracks = tracks
        val finalResources = resources
        // Any change to the draft id, owner, revision or session generation since this transaction
        // was created gives STALE, and nothing is written.
        val outcome = if (!session.open || stamp != OralSession.PanelStamp(session.draft.draftId, session.draft.owner, session.draft.revision, session.generation)) {
            OralPanelOutcome.STALE
        } else {
            // Sticker tracks are picture tracks whose objects are all materials; a track with no
            // objects also counts.
            val managed = session.currentScene().tracks.orEmpty()
                .filter { it.type == "picture" && it.obj.all { o -> o.type == "material" } }
            // A final track passes if it is unchanged from the scene, or if it is a
            // single-material track whose resource entry matches its id and URL.
            val allValid = finalTracks.all { track ->
                track in managed || track.isSingleMaterialTrack(finalTracks) && track.obj.all { object_ ->
                    finalResources[object_.objId]?.let { it.id == object_.objId && it.url == object_.url } == true
                }
            }
            require(allValid) { "贴图执行资源不完整" }
            if (finalTracks == managed && session.draft.resource.material == finalResources) {
                OralPanelOutcome.NO_CHANGE
            } else {
                val scene = session.currentScene()
                // Non-sticker tracks are kept ahead of the staged sticker tracks, and the
                // workspace is rebuilt from a one-element list holding the new scene.
                val unmanaged = scene.tracks.orEmpty().filterNot { it.type == "picture" && it.obj.all { o -> o.type == "material" } }
                val next = scene.copy(tracks = unmanaged + finalTracks)
                if (next == scene && session.draft.resource.material == finalResources) {
                    OralPanelOutcome.NO_CHANGE
                } else {
                    session.commit(session.draft.copy(
                        workspace = session.draft.workspace.copy(listOf(next)),
                        resource = session.draft.resource.copy(material = finalResources)
                    ), sendBack)
                    OralPanelOutcome.COMMITTED
                }
            }
        }
        // Reached on STALE, NO_CHANGE and COMMITTED alike; only a failed require above leaves the
        // transaction open.
        open = false
        return outcome
    }
}
