/*
 * Converts digital-human network responses (editor detail, public detail, custom detail, editor
 * list items, favorites, SKU and SPU detail) into write-parameter objects, and turns one resolved
 * model into an editor model. Each converter copies scalar fields and uses a fallback when a field
 * is blank. It builds figure rows from the figure list, dropping figures whose id is blank, and
 * records whether the figure roster was complete. Most converters first check identities. On a
 * mismatch they report a message through a callback or ThrowingDispatcher and return null. The
 * converters do not call each other; the two figure extension functions at the end are shared by
 * several of them.
 */
package com.selretix.chanjing.db.pojo.dh

import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.editor.EditorFigureModel
import com.selretix.chanjing.net.dto.CustomDpDetail
import com.selretix.chanjing.net.dto.EditorPubDHDetailDto
import com.selretix.chanjing.net.dto.EditorPubDHListDto
import com.selretix.chanjing.net.dto.PubDHCollectListDto
import com.selretix.chanjing.net.dto.PubDHDetailDto
import unnamed.ComposeHelpers2
import unnamed.DigitalHumanListFunction
import unnamed.MiscUtils
import unnamed.MultiOpFunction1
import unnamed.SkuListErrorReporter
import unnamed.ThrowingDispatcher

/**
 * Builds the runtime row, the figure rows and the active audio man from an editor detail. A blank
 * picUrl falls back to cover, so picUrl "" with cover "c" stores "c".
 */
fun editorDetailToRuntimeParams(response: EditorPubDHDetailDto.Response): DigitalHumanEditorRuntimeWriteParams {
    val runtime = DigitalHumanEditorRuntimeUpdatePojo(
        id = response.id,
        name = response.name,
        url = response.url,
        picUrl = response.picUrl.takeIf(String::isNotBlank) ?: response.cover,
        webpUrl = response.webpUrl,
        width = response.width,
        height = response.height,
        defaultAudioManId = response.defaultAudioManId,
        gender = response.gender,
        personType = response.personType,
        grade = response.grade,
        type = response.type,
        transparentStatus = response.transparentStatus
    )
    // The index is the position in the full list, counting figures that are later dropped. With
    // figures [blank id, A], A gets fallback order 1, not 0.
    val figures = response.figures.orEmpty()
        .mapIndexedNotNull { index, figure ->
            figure.takeIf { it.id.isNotBlank() }
                ?.let { it.toFigureDetailPojo(response.id, index) }
        }
    // A missing figure list never counts as complete.
    val complete = response.figures?.all { it.id.isNotBlank() } == true
    // The runtime pojo keeps only defaultAudioManId; the response's audioManId travels separately
    // as activeAudioManId.
    return DigitalHumanEditorRuntimeWriteParams(
        runtime = runtime,
        figures = figures,
        isFigureRosterComplete = complete,
        activeAudioManId = response.audioManId
    )
}

/**
 * Picks one SKU from the public detail and builds the person, resolved model and figure roster for
 * its runtime Person. Returns null when no non-blank person id can be found.
 */
