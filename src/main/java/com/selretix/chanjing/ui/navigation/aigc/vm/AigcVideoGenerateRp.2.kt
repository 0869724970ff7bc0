/*
 * Extends CommonVM with helpers for a video-generation screen and holds no state except
 * pendingSubmission. readReferenceMetadata probes a picked reference file with
 * MediaMetadataRetriever and reports its kind, MIME type, duration and optional size.
 * evaluateExpression decides the dynamic rules on a model's parameters, and buildParamMap passes
 * it to the model's resolver as the visibility and disabled checks. The remaining helpers edit,
 * merge or serialise CreationInputState resources, turn stored parameter values into typed values,
 * and check that the session that started a request is still current.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferencePresentation
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.hasUsableSource
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class AigcVideoGenerateRp(
	val savedState: SavedStateHandle,
	val aigcController: AigcController,
	val commonController: CommonController,
	val ossUploader: OssUploader,
	val teamTemplateController: TeamTemplateController,
	val aigcDialog: AigcDialog4,
	val faceAuthGate: FaceAuthorizationGate,
) : CommonVM() {
	var pendingSubmission: VideoSubmission? = null

	/**
	 * Supplies the facts that parameter values cannot give: evaluateExpression answers the fields
	 * hasLastFrame, referencesCount and hasReferences from here instead of from params.
	 */
	data class EvalContext(
		val referencesCount: Int,
		val hasLastFrame: Boolean,
	)

	@Throws(IOException::class)
	fun readReferenceMetadata(
		uri: Uri,
		resolver: ContentResolver,
		includeResolution: Boolean,
	): ReferenceTechnicalMetadata {
		/**
		 * If the resolver gives no descriptor, the result carries only the FILE kind.
		 */
		val fileDescriptor = resolver.openAssetFileDescriptor(uri, "r")
			?: return ReferenceTechnicalMetadata(ReferenceMediaKind.FILE)
		/**
		 * use closes the descriptor after the finally block below has released the retriever.
		 */
		fileDescriptor.use { descriptor ->
			val retriever = MediaMetadataRetriever()
			try {
				// A positive declared length limits reading to the descriptor's offset and length
				// range, as asset descriptors can point into a larger file. An unknown length,
				// reported as a negative value, falls back to reading the whole descriptor.
				if (descriptor.declaredLength > 0L) {
					retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.declaredLength)
				} else {
					retriever.setDataSource(descriptor.fileDescriptor)
				}
				// Milliseconds become seconds, so "2500" gives 2.5. Text that is not numeric, or a
				// negative value, gives null.
				val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
					?.toLongOrNull()
					?.takeIf { it >= 0L }
					?.let { it / 1_000.0 }
				val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
					?.toIntOrNull()
					?.takeIf { it > 0 }
				val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
					?.toIntOrNull()
					?.takeIf { it > 0 }
				// Brings any angle into 0 to 359, so -90 becomes ((-90 % 360) + 360) % 360 = 270
				// and 450 becomes 90.
				val rotationDegrees = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
					?.toIntOrNull()
					?.let { ((it % 360) + 360) % 360 }
				val rotatedBy90Or270 = rotationDegrees == 90 || rotationDegrees == 270
				val mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
				// Only "1" or "yes" in any case counts as true, and a missing key counts as false.
				val hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
					?.let { it == "1" || it.equals("yes", ignoreCase = true) } == true
				val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
					?.let { it == "1" || it.equals("yes", ignoreCase = true) } ?: false
				// Track evidence comes before the MIME type. A reported width alone makes it
				// VIDEO, and an audio-only track wins over a "video/" MIME type. The MIME prefix
				// is used only when no track flags or dimensions are present.
				val kind = when {
					hasVideo || videoWidth != null || videoHeight != null -> ReferenceMediaKind.VIDEO
					hasAudio -> ReferenceMediaKind.AUDIO
					mimeType?.startsWith("video/", ignoreCase = true) == true -> ReferenceMediaKind.VIDEO
					mimeType?.startsWith("audio/", ignoreCase = true) == true -> ReferenceMediaKind.AUDIO
					else -> ReferenceMediaKind.FILE
				}
				// Width and height are swapped when the video is rotated by a quarter turn.
				val resolvedWidth = if (!includeResolution) null else if (rotatedBy90Or270) videoHeight else videoWidth
				// When includeResolution is false, both values are null. Otherwise a 1920x1080
				// stream with rotation 90 reports width 1080 and height 1920.
				val resolvedHeight = if (!includeResolution) null else if (rotatedBy90Or270) videoWidth else videoHeight
				return ReferenceTechnicalMetadata(
					kind,
					mimeType,
					duration,
					resolvedWidth,
					resolvedHeight,
				)
			} finally {
				// Runs even when setDataSource or a metadata read throws, so the retriever is
				// always released.
				retriever.release()
			}
		}
	}

	/**
	 * Recursively decides a rule. A null expression, a blank or unknown type, a missing condition
	 * or logic body, and an unknown operator all return the caller's default.
	 */
	fun evaluateExpression(
		expression: AigcModel.DynamicExpression?,
		params: Map<String, Any?>,
		context: EvalContext,
		default: Boolean,
	): Boolean {
		if (expression == null || expression.type.isBlank()) return default
		return when (expression.type) {
			"condition" -> {
				val condition = expression.condition ?: return default
				// "deepseek" always reads as false. Any other name is looked up in params, and a
				// missing key gives null.
				val actual = when (condition.field) {
					"hasLastFrame" -> context.hasLastFrame
					"referencesCount" -> context.referencesCount
					"hasReferences" -> context.referencesCount > 0
					"deepseek" -> false
					else -> params[condition.field]
				}
				when (condition.operator) {
					"eq" -> paramValueMatches(actual, condition.value)
					"ne" -> !paramValueMatches(actual, condition.value)
					"in" -> condition.values.any { paramValueMatches(actual, it) }
					"notIn" -> condition.values.none { paramValueMatches(actual, it) }
					"lt" -> compareParamValue(actual, condition.value).let { it != Int.MIN_VALUE && it < 0 }
					"lte" -> compareParamValue(actual, condition.value).let { it != Int.MIN_VALUE && it <= 0 }
					"gt" -> compareParamValue(actual, condition.value) > 0
					"gte" -> compareParamValue(actual, condition.value) >= 0
					"contains" -> paramValueContains(actual, condition.value)
					"notContains" -> !paramValueContains(actual, condition.value)
					"isEmpty" -> isEmptyValue(actual)
					"isNotEmpty" -> !isEmptyValue(actual)
					else -> default
				}
			}

			"boolean" -> expression.boolValue ?: default
			"logic" -> {
				val logic = expression.logic ?: return default
				// Every child is evaluated before combining, with the same default, so there is no
				// short-circuit. An empty list gives true for "and" and false for "or".
				val children = logic.expressions.map { child ->
					evaluateExpression(child, params, context, default)
				}
				when (logic.operator) {
					"and" -> children.all { it }
					"or" -> children.any { it }
					else -> default
				}
			}

			else -> default
		}
	}

	/**
	 * Only null, blank text, a ParamValue with blank raw text and an empty list count as empty.
	 * Numbers, booleans and other values never do.
	 */
	fun isEmptyValue(value: Any?): Boolean = when (value) {
		null -> true
		is String -> value.isBlank()
		is AigcModel.ParamValue -> value.raw.isBlank()
		is List<*> -> value.isEmpty()
		else -> false
	}

	/**
	 * Rules without an expression leave a parameter visible (default true) and enabled (default
	 * false for disabled).
	 */
	fun buildParamMap(
		model: AigcModel,
		params: Map<String, Any?>,
		context: EvalContext,
		includeDefaults: Boolean = false,
		includeHidden: Boolean = true,
		forceVisibleParams: Set<String> = emptySet(),
	): LinkedHashMap<String, Any?> = model.resolveDynamicParams(
		params = params,
		includeDefaults = includeDefaults,
		includeHidden = includeHidden,
		forceVisibleParams = forceVisibleParams,
		isVisible = { expression, values ->
			evaluateExpression(expression, values, context, default = true)
		},
		isDisabled = { expression, values ->
			evaluateExpression(expression, values, context, default = false)
		},
	)

	fun findResource(
		uiState: CreationInputState,
		resource: ReferenceResource,
	): ReferenceResource? = uiState.resources.firstOrNull {
		// Both id and localUri must match, so an entry with the same id but a different local file
		// is not found.
		it.id == resource.id && it.localUri == resource.localUri
	}

	fun isRoleAllowed(
		policy: ReferenceMediaPolicy,
		role: ReferenceMediaRole,
	): Boolean = when (policy.presentation) {
		ReferencePresentation.COMMON -> role == ReferenceMediaRole.GENERAL
		ReferencePresentation.FIRST_FRAME -> role == ReferenceMediaRole.FIRST_FRAME
		ReferencePresentation.FIRST_LAST_FRAME -> role == ReferenceMediaRole.FIRST_FRAME ||
			role == ReferenceMediaRole.LAST_FRAME
	}

	fun updateResource(
		uiState: CreationInputState,
		resourceId: String,
		transform: (ReferenceResource) -> ReferenceResource,
	): CreationInputState {
		// Only the first entry with this id is transformed. An unknown id returns the same state
		// object unchanged.
		val index = uiState.resources.indexOfFirst { it.id == resourceId }
		if (index < 0) return uiState
		val updated = uiState.resources.toMutableList()
		updated[index] = transform(updated[index])
		return uiState.copy(resources = updated)
	}

	fun mergeCreationState(
		current: CreationInputState,
		source: CreationInputState,
		includePrompt: Boolean,
		replaceReferences: Boolean,
		includeDigitalPerson: Boolean,
	): CreationInputState {
		// Resources with a usable source follow replaceReferences, while placeholders follow
		// includePrompt. For example, with includePrompt true and replaceReferences false, the
		// result holds current's usable resources followed by source's placeholders. Usable ones
		// always come first.
		val referenceSource = if (replaceReferences) source.resources else current.resources
		val promptSource = if (includePrompt) source.prompt else current.prompt
		val reusableCompletedResources = referenceSource.filter(::hasUsableSource)
		val preservedPlaceholderResources = (if (includePrompt) source.resources else current.resources)
			.filterNot(::hasUsableSource)
		val resources = reusableCompletedResources + preservedPlaceholderResources
		val digitalPersonSource = if (includeDigitalPerson) source.digitalPerson else current.digitalPerson
		return CreationInputState(
			prompt = promptSource,
			resources = resources,
			digitalPerson = digitalPersonSource,
		)
	}

	fun buildResourcePayloads(
		uiState: CreationInputState,
	): List<Map<String, Any>> = uiState.resources
		.filter { hasUsableSource(it) && !it.remoteUrl.isNullOrBlank() }
		.map {
			buildMap {
				put("url", it.remoteUrl.orEmpty())
				put("file_type", it.kind.wireName)
				it.durationSeconds?.let { duration -> put("duration", duration) }
			}
		}

	/**
	 * Whole numbers come back as Double, so INT "5" gives 5.0. Text that does not parse gives
	 * null. BOOLEAN accepts only exactly "true" or "false", so "TRUE" gives null. JSON stays as
	 * its raw string.
	 */
	fun toTypedValue(value: AigcModel.ParamValue): Any? = when (value.kind) {
		AigcModel.ValueKind.STRING -> value.raw
		AigcModel.ValueKind.INT -> value.raw.toIntOrNull()?.toDouble()
		AigcModel.ValueKind.LONG -> value.raw.toLongOrNull()?.toDouble()
		AigcModel.ValueKind.DOUBLE -> value.raw.toDoubleOrNull()
		AigcModel.ValueKind.BOOLEAN -> value.raw.toBooleanStrictOrNull()
		AigcModel.ValueKind.JSON -> value.raw
	}

	fun ensureSessionValid(
		ownerUserId: Long?,
		ownerToken: String,
		owner: FaceAuthorizationRequestOwner,
	) {
		// Throwing CancellationException makes a calling coroutine treat a changed user id, a
		// changed token or a refused face-authorisation gate as cancellation rather than as a
		// failure.
		if (ownerUserId != UserManager.userId || ownerToken != UserManager.token || !faceAuthGate.canPresent(owner)) {
			throw CancellationException("图片页面或账号已变化")
		}
	}

}
