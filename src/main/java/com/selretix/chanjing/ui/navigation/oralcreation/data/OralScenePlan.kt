/*
 * Builds an ffmpeg argument array that renders a single-scene preview from a JSON plan: a solid
 * colour canvas, then visual layers, preview overlays and optional ASS subtitles composited on
 * top, with every sound mixed into one audio stream. Calling arguments() drives the whole build.
 * It appends to the shared inputArgs, filterGraph and audioLabels lists, and each add* step chains
 * its overlay onto currentLabel and advances it. Input indices come from inputCount in the order
 * addInput is called, so each filter refers to its input by that position. The lists are never
 * cleared, so arguments() is meant to run once per instance.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.PI
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * texts maps keys to already rendered image files for text tracks and preview overlays. Assets
 * come from the OralSceneMedia object.
 */
class OralScenePlan(
    val root: JSONObject,
    val assets: OralSceneMedia,
    val texts: Map<String, File>
) {
    val workspace: JSONObject = root.getJSONObject("workspace")
    /**
     * Only plans with exactly one scene are accepted.
     */
    val scene: JSONObject = workspace.getJSONArray("scene").let {
        require(it.length() == 1)
        it.getJSONObject(0)
    }
    val resource: JSONObject = root.getJSONObject("resource")
    val duration = scene.getDouble("duration").also { require(it.isFinite() && it > 0.0) }
    /**
     * Factor that scales the shorter screen side to RENDER_SIZE. For a 1080x1920 workspace it is
     * 540/1080 = 0.5. It must be declared before canvasWidth and canvasHeight, because
     * evenDimension reads it while they are being initialised.
     */
    val scale = RENDER_SIZE.toDouble() /
        minOf(workspace.getInt("screen_width"), workspace.getInt("screen_height"))
    /**
     * With a scale of 0.5, a 1080x1920 workspace gives a 540x960 canvas.
     */
    val canvasWidth = evenDimension(workspace.getInt("screen_width").toDouble())
    val canvasHeight = evenDimension(workspace.getInt("screen_height").toDouble())
    val inputArgs = mutableListOf<String>()
    val filterGraph = mutableListOf<String>()
    val audioLabels = mutableListOf<String>()
    /**
     * Counts inputs so that addInput can return the ffmpeg index of each one; index 0 is the
     * colour canvas.
     */
    var inputCount = 0
    /**
     * Only makes layer and canvas labels unique inside the filter graph.
     */
    var layerCount = 0
    /**
     * Label of the most recently composited video. Each overlay step reads it and replaces it, and
     * the final value is mapped as the output video.
     */
    var currentLabel = "base"

    suspend fun arguments(output: File): Array<String> {
        validateOralScenePreview(root, false)
        val subtitleOverlays = overlays()
        // Pre-rendered subtitle overlays are accepted only when the plan says subtitles were
        // rendered that way; the same flag makes addAss skip the ASS file.
        require(subtitleOverlays.isEmpty() || root.optBoolean("preview_subtitles_rendered")) { "模板字幕尚未完成渲染" }
        subtitleOverlays.forEach { overlay ->
            if (overlay.has("local_image_key")) {
                require(texts[overlay.getString("local_image_key")]?.isFile == true) { "模板字幕缺少素材地址" }
            } else {
                require(overlay.optString("url").isNotBlank()) { "模板字幕缺少素材地址" }
            }
            listOf("x", "y", "width", "height", "start", "end", "z_index").forEach { key ->
                require(overlay.getDouble(key).isFinite()) { "模板字幕位置或时间无效" }
            }
            require(overlay.getDouble("width") > 0.0 && overlay.getDouble("height") > 0.0) { "模板字幕尺寸无效" }
            // An overlay must start before the scene ends and end after max(start, 0), so a window
            // such as -1..0 is rejected.
            require(overlay.getDouble("start") < duration && overlay.getDouble("end") > overlay.getDouble("start").coerceAtLeast(0.0)) { "模板字幕时间轴无效" }
            require(overlay.get("alpha_video") is Boolean) { "模板字幕透明格式无效" }
        }
        // A blank colour gives black. A value in #RRGGBB form becomes 0xRRGGBB for the lavfi
        // colour source, and any other form is rejected.
        val settings = scene.optString("bg_color").let {
            if (it.isBlank()) {
                "black"
            } else {
                check(it.matches(Regex("#[a-fA-F0-9]{6}"))) { "当前背景颜色不支持完整预览" }
                "0x${it.drop(1)}"
            }
        }
        // The canvas has to be the first input, because the filter graph refers to it as [0:v].
        inputArgs += listOf(
            "-f",
            "lavfi",
            "-i",
            "color=c=$settings:s=${canvasWidth}x$canvasHeight:r=$FRAME_RATE:d=${duration.formatSixDecimals()}"
        )
        inputCount++
        filterGraph += "[0:v]format=rgba[base]"
        // Later overlays are drawn on top, so tracks are ordered by z_index. On equal z_index a
        // background track goes first, and the stable sort keeps the file order for other ties.
        scene.optJSONArray("tracks")?.toJsonObjects()
            .orEmpty()
            .filter { it.optBoolean("show", true) }
            .sortedWith(compareBy<JSONObject> { it.optInt("z_index") }.thenBy { if (it.optString("type") == "background") 0 else 1 })
            .forEach { addVisualTrack(it) }
        scene.optJSONArray("feature_tracks")?.toJsonObjects()
            .orEmpty()
            .filter { it.optBoolean("show", true) }
            .forEach { addSoundTrack(it) }
        overlays().forEach { addPreviewOverlay(it) }
        // The scene's own music is used in preference to the workspace music, and either one
        // counts only if it has a music_id.
        addMusic(scene.optJSONObject("bg_music")?.takeIf { it.optString("music_id").isNotBlank() } ?: workspace.optJSONObject("bg_music")?.takeIf { it.optString("music_id").isNotBlank() })
        val audio = root.getJSONObject("audio").getJSONObject("full").getString("url").let {
            assets.downloadRemote(it, "media")
        }
        val audioInput = addInput(audio, false, false)
        filterGraph += "[$audioInput:a]atrim=duration=${duration.formatSixDecimals()},asetpts=PTS-STARTPTS[speech]"
        audioLabels += "speech"
        // Subtitles are burned in after every layer and overlay, so they end up above all of them.
        addAss()
        val command = buildList {
            addAll(listOf("-y", "-xerror", "-filter_complex_threads", "1"))
            addAll(inputArgs)
            add("-filter_complex")
            // The amix filter has to be appended last because it reads every collected audio
            // label. normalize=0 keeps the per-clip volume factors as they were set, and the final
            // atrim cuts the mix to the scene duration.
            filterGraph += "${audioLabels.joinToString("") { "[$it]" }}amix=inputs=${audioLabels.size}:duration=longest:normalize=0,atrim=duration=${duration.formatSixDecimals()}[audio]"
            add(filterGraph.joinToString(";"))
            add("-map")
            add("[$currentLabel]")
            add("-map")
            add("[audio]")
            add("-t")
            add(duration.formatSixDecimals())
            add("-c:v")
            add("mpeg4")
            add("-q:v")
            add("4")
            add("-pix_fmt")
            add("yuv420p")
            add("-c:a")
            add("aac")
            add("-movflags")
            add("+faststart")
            add(output.path)
        }
        return command.toTypedArray()
    }

    /**
     * Each visible object of the track becomes its own layer. Objects in sound or audio tracks are
     * routed to audio by addLayer.
     */
    suspend fun addVisualTrack(track: JSONObject) {
        track.getVisibleObjects().forEach { addLayer(track, it) }
    }

    suspend fun addAss() {
        // Skipped when the subtitles are already supplied as preview overlays, so the text is not
        // drawn twice.
        if (root.optBoolean("preview_subtitles_rendered")) return
        val assPath = scene.optString("ass_path")
        if (assPath.isBlank()) return
        val subtitleFile = assets.downloadRemote(assPath, "ass")
        val fontDirectory = assets.prepareFonts(subtitleFile)
        filterGraph += "[${currentLabel}]ass=filename='${subtitleFile.path}':fontsdir='${fontDirectory.path}'[subtitled]"
        currentLabel = "subtitled"
    }

    /**
     * Builds a new list, sorted by z_index, on each call; arguments() calls it once to validate
     * and once to composite.
     */
    fun overlays(): List<JSONObject> {
        return root.optJSONArray("preview_overlays")
            ?.toJsonObjects()
            .orEmpty()
            .sortedBy { it.getDouble("z_index") }
    }

    suspend fun addPreviewOverlay(overlay: JSONObject) {
        val source = if (overlay.has("local_image_key")) {
            requireNotNull(texts[overlay.getString("local_image_key")])
        } else {
            assets.downloadRemote(overlay.getString("url"), "media")
        }
        val isVideo = overlay.getBoolean("alpha_video")
        val inputIndex = addInput(source, false, isVideo)
        val start = overlay.getDouble("start")
        val end = overlay.getDouble("end")
        val overlayLabel = "layer${layerCount++}"
        val overlayWidth = evenDimension(overlay.getDouble("width"))
        val overlayHeight = evenDimension(overlay.getDouble("height"))
        // The clip is trimmed to the window length, and then its timestamps are shifted by start
        // so that it plays from start on the scene timeline.
        filterGraph += "[$inputIndex:v]trim=duration=${(end - start).formatSixDecimals()},setpts=PTS-STARTPTS,scale=${overlayWidth}:${overlayHeight},setsar=1,format=rgba,setpts=PTS+${start.formatSixDecimals()}/TB[$overlayLabel]"
        val nextLabel = "canvas${layerCount}"
        // Positions are scaled from workspace units to render pixels, and the enable window is
        // half-open, [start, end).
        filterGraph += "[${currentLabel}][${overlayLabel}]overlay=x=${(overlay.getDouble("x") * scale).formatSixDecimals()}:y=${(overlay.getDouble("y") * scale).formatSixDecimals()}:enable='gte(t,${start.formatSixDecimals()})*lt(t,${end.formatSixDecimals()})':eof_action=pass:format=auto[${nextLabel}]"
        currentLabel = nextLabel
    }

    suspend fun addSoundTrack(track: JSONObject) {
        track.getVisibleObjects().forEach { addTimedSound(it) }
    }

    suspend fun addLayer(track: JSONObject, layer: JSONObject) {
        val type = track.getString("type")
        // Sound objects can also appear inside the visual track list.
        if (type == "sound" || type == "audio") {
            addTimedSound(layer)
            return
        }
        val media = source(track, layer)
        val isVideo = isLoopingPlayback(type, layer)
        val inputIndex = addInput(media.first, isVideo, media.second)
        val timeline = layer.optJSONObject("timeline")
        val start = timeline?.optDouble("start", 0.0) ?: 0.0
        // A missing end, or an end of zero or less, means the layer runs to the end of the scene.
        val end = timeline?.optDouble("end", duration)?.takeUnless { it <= 0.0 } ?: duration
        // The end may pass the scene duration by up to MEDIA_DURATION_TOLERANCE seconds.
        require(start.isFinite() && end.isFinite() && start >= 0.0 && end > start && end <= duration + MEDIA_DURATION_TOLERANCE) { "预览时间轴无效" }
        val objectLabel = "layer${layerCount++}"
        val objectWidth = evenDimension(layer.getInt("width").toDouble())
        val objectHeight = evenDimension(layer.getInt("height").toDouble())
        val mirror = if (layer.optString("flip") == "l2r") ",hflip" else ""
        val reverse = if (type == "person" && layer.optInt("backway") == 2) ",reverse" else ""
        // Person layers are always fully opaque, and other layers use their alpha value, which
        // defaults to 1.
        val alpha = if (type == "person") 1.0 else layer.optDouble("alpha", 1.0)
        // The r value is in degrees; 90 becomes PI/2 radians.
        val angle = layer.optInt("r") * PI / 180.0
        // rotate grows the frame to rotw/roth so that corners are not clipped, and c=none leaves
        // the uncovered area transparent.
        filterGraph += "[$inputIndex:v]trim=duration=${(end - start).formatSixDecimals()},setpts=PTS-STARTPTS,scale=$objectWidth:$objectHeight,setsar=1,format=rgba$mirror$reverse,colorchannelmixer=aa=${alpha.formatSixDecimals()},rotate=${angle.formatSixDecimals()}:ow=rotw(${angle.formatSixDecimals()}):oh=roth(${angle.formatSixDecimals()}):c=none,setpts=PTS+${start.formatSixDecimals()}/TB[$objectLabel]"
        val nextLabel = "canvas${layerCount}"
        // The offset (overlay_w - objectWidth)/2 takes back the growth caused by rotation, so the
        // rotated frame stays centred on the unrotated box. Looping inputs repeat their last frame
        // at end of file, and other inputs pass through.
        filterGraph += "[${currentLabel}][${objectLabel}]overlay=x=${(layer.getInt("x") * scale).formatSixDecimals()}- (overlay_w-$objectWidth)/2:y=${(layer.getInt("y") * scale).formatSixDecimals()}-(overlay_h-$objectHeight)/2:enable='gte(t,${start.formatSixDecimals()})*lt(t,${end.formatSixDecimals()})':eof_action=${if (isVideo) "repeat" else "pass"}:format=auto[${nextLabel}]"
        currentLabel = nextLabel
        // Only video layers, or background layers whose type_2 is video, with a positive volume
        // add their own soundtrack.
        if ((type == "video" || (type == "background" && layer.optString("type_2") == "video")) && layer.optInt("volume") > 0) {
            addAudioClip(inputIndex, layer.optInt("volume"), start, end)
        }
    }

    suspend fun addTimedSound(track: JSONObject) {
        val timeline = track.optJSONObject("timeline")
        val start = timeline?.optDouble("start", 0.0) ?: 0.0
        val end = timeline?.optDouble("end", duration)?.takeUnless { it <= 0.0 } ?: duration
        require(start.isFinite() && end.isFinite() && start >= 0.0 && end > start)
        // If url is blank, the text field is used as the address.
        val url = track.optString("url").ifBlank { track.optString("text") }
        val source = assets.downloadRemote(url, "media")
        val inputIndex = addInput(source, false, false)
        addAudioClip(inputIndex, track.optInt("volume", 100), start, end)
    }

    suspend fun addMusic(audio: JSONObject?) {
        if (audio == null || audio.optString("music_id").isBlank()) return
        val url = audio.optString("url").ifBlank {
            resource.optJSONObject("music")?.optJSONObject(audio.getString("music_id"))?.optString("url").orEmpty()
        }
        val source = assets.downloadRemote(url, "media")
        // The music input is looped and then trimmed to the full scene duration.
        val inputIndex = addInput(source, true, false)
        addAudioClip(inputIndex, audio.getInt("volume"), 0.0, duration)
    }

    fun addAudioClip(inputIndex: Int, volume: Int, start: Double, end: Double) {
        // Volume is a percentage; 80 becomes a gain of 0.800000.
        require(volume in 0..100)
        val output = "audio${audioLabels.size}"
        // adelay takes milliseconds, so a start of 2.5 s becomes a delay of 2500.
        val delay = (start * 1000.0).roundToInt()
        filterGraph += "[$inputIndex:a]atrim=duration=${(end - start).formatSixDecimals()},asetpts=PTS-STARTPTS,volume=${(volume / 100.0).formatSixDecimals()},adelay=$delay:all=1[$output]"
        audioLabels += output
    }

    suspend fun person(layer: JSONObject): Pair<File, Boolean> {
        val person = resource.optJSONObject("person")?.optJSONObject(layer.getString("obj_id"))
            ?: throw IllegalArgumentException("人物预览资源缺失")
        val figures = person.optJSONArray("figures")?.toJsonObjects().orEmpty()
        // singleOrNull gives null when no figure, or more than one, matches figure_type, and in
        // that case the first figure is used.
        val figure = figures.singleOrNull { it.optString("type") == layer.optString("figure_type") }
            ?: figures.firstOrNull()
            ?: throw IllegalArgumentException("人物形象预览不唯一")
        val matting = layer.optBoolean("video_matting")
        val url = if (matting) {
            // The literal string "null" is treated as no address.
            figure.optString("transparent_video_url").takeUnless { it == "null" }.orEmpty()
        } else {
            figure.optString("preview_video_url").ifBlank { figure.optString("url") }
        }
        require(url.isNotBlank()) { "当前人物预览素材尚未准备好" }
        return try {
            assets.downloadRemote(url, "media") to matting
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            throw IllegalStateException("当前人物预览素材不可用，请更换人物或稍后重试", exception)
        }
    }

    /**
     * Returns the media file and whether it is a transparent video. Only person layers with
     * matting report true.
     */
    suspend fun source(track: JSONObject, layer: JSONObject): Pair<File, Boolean> {
        val type = track.getString("type")
        if (type == "text") {
            // Text tracks use the image file that was already rendered for the track's key.
            return (texts[track.getString("key")] ?: throw IllegalArgumentException("文字尚未完成渲染")) to false
        }
        if (type == "person") {
            return person(layer)
        }
        // Picture layers look up their resource under the material section.
        val resourceType = if (type == "picture") "material" else type
        val resourceObject = resource.optJSONObject(resourceType)?.optJSONObject(layer.optString("obj_id"))
        // The address comes from the layer url first. If that is blank, a video layer uses its
        // text field and any other layer uses its resource entry.
        val url = layer.optString("url").ifBlank { if (type == "video") layer.optString("text") else resourceObject?.optString("url").orEmpty() }
        require(url.isNotBlank()) { "预览素材缺少地址" }
        return assets.downloadRemote(url, "media") to false
    }

    /**
     * Returns the ffmpeg index of the new input and then advances inputCount. Options added here
     * come before -i, so they apply only to this input.
     */
    fun addInput(source: File, loopImage: Boolean, transparentVideo: Boolean): Int {
        val signature = ByteArray(8).also { bytes -> source.inputStream().use { input -> input.read(bytes) } }
        // PNG or JPEG header: feed still images as a looping 25 fps stream
        val isImage = signature.copyOfRange(0, 4).contentEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) ||
            signature[0] == 0xff.toByte() && signature[1] == 0xd8.toByte()
        if (isImage) {
            inputArgs += listOf("-f", "image2", "-loop", "1", "-framerate", FRAME_RATE.toString())
        } else if (loopImage) {
            // Inputs that are not images and are asked to loop repeat forever; the filter graph
            // trims them later.
            inputArgs += listOf("-stream_loop", "-1")
        }
        if (transparentVideo) {
            inputArgs += listOf("-c:v", "libvpx-vp9")
        }
        inputArgs += listOf("-i", source.path)
        return inputCount++
    }

    /**
     * Scales a workspace length and rounds it to the nearest even number of pixels, with a minimum
     * of 2. At a scale of 0.5, a width of 101 gives 25.25, which rounds to 25 and so gives 50.
     */
    fun evenDimension(value: Double): Int = (value * scale / 2.0).roundToInt().times(2).coerceAtLeast(2)

    private companion object {
        const val RENDER_SIZE: Int = 540
        const val FRAME_RATE: Int = 25
        // Seconds of allowed overrun past the scene duration when a layer's timeline is checked.
        const val MEDIA_DURATION_TOLERANCE: Double = 0.1
    }
}