fun publicDetailToRuntimeParams(
    response: PubDHDetailDto.Response
): DigitalHumanPublicRuntimeWriteParams? {
    // spuPerson entries come before samSkuList entries. If both lists hold the matching skuId, the
    // spuPerson one is chosen, and the no-match fallback is the first spuPerson entry when that
    // list is not empty.
    val skus = (response.spuPerson.orEmpty() + response.samSkuList.orEmpty())
    val selected = skus.firstOrNull { it.skuId == response.id } ?: skus.firstOrNull()
    // response.personId is tried first, then the selected SKU's personId. For example, response ""
    // with selected "p1" gives "p1".
    val personId = response.personId.takeIf(String::isNotBlank)
        ?: selected?.personId?.takeIf(String::isNotBlank)
        ?: run {
            // The failure is handed to ThrowingDispatcher; the return null below is reached only
            // if that call returns normally.
            ThrowingDispatcher.throwIllegalState("Public detail does not expose a runtime Person")
            return null
        }

    val personPojo = PublicDigitalHumanPersonRuntimeUpdatePojo(
        id = personId,
        personType = response.personType,
        digitalPersonType = response.digitalPersonType,
        type = response.type
    )
    // The resolved model is keyed by personId, not by response.id. Its name and picUrl prefer the
    // selected SKU's non-blank values over the response's.
    val resolvedModel = DigitalHumanResolvedModel(
        id = personId,
        name = selected?.name.orEmpty().ifBlank { response.name },
        url = response.url,
        picUrl = selected?.cover.orEmpty().ifBlank { response.picUrl },
        webpUrl = response.webpUrl,
        width = response.width,
        height = response.height,
        audioManId = response.audioManId,
        defaultAudioManId = response.defaultAudioManId,
        gender = response.gender,
        personType = response.personType,
        grade = response.grade,
        digitalPersonType = response.digitalPersonType,
        type = response.type,
        agencyStatus = response.agencyStatus
    )
    // Figures are keyed by personFigureId. The fallback cover is the selected SKU's cover, or
    // response.picUrl when that cover is blank.
    val figures = selected?.figures.orEmpty()
        .mapIndexedNotNull { index, figure ->
            figure.takeIf { it.personFigureId.isNotBlank() }
                ?.toFigureRosterPojo(personId, index, selected?.cover.orEmpty().ifBlank { response.picUrl })
        }
    // This is false when no SKU was selected or the selected SKU's figure list is null.
    val figureRosterComplete = selected?.figures?.all { it.personFigureId.isNotBlank() } == true
    return DigitalHumanPublicRuntimeWriteParams(
        person = personPojo,
        resolved = resolvedModel,
        figures = figures,
        isFigureRosterComplete = figureRosterComplete
    )
}

/**
 * Builds runtime params from a custom detail. Here figures is used without orEmpty, and
 * transparentTaskId is stored through toString.
 */
fun customDetailToRuntimeParams(response: CustomDpDetail.Response): DigitalHumanRuntimeWriteParams {
    val person = DigitalHumanRuntimeUpsertPojo(
        id = response.id,
        name = response.name,
        url = response.url,
        picUrl = response.picUrl,
        webpUrl = response.webpUrl,
        width = response.width,
        height = response.height,
        audioManId = response.audioManId,
        defaultAudioManId = response.defaultAudioManId,
        gender = response.gender,
        personType = response.personType,
        digitalPersonType = response.digitalPersonType,
        type = response.type,
        transparentStatus = response.transparentStatus,
        transparentTaskId = response.transparentTaskId.toString()
    )

    // detailOrder keeps a non-negative order and otherwise uses the list index. Order -1 at index
    // 2 gives 2, and order 0 stays 0. previewLipUrl is always written as "" and is not copied.
    val figures = response.figures
        .mapIndexedNotNull { index, figure ->
            figure.takeIf { it.id.isNotBlank() }?.let {
                DigitalHumanFigureDetailUpdatePojo(
                    personId = response.id,
                    figureId = it.id,
                    type = it.type,
                    picPath = it.picPath,
                    webpPath = it.webpPath,
                    url = it.url,
                    width = it.width,
                    height = it.height,
                    detailOrder = it.order.takeIf { 0 <= it } ?: index,
                    status = it.status,
                    originVideoDuration = it.originVideoDuration,
                    previewVideoUrl = it.previewVideoUrl,
                    previewLipUrl = "",
                    transparentVideoUrl = it.transparentVideoUrl,
                    transparentCoverUrl = it.transparentCoverUrl,
                    transparentPreviewUrl = it.transparentPreviewVideoUrl
                )
            }
        }

    // all on an empty list is true, so a custom detail with no figures counts as a complete
    // roster.
    return DigitalHumanRuntimeWriteParams(
        runtime = person,
        figures = figures,
        isFigureRosterComplete = response.figures.all { it.id.isNotBlank() }
    )
}

/**
 * Maps the resolved model to an editor model, replacing null strings with "" and null numbers with
 * 0. A literal 0 is passed in the position between personType and gender. Blank transparent URLs
 * become null.
 */
