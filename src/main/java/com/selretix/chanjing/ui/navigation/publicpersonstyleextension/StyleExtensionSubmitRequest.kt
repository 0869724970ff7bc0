/*
 * Builds the submit request for a public-person style extension from the price spec, the chosen
 * person, the reference images, the prompt and the page detail.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.net.dto.SubmitPublicPersonStyleExtension

/**
 * Model id, clarity and image count come from spec; every other field is taken from the arguments
 * as given, including a null prompt.
 */
fun buildSubmitRequest(
    spec: StyleExtensionPriceSpec,
    tagCode: String,
    person: AigcCreationDigitalPerson,
    videoRatio: String,
    detail: StyleExtensionDetail,
    personSource: String,
    requestType: String,
    imagUrlList: List<String>,
    prompt: String?
): SubmitPublicPersonStyleExtension.Request {
    // A blank folder id, such as "  ", is sent as null instead.
    return SubmitPublicPersonStyleExtension.Request(
        modelId = spec.modelId,
        tagCode = tagCode,
        refPrompt = prompt,
        refImgUrl = imagUrlList,
        digitalPerson = person,
        clarity = spec.clarity,
        aspectRatio = videoRatio,
        numberOfImages = spec.numberOfImages.toInt(),
        folderId = detail.folderId.takeUnless(String::isBlank),
        personExtensionType = requestType,
        extensionSourceScene = personSource
    )
}
