/*
 * Sends oral-video drafts to a remote project service. It can compile a draft's workspace through
 * a template preview endpoint, add rendered subtitle overlays, get a price, save a project, submit
 * generation and poll its progress. Each service call goes through post, which sends a JSONObject
 * body through the api. checked then raises HttpException on a non-2xx response and parses the
 * body as JSON on the IO dispatcher. templatePreview runs compileTemplate and then
 * subtitlePreview. submit and resolve both need a record whose protocol is "project_id" and whose
 * projectId is not blank. price reads a "generation" object from the draft JSON, which is the
 * shape buildGenerateRequest returns.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds no mutable state of its own; codec is used only by buildGenerateRequest.
 */
class OralVideoRepository(
    private val api: OralVideoApi,
    private val codec: OralDraftCodec,
) {
    @Throws(JSONException::class)
    suspend fun templatePreview(
        host: String,
        projectId: String,
        draft: JSONObject,
        strategySeed: String,
        withSubtitles: Boolean,
    ): JSONObject {
        // The compiled draft carries the server's workspace, so the subtitle renderer sees the
        // template the server applied, not the caller's original.
        val previewDraft = compileTemplate(host, projectId, draft, strategySeed, withSubtitles)
        return subtitlePreview(host, previewDraft)
    }

    @Throws(JSONException::class)
    suspend fun subtitlePreview(host: String, draft: JSONObject): JSONObject {
        // The string round trip makes a deep copy, so adding the preview keys leaves the caller's
        // draft unchanged.
        val preview = JSONObject(draft.toString())
        // Posting goes through this repository's post, so render-service paths get its subtitle
        // error mapping; the second callback downloads recipe JSON through readJson.
        val overlays =
            OralTemplateRenderer(
                { path: String, request: JSONObject -> post(host, path, request) },
                { url: String -> readJson(url) },
            ).render(preview.getJSONObject("workspace"))
        return preview.put("preview_overlays", overlays).put("preview_subtitles_rendered", true)
    }

    /** Downloads the JSON document at url (a render recipe) on the IO dispatcher. */
    private suspend fun readJson(url: String): JSONObject = withContext(Dispatchers.IO) {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Both timeouts are in milliseconds: 10 s to connect and 15 s to read.
        connection.connectTimeout = 10_000
        connection.readTimeout = 15_000
        try {
            // A non-2xx code throws before the body is read; the finally block disconnects on both
            // the success and failure paths.
            if (connection.responseCode !in 200..299) throw IllegalStateException("字幕配方下载失败")
            JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }

    suspend fun price(host: String, draftJson: String, projectId: String): OralVideoPrice {
        // A blank id fails with IllegalArgumentException before any network call.
        require(projectId.isNotBlank())
        // The generation object is copied and stamped with the project id, which is what the
        // response items are matched on through prj_id.
        val generation = JSONObject(JSONObject(draftJson).getJSONObject("generation").toString())
            .put("id", projectId)
        val body = JSONObject().put("prj", JSONArray().put(generation))
        val response = post(host, "project/bean_cal", body)
        val items = response.getJSONArray("items")
        // single throws when no item, or more than one item, carries this project id, so the price
        // is never taken from an ambiguous reply.
        val match = (0 until items.length())
            .map { index -> items.getJSONObject(index) }
            .single { item -> item.getString("prj_id") == projectId }
        // A missing bean_cost throws JSONException; a negative cost becomes
        // IllegalArgumentException, while 0 is accepted.
        return OralVideoPrice(match.getLong("bean_cost")).takeIf { it.cost >= 0L }
            ?: throw IllegalArgumentException("费用信息不完整")
    }

    @Throws(JSONException::class)
    suspend fun compileTemplate(
        host: String,
        projectId: String,
        draft: JSONObject,
        strategySeed: String,
        withSubtitles: Boolean,
    ): JSONObject {
        if (projectId.isBlank()) {
            throw IllegalArgumentException("预览工程身份缺失")
        }
        // The workspace is copied before removeNullKeys runs, so the caller's draft is not changed
        // by the cleanup.
        val previousWorkspace = JSONObject(draft.getJSONObject("workspace").toString())
        previousWorkspace.removeNullKeys("version", "deduction_mode")
        previousWorkspace.getJSONArray("scene").toJsonObjects().forEach { scene ->
            scene.optJSONObject("subtitle_config")?.removeNullKeys("prop")
            // A scene without tracks is skipped through orEmpty, but every track must have an obj
            // array, or getJSONArray throws.
            scene.optJSONArray("tracks")?.toJsonObjects().orEmpty().forEach { track ->
                track.getJSONArray("obj").toJsonObjects().forEach { resource ->
                    resource.removeNullKeys("prop", "video_matting")
                }
            }
        }
        val packingTemplateId = previousWorkspace.getString("template_id")
        // Only the first scene is the reference; the checks below compare the server's reply
        // against its key.
        val previousScene = previousWorkspace.getJSONArray("scene").getJSONObject(0)
        val request = JSONObject()
            .put("project_id", projectId)
            .put("default_template_id", packingTemplateId)
            .put("workspace", previousWorkspace)
            .put("strategy_seed", strategySeed)
        val response = post(host, "intelligent_film/update_preview", request)
        // The echoed seed must match the one sent; otherwise error throws IllegalStateException
        // and the reply is discarded.
        if (response.getString("strategy_seed") != strategySeed) {
            error("模板预览请求已变化")
        }
        val nextWorkspace = response.getJSONObject("workspace")
        val nextScene = nextWorkspace.getJSONArray("scene")
        // The server must return exactly one scene, and its key must equal the reference scene's
        // key.
        if (nextScene.length() != 1 || nextScene.getJSONObject(0).getString("key") != previousScene.getString("key")) {
            error("模板预览场景不匹配")
        }
        val applied = response.getJSONArray("applied_scenes")
        // Exactly one applied scene is allowed, and it must name both the packing template sent
        // and the reference scene key.
        if (applied.length() != 1 || applied.getJSONObject(0).getString("packing_template_id") != packingTemplateId ||
            applied.getJSONObject(0).getString("scene_key") != previousScene.getString("key")
        ) {
            error("模板预览未应用当前模板")
        }
        // Scene-level music wins over workspace-level music; either only counts with a music id.
        val sourceBgMusic = previousScene.optJSONObject("bg_music")?.takeIf { it.optString("music_id").isNotBlank() }
            ?: previousWorkspace.optJSONObject("bg_music")?.takeIf { it.optString("music_id").isNotBlank() }
        // Example: the scene's music has an empty music_id and the workspace music has "m1", so
        // the workspace copy is placed on the returned scene. Workspace-level music is then
        // removed, leaving one source.
        if (sourceBgMusic != null) {
            nextScene.getJSONObject(0).put("bg_music", JSONObject(sourceBgMusic.toString()))
            nextWorkspace.remove("bg_music")
        }
        if (withSubtitles) {
            // subtitle_config.prop is a JSON string that is parsed here; a missing prop or
            // textInfo throws JSONException.
            val config = JSONObject(previousScene.getJSONObject("subtitle_config").getString("prop")).getJSONObject("textInfo")
            val style = JSONObject()
            // Each pair maps an editor key to a render key; keys that are absent or null are not
            // copied.
            listOf(
                "fontFamily" to "fontFamily",
                "fontSize" to "font_size",
                "color" to "color",
                "strokeColor" to "stroke",
                "strokeWidth" to "stroke_width",
            ).forEach { (from, to) -> if (config.has(from) && !config.isNull(from)) style.put(to, config.get(from)) }
            // The fallback size comes from subtitle_config.fontSize, and getInt throws if that key
            // is also absent.
            if (!style.has("font_size")) {
                style.put("font_size", previousScene.getJSONObject("subtitle_config").getInt("fontSize"))
            }
            val scene = nextWorkspace.getJSONArray("scene").getJSONObject(0)
            listOf("subtitles", "audio_subtitles").forEach { channel ->
                scene.optJSONArray(channel)?.let { subtitles ->
                    for (index in 0 until subtitles.length()) {
                        val subtitle = subtitles.getJSONObject(index)
                        // Packing titles are skipped, so they keep the template's own styling.
                        if (subtitle.optString("semantic_role") == "packing_title") { continue }
                        // When render is missing, one is created from render_type, or "normal" if
                        // that is blank, and attached to the subtitle.
                        val render = subtitle.optJSONObject("render") ?: JSONObject().apply {
                            put("type", subtitle.optString("render_type").ifBlank { "normal" })
                            subtitle.put("render", this)
                        }
                        // The overrides object is created on demand, so the style always has a
                        // place to be merged.
                        val overrides = render.optJSONObject("overrides") ?: JSONObject().also { render.put("overrides", it) }
                        mergeStyle(style, overrides)
                        subtitle.optJSONArray("overrides")?.let { legacy ->
                            for (styleIndex in 0 until legacy.length()) {
                                val item = legacy.getJSONObject(styleIndex)
                                // Legacy override entries get the same style only when their type
                                // is empty or "subtitle".
                                if (item.optString("type") in listOf("", "subtitle")) { mergeStyle(style, item) }
                            }
                        }
                    }
                }
            }
        }
        // Returns a copy of the whole draft in which only the workspace is replaced.
        return JSONObject(draft.toString()).put("workspace", nextWorkspace)
    }

    suspend fun post(
        host: String,
        path: String,
        body: JSONObject,
    ): JSONObject {
        return try {
            val request = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            checked(api.post(host, path, request))
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // Render-service failures are reported as a subtitle preview error.
            if (path.contains("render-service/")) {
                throw IllegalStateException("字幕预览失败，请稍后重试", cause)
            } else {
                // For every other path the original exception, such as HttpException, reaches the
                // caller unchanged.
                throw cause
            }
        }
    }

    suspend fun checked(response: Response<ResponseBody>): JSONObject {
        return withContext(Dispatchers.IO) {
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // A null body becomes an empty string, which the JSONObject constructor rejects with
            // JSONException.
            JSONObject(response.body()?.string().orEmpty())
        }
    }

    suspend fun save(
        host: String,
        projectJson: String,
    ): String {
        val project = JSONObject(projectJson)
        // The request carries an empty id, and the id the server returns is used from then on.
        val body = JSONObject()
            .put("id", "")
            .put("is_encrypt", false)
            .put("force_save", true)
            .put("name", project.getString("name"))
            .put("direction", project.getString("direction"))
            .put("workspace", project.getJSONObject("workspace"))
        val response = post(host, "project/mobile/save", body)
        val id = response.getString("id")
        // A blank id throws, so a caller never receives an empty project id.
        if (id.isBlank()) {
            throw IllegalArgumentException("工程保存未返回身份，请保留本机草稿")
        }
        return id
    }

    suspend fun submit(
        host: String,
        record: OralSubmissionRecord,
    ): OralVideoResult {
        // Records that fail this check are rejected before any request is sent.
        if (record.protocol != "project_id" || record.projectId.isBlank()) {
            throw IllegalArgumentException("旧记录缺少工程身份，请保留并人工核查")
        }
        val body = JSONObject().put("id", record.projectId).put("type", "make")
        val response = post(host, "project/video/create_by_id_v4", body)
        val taskId = response.getString("task_id")
        require(taskId.isNotBlank())
        // A new submission starts as "accepted", with url, message and settlement left empty.
        return OralVideoResult(record.requestId, record.projectId, taskId, "accepted", "", "", "")
    }

    suspend fun resolve(
        host: String,
        record: OralSubmissionRecord,
    ): OralVideoResult {
        // Unlike submit, this returns an "unknown" result instead of throwing, keeping the stored
        // taskId.
        if (record.protocol != "project_id" || record.projectId.isBlank()) {
            return OralVideoResult(
                requestId = record.requestId,
                projectId = record.projectId,
                taskId = record.taskId,
                status = "unknown",
                url = "",
                message = "旧记录缺少原工程身份，无法自动查回",
                settlement = "",
            )
        }
        val body = JSONObject().put("task_id", record.projectId)
        val response = post(host, "project/video/project_progress", body)
        val status = response.getInt("status")
        return OralVideoResult(
            requestId = record.requestId,
            projectId = record.projectId,
            taskId = record.taskId,
            status =
                when (status) {
                    // Example: 32 maps to succeeded, 41 to failed, 20 to running, and an unlisted
                    // code such as 15 to unknown.
                    30, 32 -> "succeeded"
                    in 40..43 -> "failed"
                    20 -> "running"
                    10 -> "accepted"
                    else -> "unknown"
                },
            url = response.optString("video_url"),
            message = response.optString("msg"),
            settlement = "",
        )
    }

    fun buildGenerateRequest(snapshot: OralDraftSnapshot): String {
        val workspace = JSONObject(codec.encode(snapshot)).getJSONObject("workspace")
        // The shorter side picks the resolution: 1920x1080 gives 1080 and so "1080p", while
        // 1000x1000 throws.
        val shortWorkspaceSide = minOf(snapshot.workspace.screenWidth, snapshot.workspace.screenHeight)
        val resolution =
            when (shortWorkspaceSide) {
                2160 -> "4k"
                1080 -> "1080p"
                720 -> "720p"
                else -> {
                    error("当前画布分辨率不支持生成")
                }
            }
        val generation =
            JSONObject()
                .put("video_resolution", resolution)
                .put("lip_resolution", 256)
                .put("is_economy", false)
                .put("generate_modified", false)
        // The same lip resolution of 256 is written into both the workspace and the generation
        // object.
        workspace.put("lip_resolution", 256)
        // A square canvas is not wider than it is tall, so it counts as vertical.
        val isHorizonTakt = snapshot.workspace.screenWidth > snapshot.workspace.screenHeight
        val payload =
            JSONObject()
                .put("workspace", workspace)
                .put("generation", generation)
                .put("direction", if (isHorizonTakt) "horizontal" else "vertical")
        // The name joins the first scene's TTS slice texts and keeps the first 30 characters. Only
        // a null somewhere in the chain falls back to the default name; an empty slice list yields
        // an empty name.
        val name =
            snapshot.workspace.scene
                ?.firstOrNull()
                ?.audio
                ?.tts
                ?.slice
                ?.joinToString(separator = "") { it.text.orEmpty() }
                ?.take(30) ?: "口播视频"
        return payload.put("name", name).toString()
    }
}