fun DigitalHumanResolvedModel.toEditorModel(): EditorDPModel =
    EditorDPModel(
        id,
        name,
        type ?: "",
        url ?: "",
        picUrl ?: "",
        webpUrl ?: "",
        width ?: 0,
        height ?: 0,
        audioManId ?: "",
        personType ?: "",
        0,
        gender ?: "",
        grade = grade ?: 0,
        figures = figures.map { figure ->
            EditorFigureModel(
                id = figure.id,
                picPath = figure.picPath,
                webpPath = figure.webpPath,
                type = figure.type,
                url = figure.url,
                width = figure.width,
                height = figure.height,
                order = figure.order,
                status = figure.status,
                originVideoDuration = figure.originVideoDuration,
                previewVideoUrl = figure.previewVideoUrl,
                previewLipUrl = figure.previewLipUrl,
                transparentVideoUrl = figure.transparentVideoUrl.takeIf(String::isNotBlank),
                transparentCoverUrl = figure.transparentCoverUrl.takeIf(String::isNotBlank),
                transparentPreviewUrl = figure.transparentPreviewUrl.takeIf(String::isNotBlank)
            )
        },
        transparentStatus = transparentStatus,
        transparentTaskId = transparentTaskId,
        agencyStatus = agencyStatus
    )

/**
 * Converts one editor favorite list item into a person row and figure rows. Unlike the detail
 * converters, figure entries may be null here, and null entries are dropped just like entries with
 * a blank id.
 */
fun editorListItemToWriteParams(
    item: EditorPubDHListDto.Response.Item7,
    reportMalformed: MultiOpFunction1
): DigitalHumanEditorListWriteParams? {
    // A blank id is reported through reportMalformed, and nothing is produced for the item.
    if (item.id.isBlank()) {
        reportMalformed.invoke("Editor favorite does not expose a runtime Person id")
        return null
    }
    val personId = item.id
    // Same field mapping as the editor detail runtime pojo, including the cover fallback for a
    // blank picUrl.
    val person = DigitalHumanEditorListUpdatePojo(
        id = personId,
        name = item.name,
        url = item.url,
        picUrl = item.picUrl.takeIf(String::isNotBlank) ?: item.cover,
        webpUrl = item.webpUrl,
        width = item.width,
        height = item.height,
        defaultAudioManId = item.defaultAudioManId,
        gender = item.gender,
        personType = item.personType,
        grade = item.grade,
        type = item.type,
        transparentStatus = item.transparentStatus
    )
    val figures = item.figures.orEmpty()
        .mapIndexedNotNull { index, figure ->
            figure?.takeIf { it.id.isNotBlank() }
                ?.let {
                    // transparentPreviewUrl comes from the figure's transparentUrl field.
                    DigitalHumanFigureDetailUpdatePojo(
                        personId = personId,
                        figureId = it.id,
                        type = it.type,
                        picPath = it.picPath,
                        webpPath = it.webpPath,
                        url = it.url,
                        width = it.width,
                        height = it.height,
                        detailOrder = it.order.takeIf { 0 <= it } ?: index,
                        status = it.status,
                        originVideoDuration = it.originVideoDuration,
                        previewVideoUrl = it.previewVideoUrl,
                        previewLipUrl = it.previewLipUrl,
                        transparentVideoUrl = it.transparentVideoUrl,
                        transparentCoverUrl = it.transparentCoverUrl,
                        transparentPreviewUrl = it.transparentUrl
                    )
                }
        }
    // A null list gives false. A list with any null entry or blank id also gives false, and an
    // empty list gives true.
    return DigitalHumanEditorListWriteParams(
        person = person,
        figures = figures,
        isFigureRosterComplete = item.figures?.all { it != null && it.id.isNotBlank() } == true
    )
}

/**
 * Validates an aggregate list item and turns it into one group row, ordered member references and
 * member person rows. The checks run in this order: blank id, null list, null member, empty list,
 * blank member id, duplicate ids, mixed types. The first failure is reported and the function
 * returns null.
 */
