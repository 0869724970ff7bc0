package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.nav.CustomHumanDetailSnapshot
import com.selretix.chanjing.nav.CustomHumanFigureSnapshot

/**
 * Ready only when transparentStatus is 2 and useFigures has a non-blank transparent preview or
 * video URL; a null useFigures means not ready.
 */
fun CustomDigitalPersonItem.isTransparentReady(): Boolean {
    if (transparentStatus != 2) return false
    val figures = useFigures ?: return false
    return !figures.transparentPreviewUrl.isNullOrBlank() ||
        !figures.transparentVideoUrl.isNullOrBlank()
}

/**
 * The item id is used both as the check id and as the snapshot id. Null newVideo, reason map,
 * figure list and figure URLs (except previewVideoUrl) become empty.
 */
fun CustomDigitalPersonItem.toDetailCheck(
    scope: CustomHumanAssetScope,
    from: String,
    showDisclaimer: Boolean,
    mattingEnabled: Boolean,
): CustomHumanDetailCheck {
    // Ability flags stay nullable here, so a missing extension is kept apart from an explicit
    // false.
    val extension = figureExtension
    return CustomHumanDetailCheck(
        id,
        scope,
        CustomHumanDetailSnapshot(
            id = id,
            name = name,
            picUrl = picUrl,
            width = width,
            height = height,
            gender = gender,
            audioManId = audioManId,
            defaultAudioManId = defaultAudioManId,
            reason = reason,
            newVideo = newVideo.orEmpty(),
            transparentStatus = transparentStatus,
            canFigureExtend = canFigureExtend,
            disableReasonText = disableReasonText,
            extensionCanFaceSwap = extension?.canFaceSwap,
            extensionCanChangeAction = extension?.canChangeAction,
            extensionCanChangeClothes = extension?.canChangeClothes,
            extensionCanChangeBackground = extension?.canChangeBackground,
            disableReasonMap = extension?.disableReasons.orEmpty(),
            figures = figures?.map { figure ->
                CustomHumanFigureSnapshot(
                    id = figure.id,
                    type = figure.type,
                    url = figure.url,
                    picPath = figure.picPath,
                    width = figure.width,
                    height = figure.height,
                    previewVideoUrl = figure.previewVideoUrl,
                    originVideoUrl = figure.originVideoUrl.orEmpty(),
                    transparentVideoUrl = figure.transparentVideoUrl.orEmpty(),
                    transparentPreviewUrl = figure.transparentPreviewUrl.orEmpty(),
                    transparentCoverUrl = figure.transparentCoverUrl.orEmpty(),
                )
            }.orEmpty(),
        ),
        from,
        showDisclaimer,
        mattingEnabled,
    )
}

/**
 * A null item or a null extension gives every ability false and no reasons. Only an explicit true
 * enables an ability.
 */
fun CustomDigitalPersonItem?.toStyleAbility(): CustomHumanStyleAbility {
    val extension = this?.figureExtension
    return CustomHumanStyleAbility(
        canFaceSwap = extension?.canFaceSwap == true,
        canChangeAction = extension?.canChangeAction == true,
        canChangeClothes = extension?.canChangeClothes == true,
        canChangeBackground = extension?.canChangeBackground == true,
        disableReasons = extension?.disableReasons.orEmpty(),
    )
}
