package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.net.dto.SubmitPublicPersonStyleExtension

fun buildSubmitRequest(
    priceSpec: StyleExtensionPriceSpec,
    uploadedPersonId: String,
    digitalPerson: AigcCreationDigitalPerson,
    sourceImageUrl: String,
    currentDetail: StyleExtensionDetail,
    capabilityKey: String?,
    audioManId: String?,
    backgroundAssetIds: List<String>?,
    promptId: String?
): SubmitPublicPersonStyleExtension.Request {
    return SubmitPublicPersonStyleExtension.Request(
        abilityId = priceSpec.modelId,
        personId = uploadedPersonId,
        promptId = promptId,
        pictures = backgroundAssetIds,
        aigcCreationDigitalPerson = digitalPerson,
        clarity = priceSpec.clarity,
        image = sourceImageUrl,
        numberOfImages = priceSpec.numberOfImages.toInt(),
        folderId = currentDetail.folderId.takeUnless(String::isBlank),
        audioManId = audioManId,
        type = capabilityKey
    )
}