fun editorAggregateToFeedParams(
    item: EditorPubDHListDto.Response.Item7,
    reportMalformed: DigitalHumanListFunction
): EditorPublicAggregateFeedEntryParams? {
    if (item.id.isBlank()) {
        reportMalformed.invoke("Editor aggregate reported identity is blank")
        return null
    }
    val aggregateId = item.id
    // The return inside run exits the whole function, not just the lambda.
    val persons = (item.personList ?: run {
        reportMalformed.invoke("Editor aggregate person_list is null")
        return null
    }).map { member ->
        // A null member has no id, so it is reported as a blank one.
        member ?: run {
            // Because this return leaves the function from inside map, one null member rejects the
            // whole aggregate.
            reportMalformed.invoke("Editor aggregate contains a blank runtime Person id")
            return null
        }
    }
    if (persons.isEmpty()) {
        reportMalformed.invoke("Editor aggregate person_list is empty")
        return null
    }
    if (persons.any { it.id.isBlank() }) {
        reportMalformed.invoke("Editor aggregate contains a blank runtime Person id")
        return null
    }
    val memberIds = persons.map { it.id }
    // For example, ids [a, b, a] give 2 distinct against 3 members, so the aggregate is rejected.
    if (memberIds.distinct().size != persons.size) {
        reportMalformed.invoke("Editor aggregate contains duplicate runtime Person ids")
        return null
    }
    // Common requires every member to be "common" and the item's own type to be blank or "common".
    // Author checks only the members. Members [common, author] match neither. All-"common" members
    // on an item typed "author" are also rejected.
    val isCommon = persons.all { it.personType == "common" } &&
        (item.personType.isBlank() || item.personType == "common")
    val isAuthor = persons.all { it.personType == "author" }
    if (!isCommon && !isAuthor) {
        reportMalformed.invoke("Editor aggregate member types do not form one complete roster")
        return null
    }
    // Both flags cannot be true, because the list is non-empty and each flag needs all members to
    // share a different type.
    val ownerType = if (isCommon) "common" else "author"
    // Group key: "<ownerType>:<aggregateId>"
    val groupKey = MiscUtils.concatThreeStrings(ownerType, ":", aggregateId)
    // Only common aggregates get a canonical SPU id, which is the aggregate id itself.
    val group = EditorPublicAggregatePojo(
        aggregateKey = groupKey,
        reportedId = aggregateId,
        canonicalSpuId = if (isCommon) aggregateId else null,
        kind = ownerType,
        name = item.name,
        url = item.url,
        picUrl = item.picUrl.takeIf(String::isNotBlank) ?: item.cover,
        webpUrl = item.webpUrl,
        width = item.width,
        height = item.height,
        gender = item.gender,
        grade = item.grade
    )
    // Each reference stores the group key and the member's position, so the roster order from
    // person_list is kept.
    val refs = persons.mapIndexed { index, member ->
        EditorPublicAggregatePersonPojo(groupKey, member.id, index)
    }
    // Member persons get the same cover fallback. No figure rows are built for aggregate members.
    val editorPersons = persons.map { member ->
        DigitalHumanEditorListUpdatePojo(
            id = member.id,
            name = member.name,
            url = member.url,
            picUrl = member.picUrl.takeIf(String::isNotBlank) ?: member.cover,
            webpUrl = member.webpUrl,
            width = member.width,
            height = member.height,
            defaultAudioManId = member.defaultAudioManId,
            gender = member.gender,
            personType = member.personType,
            grade = member.grade,
            type = member.type,
            transparentStatus = member.transparentStatus
        )
    }

    return EditorPublicAggregateFeedEntryParams(
        aggregate = group,
        members = refs,
        persons = editorPersons
    )
}

/**
 * Converts an editor detail fetched for a chosen public SKU. The response id must equal the
 * requested personId, otherwise the mismatch goes to ThrowingDispatcher and null is returned.
 */
