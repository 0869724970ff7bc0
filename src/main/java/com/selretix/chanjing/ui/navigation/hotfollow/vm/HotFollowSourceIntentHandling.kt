/*
 * Applies each SourceIntent to the entry's shared state. Link, cloud and example intents each set
 * a preview and an input source, clear the reference video and reset parsing to Idle, then call
 * submitParse. Upload is passed on to uploadReferenceVideoInternal. The two clear intents reset
 * state without starting a parse. All state is written before submitParse, so the parse begins
 * from Idle with the new source already published.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowInputSource
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ParseUiState
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceSource

// The example's text: its description, else its title.
private val HotFollowExampleVideoItem.resolvedText: String
    get() = description.trim().ifBlank { title.trim() }

// ==================================================================================
// 入口行为处理
// ==================================================================================

/** 处理输入源意图：抖音链接、云端视频、示例、清除等。 */
internal suspend fun HotFollowEntryRp.handleSourceIntent(intent: SourceIntent) {
    when (intent) {
        is SourceIntent.DouyinUrl -> {
            val source = HotFollowInputSource.InputLink(url = intent.rawUrl)
            mutableSourcePreview.value = HotFollowSourcePreview(source = ReferenceSource.Link)
            mutableInputSource.value = source
            // The old reference video is cleared before parsing, so it does not stay alongside the
            // new source.
            mutableReferenceVideo.value = null
            mutableParseState.value = ParseUiState.Idle
            submitParse(source)
        }

        is SourceIntent.CloudVideoUrl -> {
            val source = HotFollowInputSource.UploadedVideo(
                intent.rawUrl,
                "云端视频",
                null,
            )
            mutableSourcePreview.value = HotFollowSourcePreview(
                source = ReferenceSource.Upload,
                videoUrl = intent.rawUrl,
            )
            mutableInputSource.value = source
            mutableReferenceVideo.value = null
            mutableParseState.value = ParseUiState.Idle
            submitParse(source)
        }

        is SourceIntent.Upload -> uploadReferenceVideoInternal(intent.uri)
        is SourceIntent.Example -> {
            val item = intent.item
            // The same resolvedVideoUrl feeds both the preview and the parse source, so the two
            // always match.
            val videoUrl = item.resolvedVideoUrl
            // The example's text goes through the same handler the input observer uses, before the
            // preview and source are replaced.
            onInputTextChanged(item.resolvedText)
            mutableSourcePreview.value = HotFollowSourcePreview(
                source = ReferenceSource.Carousel,
                videoUrl = videoUrl,
            )
            val source = HotFollowInputSource.ExampleVideo(
                url = videoUrl,
                text = item.resolvedText,
            )
            mutableInputSource.value = source
            mutableReferenceVideo.value = null
            mutableParseState.value = ParseUiState.Idle
            submitParse(source)
        }

        // Unlike ClearInputSource, this also drops the reference video; neither clear intent
        // touches the input text or submits a parse.
        SourceIntent.ClearReference -> {
            mutableReferenceVideo.value = null
            mutableSourcePreview.value = null
            mutableInputSource.value = HotFollowInputSource.None
            mutableParseState.value = ParseUiState.Idle
        }

        // mutableReferenceVideo is left as it is, so an already resolved reference video survives
        // this clear.
        SourceIntent.ClearInputSource -> {
            mutableSourcePreview.value = null
            mutableInputSource.value = HotFollowInputSource.None
            mutableParseState.value = ParseUiState.Idle
        }
    }
}
