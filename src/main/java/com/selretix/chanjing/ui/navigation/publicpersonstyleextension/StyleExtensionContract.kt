/*
 * Turns digital-person data from either a custom person item or a public SKU detail response into
 * a StyleExtensionDetail, after checking that the data matches the requested route and that the
 * person allows figure extension. The detail holds an image URL, a size, an audio id and an
 * enabled/disabled state for each ability. Both builders share buildCapability for that state. The
 * snapshot functions copy the raw flags without validating them. priceSpecOf, buildPromptRequest
 * and limitPrompt then feed pricing, prompt fetching and prompt input for the selected ability.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import android.icu.text.BreakIterator
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.PublicFigureExtensionSnapshot
import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.net.dto.FigureExtensionAbility
import com.selretix.chanjing.net.dto.GetStyleExtensionPrompt
import com.selretix.chanjing.net.dto.PubDHDetailDto
import java.util.Locale

/**
 * Keeps each ability flag exactly as given, so a null ability leaves every flag null.
 * buildCapability differs here, because it treats null as disabled. A missing reasons map becomes
 * an empty map.
 */
fun createSnapshot(
    digitalPersonId: String,
    canFigureExtend: Boolean?,
    disableReasonText: String?,
    ability: FigureExtensionAbility?
): PublicFigureExtensionSnapshot {
    return PublicFigureExtensionSnapshot(
        skuId = digitalPersonId,
        canFigureExtend = canFigureExtend,
        disableReasonText = disableReasonText,
        canFaceSwap = ability?.canFaceSwap,
        canChangeAction = ability?.canChangeAction,
        canChangeClothes = ability?.canChangeClothes,
        canChangeBackground = ability?.canChangeBackground,
        canChangeBackgroundClothes = ability?.canChangeBackgroundClothes,
        disableReasons = ability?.disableReasons.orEmpty()
    )
}

/**
 * Returns null instead of throwing on any mismatch: a blank skuId, a response id other than skuId,
 * or no spuPerson entry with that skuId.
 */
fun findPublicFigureSnapshot(
    response: PubDHDetailDto.Response,
    skuId: String
): PublicFigureExtensionSnapshot? {
    // A blank skuId is rejected first, so it can never match a blank id in the response.
    val targetSkuId = skuId.takeUnless(String::isBlank) ?: return null
    // The response id itself must equal the SKU id. For example, skuId "A" needs response.id "A"
    // and also a spuPerson entry whose skuId is "A".
    if (response.id != targetSkuId) return null
    val targetPerson = response.spuPerson.orEmpty().firstOrNull { person ->
        person.skuId == targetSkuId
    } ?: return null
    val personSkuId = targetPerson.skuId.takeUnless(String::isBlank) ?: return null
    return createSnapshot(
        personSkuId,
        targetPerson.canFigureExtend,
        targetPerson.disableReasonText,
        targetPerson.figureExtension
    )
}

/**
 * Gives fixed pricing parameters for each ability. ACTION has no price spec and yields null.
 * Clothes and background share the same spec and leave clarity at StyleExtensionPriceSpec's
 * default.
 */
fun priceSpecOf(ability: StyleExtensionAbility): StyleExtensionPriceSpec? {
    return when (ability) {
        StyleExtensionAbility.FACE -> StyleExtensionPriceSpec(
            modelId = 53,
            numberOfImages = 1,
            clarity = 2_048
        )

        StyleExtensionAbility.CLOTHES -> StyleExtensionPriceSpec(
            modelId = 66,
            numberOfImages = 4
        )

        StyleExtensionAbility.BACKGROUND -> StyleExtensionPriceSpec(
            modelId = 66,
            numberOfImages = 4
        )

        StyleExtensionAbility.ACTION -> null
    }
}