fun editorDetailToPublicParams(
    response: EditorPubDHDetailDto.Response,
    skuId: String,
    spuId: String?,
    personId: String
): PublicDigitalHumanEditorDetailParams? {
    if (response.id != personId) {
        ThrowingDispatcher.throwIllegalArgument(
            "Editor detail identity does not match the selected runtime Person"
        )
        return null
    }
    // The id is taken from personId, which the check above has made equal to response.id.
    val editor = DigitalHumanEditorRuntimeUpdatePojo(
        id = personId,
        name = response.name,
        url = response.url,
        picUrl = response.picUrl.takeIf(String::isNotBlank) ?: response.cover,
        webpUrl = response.webpUrl,
        width = response.width,
        height = response.height,
        defaultAudioManId = response.defaultAudioManId,
        gender = response.gender,
        personType = response.personType,
        grade = response.grade,
        type = response.type,
        transparentStatus = response.transparentStatus
    )
    val figures = response.figures.orEmpty()
        .mapIndexedNotNull { index, figure ->
            figure.takeIf { it.id.isNotBlank() }
                ?.let { it.toFigureDetailPojo(personId, index) }
        }
    return PublicDigitalHumanEditorDetailParams(
        skuId = skuId,
        spuId = spuId,
        personId = personId,
        person = editor,
        figures = figures,
        isFigureRosterComplete = response.figures?.all { it.id.isNotBlank() } == true,
        activeAudioManId = response.audioManId
    )
}

/**
 * Accepts only items with a non-blank id and showType exactly "sku". A blank personId is stored as
 * null.
 */
fun favoriteItemToSkuParams(
    item: PubDHCollectListDto.Response.Item8,
    reportMalformed: (String) -> Unit
): PublicDigitalHumanFavoriteSkuParams? {
    if (item.id.isBlank() || item.showType != "sku") {
        reportMalformed("Favorite item does not expose a valid SKU identity")
        return null
    }
    return PublicDigitalHumanFavoriteSkuParams(
        skuId = item.id,
        personId = item.personId.takeIf(String::isNotBlank),
        name = item.name,
        url = item.url,
        picUrl = item.picUrl,
        webpUrl = item.webpUrl,
        width = item.width,
        height = item.height,
        defaultAudioManId = item.defaultAudioManId,
        gender = item.gender,
        personType = item.personType,
        grade = item.grade,
        digitalPersonType = item.digitalPersonType,
        type = item.type,
        agencyStatus = item.agencyStatus
    )
}

/**
 * Validates a SKU detail against the request and an optional cached SKU, then builds the SKU,
 * person and figure roster params. Each failed check goes to ThrowingDispatcher and is followed by
 * return null.
 */
fun skuDetailToParams(
    response: PubDHDetailDto.Response,
    spuId: String?,
    skuId: String,
    fallbackSku: PublicDigitalHumanSkuPojo?
): PublicDigitalHumanSkuDetailParams? {
    if (skuId.isBlank()) {
        ThrowingDispatcher.throwIllegalArgument("skuId must not be blank")
        return null
    }
    if (response.id.isBlank()) {
        ThrowingDispatcher.throwIllegalArgument("SKU detail does not expose a SKU identity")
        return null
    }
    // Unlike publicDetailToRuntimeParams, there is no fallback to the first SKU: selected is null
    // when no entry's skuId equals response.id.
    val selected = (response.spuPerson.orEmpty() + response.samSkuList.orEmpty())
        .firstOrNull { it.skuId == response.id }
    // The order is the reverse of the public runtime converter: the selected SKU's personId wins
    // over response.personId.
    val personId = selected?.personId?.takeIf(String::isNotBlank)
        ?: response.personId.takeIf(String::isNotBlank)
        ?: run {
            ThrowingDispatcher.throwIllegalState("SKU detail does not expose a runtime Person")
            return null
        }
    // The requested id may match either the SKU id or the resolved person id. skuId "p1" with
    // response.id "s1" and personId "p1" passes.
    if (skuId != response.id && skuId != personId) {
        ThrowingDispatcher.throwIllegalArgument("SKU detail identity does not match the request")
        return null
    }
    // A cached SKU must describe the same SKU as the response.
    if (fallbackSku != null && fallbackSku.skuId != response.id) {
        ThrowingDispatcher.throwIllegalArgument("SKU detail does not match the cached SKU")
        return null
    }
    // The SPU check runs only when both the cached and the requested SPU ids are known.
    if (fallbackSku?.spuId != null && spuId != null && fallbackSku.spuId != spuId) {
        ThrowingDispatcher.throwIllegalArgument("SKU belongs to another SPU")
        return null
    }
    // A cached person id, when present, must equal the person resolved from the detail.
    if (fallbackSku?.personId != null && fallbackSku.personId != personId) {
        ThrowingDispatcher.throwIllegalArgument(
            "SKU detail runtime Person does not match the SPU roster"
        )
        return null
    }
    val figures = selected?.figures.orEmpty()
        .mapIndexedNotNull { index, figure ->
            figure.takeIf { it.personFigureId.isNotBlank() }
                ?.toFigureRosterPojo(personId, index, selected?.cover.orEmpty().ifBlank { response.picUrl })
        }
    val figureComplete = selected?.figures?.all { it.personFigureId.isNotBlank() } == true
    // Stored SPU id is the requested one, else the cached one. originPrice prefers the selected
    // SKU's value when it is non-null.
    return PublicDigitalHumanSkuDetailParams(
        skuId = response.id,
        spuId = spuId ?: fallbackSku?.spuId,
        personId = personId,
        sku = PublicDigitalHumanSkuEditorUpdatePojo(
            skuId = response.id,
            name = selected?.name.orEmpty().ifBlank { response.name },
            url = response.url,
            picUrl = selected?.cover.orEmpty().ifBlank { response.picUrl },
            webpUrl = response.webpUrl,
            width = response.width,
            height = response.height,
            defaultAudioManId = response.defaultAudioManId,
            gender = response.gender,
            originPrice = selected?.originPrice ?: response.originPrice
        ),
        person = PublicDigitalHumanPersonRuntimeUpdatePojo(
            id = personId,
            personType = response.personType,
            digitalPersonType = response.digitalPersonType,
            type = response.type
        ),
        figureRoster = DigitalHumanFigureRosterParams(
            personId = personId,
            figures = figures,
            isComplete = figureComplete
        )
    )
}

/**
 * Validates an SPU detail and builds the SPU row, one roster row per SKU, distinct person
 * identities and one figure roster per runtime Person.
 */