fun buildCustomDetail(
    item: CustomDigitalPersonItem,
    extension: PersonStyleExtension
): StyleExtensionDetail {
    // The route must be a custom-person route for this same item id; otherwise this throws
    // IllegalArgumentException with a fixed message.
    require(
        extension.source == StyleExtensionSource.CUSTOM_PERSON &&
            item.id == extension.assetId
    ) { "数字人详情身份不一致" }
    // Both null and false fail. The message is the item's trimmed reason, or a default when that
    // reason is blank or null.
    require(item.canFigureExtend == true) {
        item.disableReasonText?.trim().orEmpty().ifEmpty { "当前数字人暂不支持换造型" }
    }

    val figureExtension = item.figureExtension
    val disableReasons = figureExtension?.disableReasons.orEmpty()
    // A blank reason becomes null here, so buildCapability moves on to its per-ability default.
    val fallbackReason = item.disableReasonText?.trim()?.takeIf(String::isNotEmpty)
    // Prefers picUrl, then the useFigures URL, both trimmed. If both are blank or missing, this
    // throws.
    val sourceImageUrl = item.picUrl.trim().takeIf(String::isNotEmpty)
        ?: item.useFigures?.url?.trim()?.takeIf(String::isNotEmpty)
        ?: throw IllegalArgumentException("数字人图片不可用")

    // Custom persons get an empty folderId. The audio id falls back to audioManId when
    // defaultAudioManId is blank. Width and height use the item value only if it is positive, then
    // useFigures, then 0. For example, width 0 with useFigures width 720 gives 720.
    return StyleExtensionDetail(
        route = extension,
        personId = item.id,
        name = item.name,
        sourceImageUrl = sourceImageUrl,
        folderId = "",
        gender = item.gender,
        defaultAudioId = item.defaultAudioManId.takeUnless { it.isNullOrBlank() } ?: item.audioManId,
        width = item.width.takeIf { it > 0 } ?: item.useFigures?.width ?: 0,
        height = item.height.takeIf { it > 0 } ?: item.useFigures?.height ?: 0,
        capabilities = mapOf(
            StyleExtensionAbility.FACE to buildCapability(
                explicitEnabled = figureExtension?.canFaceSwap,
                reasonMap = disableReasons,
                reasonKeys = listOf("face_swap"),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换人脸"
            ),
            StyleExtensionAbility.ACTION to buildCapability(
                explicitEnabled = figureExtension?.canChangeAction,
                reasonMap = disableReasons,
                reasonKeys = listOf("change_action"),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换动作"
            ),
            StyleExtensionAbility.CLOTHES to buildCapability(
                explicitEnabled = figureExtension?.canChangeClothes,
                reasonMap = disableReasons,
                reasonKeys = listOf(
                    "change_clothes_seedream",
                    "change_clothes_ref",
                    "change_clothes_doubao"
                ),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换服装"
            ),
            StyleExtensionAbility.BACKGROUND to buildCapability(
                explicitEnabled = figureExtension?.canChangeBackground,
                reasonMap = disableReasons,
                reasonKeys = listOf(
                    "change_background_seedream",
                    "change_background_ref",
                    "change_background_doubao"
                ),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换背景"
            )
        )
    )
}

fun buildPublicDetail(
    response: PubDHDetailDto.Response,
    extension: PersonStyleExtension
): StyleExtensionDetail {
    // This check carries no custom message, so a route from another source fails with the
    // library's default require message.
    require(extension.source == StyleExtensionSource.PUBLIC_SKU)
    require(response.id == extension.assetId) { "数字人详情身份与请求不一致" }
    // Throws when no spuPerson entry carries the route's assetId as its skuId.
    val targetPerson = response.spuPerson.orEmpty().firstOrNull { person ->
        person.skuId == extension.assetId
    } ?: throw IllegalArgumentException("未找到当前数字人造型")
    // Both null and false fail. The message falls back to a default when the person's reason is
    // blank.
    require(targetPerson.canFigureExtend == true) {
        targetPerson.disableReasonText?.trim().orEmpty().ifEmpty { "当前造型暂不支持换造型" }
    }

    val ability = targetPerson.figureExtension
    val disableReasons = ability?.disableReasons.orEmpty()
    val fallbackReason = targetPerson.disableReasonText?.trim()?.takeIf(String::isNotEmpty)
    // Image order: the response picUrl, then the first figure with a non-blank cover or picUrl
    // (cover wins within one figure), then the person's cover. If none of these is set, this
    // throws.
    val sourceImageUrl =
        response.picUrl.trim().takeIf(String::isNotEmpty)
            ?: targetPerson.figures.orEmpty().firstNotNullOfOrNull { figure ->
                figure.cover?.trim()?.takeIf(String::isNotEmpty)
                    ?: figure.picUrl?.trim()?.takeIf(String::isNotEmpty)
            }
            ?: targetPerson.cover?.trim()?.takeIf(String::isNotEmpty)
            ?: throw IllegalArgumentException("数字人图片不可用")

    // personId falls back to the person's id, and name falls back to the response name, when
    // blank. Width and height come straight from the response, with no fallback.
    return StyleExtensionDetail(
        route = extension,
        personId = targetPerson.personId.takeUnless { it.isNullOrBlank() }
            ?: targetPerson.id,
        name = targetPerson.name.takeUnless { it.isNullOrBlank() } ?: response.name,
        sourceImageUrl = sourceImageUrl,
        folderId = response.folderId,
        gender = response.gender,
        defaultAudioId = response.defaultAudioManId.takeUnless { it.isNullOrBlank() } ?: response.audioManId,
        width = response.width,
        height = response.height,
        capabilities = mapOf(
            StyleExtensionAbility.FACE to buildCapability(
                explicitEnabled = ability?.canFaceSwap,
                reasonMap = disableReasons,
                reasonKeys = listOf("face_swap"),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换人脸"
            ),
            StyleExtensionAbility.ACTION to buildCapability(
                explicitEnabled = ability?.canChangeAction,
                reasonMap = disableReasons,
                reasonKeys = listOf("change_action"),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换动作"
            ),
            StyleExtensionAbility.CLOTHES to buildCapability(
                explicitEnabled = ability?.canChangeClothes,
                reasonMap = disableReasons,
                reasonKeys = listOf(
                    "change_clothes_seedream",
                    "change_clothes_ref",
                    "change_clothes_doubao"
                ),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换服装"
            ),
            StyleExtensionAbility.BACKGROUND to buildCapability(
                explicitEnabled = ability?.canChangeBackground,
                reasonMap = disableReasons,
                reasonKeys = listOf(
                    "change_background_seedream",
                    "change_background_ref",
                    "change_background_doubao"
                ),
                fallbackReason = fallbackReason,
                defaultReason = "当前数字人暂不支持换背景"
            )
        )
    )
}