fun spuDetailToParams(
    response: PubDHDetailDto.Response,
    spuId: String
): PublicDigitalHumanSpuDetailParams? {
    if (spuId.isBlank()) {
        ThrowingDispatcher.throwIllegalArgument("spuId must not be blank")
        return null
    }
    if (response.id != spuId) {
        ThrowingDispatcher.throwIllegalArgument("SPU detail identity does not match the request")
        return null
    }
    // Only spuPerson is read here; samSkuList is ignored.
    val skus = response.spuPerson ?: run {
        ThrowingDispatcher.throwIllegalState("SPU detail spu_person is null")
        return null
    }
    if (skus.isEmpty()) {
        ThrowingDispatcher.throwIllegalArgument("SPU detail must contain at least one SKU")
        return null
    }
    // The return inside forEach leaves the whole function on the first SKU with a blank skuId or
    // personId.
    skus.forEach { sku ->
        if (sku.skuId.isBlank() || sku.personId.isBlank()) {
            ThrowingDispatcher.throwIllegalArgument("SPU detail contains an invalid SKU identity")
            return null
        }
    }
    val skuIds = skus.map { it.skuId }
    if (skuIds.distinct().size != skus.size) {
        ThrowingDispatcher.throwIllegalArgument("SPU detail contains duplicate SKU ids")
        return null
    }

    // defaultSkuId is the first SKU. Both completeness flags are set to true because every check
    // above has passed.
    val spu = PublicDigitalHumanSpuDetailUpdatePojo(
        spuId = spuId,
        name = response.name,
        url = response.url,
        picUrl = response.picUrl,
        webpUrl = response.webpUrl,
        width = response.width,
        height = response.height,
        gender = response.gender,
        grade = response.grade,
        description = response.describe,
        scene = response.scene,
        originPrice = response.originPrice,
        avoidanceRange = response.avoidanceRange,
        agencyStatus = response.agencyStatus,
        supportMaxResolution = response.supportMaxResolution,
        defaultSkuId = skus.firstOrNull()?.skuId,
        skuCount = skus.size,
        isSkuRosterComplete = true,
        isDetailComplete = true
    )
    // circleViewUrl is taken from the first figure typed "circle_view", using its picUrl or else
    // its cover, and is "" when there is none. detailOrder is the SKU's index.
    val roster = skus.mapIndexed { index, sku ->
        val figures = sku.figures.orEmpty()
        PublicDigitalHumanSkuRosterUpdatePojo(
            skuId = sku.skuId,
            spuId = spuId,
            personId = sku.personId,
            detailOrder = index,
            name = sku.name.ifBlank { response.name },
            url = response.url,
            picUrl = sku.cover.ifBlank { response.picUrl },
            webpUrl = response.webpUrl,
            width = response.width,
            height = response.height,
            defaultAudioManId = response.defaultAudioManId,
            gender = response.gender,
            circleViewUrl = figures.firstOrNull { it.figureType == "circle_view" }
                ?.let { figure -> figure.picUrl.ifBlank { figure.cover } }
                .orEmpty(),
            text = sku.text,
            bgId = sku.bgId,
            originPrice = sku.originPrice,
            formatType = sku.formatType
        )
    }
    // distinctBy keeps the first SKU seen for each personId, so identities come out in first-seen
    // order.
    val persons = skus.distinctBy { it.personId }
        .map { DigitalHumanPersonIdentityUpsertPojo(it.personId) }
    // SKUs sharing one runtime Person must expose the same figure set.
    val figureRosters = skus.groupBy { it.personId }.map { (runtimePersonId, runtimeSkus) ->
        val figureLists = runtimeSkus.map { sku ->
            sku.figures.orEmpty().mapIndexedNotNull { index, figure ->
                figure.takeIf { it.personFigureId.isNotBlank() }?.toFigureRosterPojo(
                    personId = runtimePersonId,
                    position = index,
                    fallbackCover = sku.cover.ifBlank { response.picUrl }
                )
            }
        }
        // Only SKUs with a non-null figure list are compared, and only as sets of figure ids, so
        // order does not matter. {f1,f2} and {f2,f1} agree, while {f1} conflicts with them.
        val runtimeSignatures = runtimeSkus.zip(figureLists)
            .filter { (sku, _) -> sku.figures != null }
            .map { (_, figures) -> figures.map { it.figureId }.toSet() }
        // The return inside map rejects the whole SPU, not only this person's roster.
        if (runtimeSignatures.distinct().size > 1) {
            ThrowingDispatcher.throwIllegalArgument(
                "Shared runtime Person exposes conflicting Figure rosters"
            )
            return null
        }
        // The stored figures are the longest list among that person's SKUs, the first one on a
        // tie. The roster is complete only if every such SKU has a non-null list with all ids
        // non-blank.
        DigitalHumanFigureRosterParams(
            personId = runtimePersonId,
            figures = figureLists.maxByOrNull { it.size }.orEmpty(),
            isComplete = runtimeSkus.all { sku ->
                sku.figures?.all { it.personFigureId.isNotBlank() } == true
            }
        )
    }
    return PublicDigitalHumanSpuDetailParams(
        spu = spu,
        skus = roster,
        persons = persons,
        figureRosters = figureRosters
    )
}

/**
 * Converts samSkuList into favorite SKU params. A null list returns null without a report. Entries
 * with a blank or repeated skuId are reported and skipped, while the rest are kept in list order.
 */
fun samSkuListToFavoriteParams(
    response: PubDHDetailDto.Response,
    onError: SkuListErrorReporter
): ArrayList<PublicDigitalHumanFavoriteSkuParams>? {
    val source = response.samSkuList ?: return null
    val seen = mutableSetOf<String>()
    return source.mapNotNullTo(ArrayList<PublicDigitalHumanFavoriteSkuParams>()) { sku ->
        if (sku.skuId.isBlank()) {
            onError.invoke("sam_sku_list contains a blank SKU identity")
            return@mapNotNullTo null
        }
        // add returns false for an id already seen, so the first occurrence is kept and later
        // duplicates are dropped.
        if (!seen.add(sku.skuId)) {
            onError.invoke("sam_sku_list contains a duplicate SKU identity")
            return@mapNotNullTo null
        }
        // Only skuId, personId, name and cover come from the SKU entry; every other field comes
        // from the parent response.
        PublicDigitalHumanFavoriteSkuParams(
            skuId = sku.skuId,
            personId = sku.personId.takeIf(String::isNotBlank),
            name = sku.name.ifBlank { response.name },
            url = response.url,
            picUrl = sku.cover.ifBlank { response.picUrl },
            webpUrl = response.webpUrl,
            width = response.width,
            height = response.height,
            defaultAudioManId = response.defaultAudioManId,
            gender = response.gender,
            personType = response.personType,
            grade = response.grade,
            digitalPersonType = response.digitalPersonType,
            type = response.type,
            agencyStatus = response.agencyStatus
        )
    }
}

/**
 * Builds a placeholder entry for an aggregate with a non-blank id and a null or empty person list,
 * the case editorAggregateToFeedParams rejects. Any other item gives null, with no report.
 */
fun unavailableAggregateParams(
    item: EditorPubDHListDto.Response.Item7
): EditorPublicAggregateFeedEntryParams? {
    val aggregateId = item.id.takeIf(String::isNotBlank) ?: return null
    if (!item.personList.isNullOrEmpty()) return null
    // The key is built from the "unavailable:" prefix and the id. kind is "unavailable" and
    // canonicalSpuId is null.
    val group = EditorPublicAggregatePojo(
        aggregateKey = ComposeHelpers2.concatStrings("unavailable:", aggregateId),
        reportedId = aggregateId,
        canonicalSpuId = null,
        kind = "unavailable",
        name = item.name,
        url = item.url,
        picUrl = item.picUrl.takeIf(String::isNotBlank) ?: item.cover,
        webpUrl = item.webpUrl,
        width = item.width,
        height = item.height,
        gender = item.gender,
        grade = item.grade
    )
    // The entry carries no member references and no person rows.
    return EditorPublicAggregateFeedEntryParams(
        aggregate = group,
        members = emptyList(),
        persons = emptyList()
    )
}

// A negative order falls back to the figure's position in the list.
fun EditorPubDHDetailDto.Response.Figure.toFigureDetailPojo(
    personId: String,
    fallbackOrder: Int
): DigitalHumanFigureDetailUpdatePojo =
    DigitalHumanFigureDetailUpdatePojo(
        personId = personId,
        figureId = id,
        type = type,
        picPath = picPath,
        webpPath = webpPath,
        url = url,
        width = width,
        height = height,
        detailOrder = order.takeIf { 0 <= it } ?: fallbackOrder,
        status = status,
        originVideoDuration = originVideoDuration,
        previewVideoUrl = previewVideoUrl,
        previewLipUrl = previewLipUrl,
        transparentVideoUrl = transparentVideoUrl,
        transparentCoverUrl = transparentCoverUrl,
        transparentPreviewUrl = transparentUrl
    )

/**
 * picPath prefers picUrl and url prefers cover, and each falls back to the other and then to
 * fallbackCover. For example, picUrl "" and cover "c" give "c" for both.
 */
fun PubDHDetailDto.Response.SpuPerson.Figure.toFigureRosterPojo(
    personId: String,
    position: Int,
    fallbackCover: String?
): DigitalHumanFigureRosterUpdatePojo =
    DigitalHumanFigureRosterUpdatePojo(
        personId = personId,
        figureId = personFigureId,
        type = figureType,
        picPath = picUrl.takeIf(String::isNotBlank) ?: cover.ifBlank { fallbackCover.orEmpty() },
        url = cover.takeIf(String::isNotBlank) ?: picUrl.ifBlank { fallbackCover.orEmpty() },
        detailOrder = position,
        previewVideoUrl = preview
    )