/**
 * Tries the keys in order and takes the first non-blank trimmed reason, then fallbackReason, then
 * defaultReason. For example, with clothes keys where seedream is missing, ref is "  " and doubao
 * is "busy", the reason is "busy". The reason is worked out even when enabled, but only disabled
 * capabilities keep it. A null explicitEnabled counts as disabled.
 */
fun buildCapability(
    explicitEnabled: Boolean?,
    reasonMap: Map<String, String>,
    reasonKeys: List<String>,
    fallbackReason: String?,
    defaultReason: String
): StyleExtensionCapability {
    val reason = reasonKeys.firstNotNullOfOrNull { key ->
        reasonMap[key]?.trim()?.takeIf(String::isNotEmpty)
    } ?: fallbackReason ?: defaultReason
    return StyleExtensionCapability(
        enabled = explicitEnabled == true,
        disabledReason = if (explicitEnabled == true) null else reason
    )
}

/**
 * Returns null until a detail is ready, and also when no ability is selected or the ability is
 * FACE or ACTION. The request carries only the detail's source image URL.
 */
fun buildPromptRequest(state: StyleExtensionState): GetStyleExtensionPrompt.Request? {
    val currentDetail = state.readyDetail ?: return null
    // Only one fixed key per ability is sent, not the list that buildCapability checks.
    val capabilityKey = when (state.selectedAbility) {
        StyleExtensionAbility.CLOTHES -> "change_clothes_doubao"
        StyleExtensionAbility.BACKGROUND -> "change_background_doubao"
        StyleExtensionAbility.FACE,
        StyleExtensionAbility.ACTION,
        null -> return null
    }
    return GetStyleExtensionPrompt.Request(
        capabilityKey = capabilityKey,
        data = listOf(currentDetail.sourceImageUrl)
    )
}

// Keeps at most 800 user-perceived characters (grapheme clusters) of the prompt.
fun limitPrompt(prompt: String): StyleExtensionPromptLimit {
    // An empty prompt returns early without building an iterator.
    if (prompt.isEmpty()) {
        return StyleExtensionPromptLimit(
            text = "",
            graphemeCount = 0,
            truncated = false
        )
    }
    // A root-locale character instance walks grapheme-cluster boundaries, so an emoji sequence or
    // a letter with combining marks counts as one.
    val iterator = BreakIterator.getCharacterInstance(Locale.ROOT).apply {
        setText(prompt)
    }
    var visibleCount = 0
    // end begins at offset 0. Each later boundary adds one cluster and moves end to that
    // boundary's UTF-16 offset.
    var end = iterator.first()
    while (visibleCount < 800) {
        val next = iterator.next()
        // Reaching DONE before 800 clusters means the whole prompt fits, so it comes back
        // unchanged with its real count.
        if (next == BreakIterator.DONE) {
            return StyleExtensionPromptLimit(
                text = prompt,
                graphemeCount = visibleCount,
                truncated = false
            )
        }
        visibleCount += 1
        end = next
    }
    // After 800 clusters, one more boundary is read. A prompt of exactly 800 clusters is therefore
    // not truncated. With 801 clusters, the text is cut at the 800th boundary, graphemeCount is
    // 800 and truncated is true. Because end is always a boundary, the cut never splits a cluster.
    val isTruncated = iterator.next() != BreakIterator.DONE
    return StyleExtensionPromptLimit(
        text = if (isTruncated) prompt.substring(0, end) else prompt,
        graphemeCount = visibleCount,
        truncated = isTruncated
    )
}
