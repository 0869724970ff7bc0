/*
 * Maps a video project's JSON onto nested, immutable Moshi data classes: a timeline track, its
 * clips and each clip's filter-and-adjust info. Every property is nullable with a null default, so
 * a key missing from the JSON leaves that property null instead of failing the parse. The
 * generated adapters use the exact key names in each @Json annotation, so renaming a Kotlin
 * property does not change the JSON format.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With Map<String, Any>, Moshi fills attachment with nested maps, lists, strings, booleans and
 * Doubles, so a JSON 5 arrives as 5.0.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
	@Json(name = "attachment")
	val attachment: Map<String, Any>? = null
) {
	/**
	 * The nesting only scopes the names: a track has no list of its clips, so each class is parsed
	 * on its own.
	 */
	@JsonClass(generateAdapter = true)
	data class FilterAndAdjustTimelineTrack(
		@Json(name = "attachment")
		val attachment: Attachment? = null,

		@Json(name = "createTag")
		val createTag: String? = null,

		@Json(name = "index")
		val index: Int? = null,

		@Json(name = "type")
		val type: String? = null,

		@Json(name = "zValue")
		val zValue: Double? = null
	) {
		/**
		 * inPoint and outPoint are Long, so a fractional value such as 1.5 makes Moshi throw
		 * rather than round.
		 */
		@JsonClass(generateAdapter = true)
		data class FilterAndAdjustClip(
			@Json(name = "attachment")
			val attachment: Attachment? = null,

			@Json(name = "createTag")
			val createTag: String? = null,

			@Json(name = "inPoint")
			val inPoint: Long? = null,

			@Json(name = "index")
			val index: Int? = null,

			@Json(name = "indicate")
			val indicate: String? = null,

			@Json(name = "keyFrameMap")
			val keyFrameMap: Map<String, Any>? = null,

			@Json(name = "outPoint")
			val outPoint: Long? = null,

			@Json(name = "trackIndex")
			val trackIndex: Int? = null,

			@Json(name = "type")
			val type: String? = null,

			@Json(name = "zValue")
			val zValue: Double? = null
		) {
			/**
			 * Inside this class, the unqualified Attachment resolves to the nested class below.
			 * Each FxParam carries its own key field, and nothing requires it to match its key in
			 * fxParams.
			 */
			@JsonClass(generateAdapter = true)
			data class FilterAndAdjustClipInfo(
				@Json(name = "attachment")
				val attachment: Attachment? = null,

				@Json(name = "clipSubType")
				val clipSubType: Int? = null,

				@Json(name = "clipType")
				val clipType: String? = null,

				@Json(name = "createTag")
				val createTag: String? = null,

				@Json(name = "desc")
				val desc: String? = null,

				@Json(name = "fxParams")
				val fxParams: Map<String, FxParam>? = null,

				@Json(name = "inPoint")
				val inPoint: Long? = null,

				@Json(name = "index")
				val index: Int? = null,

				@Json(name = "indicate")
				val indicate: String? = null,

				@Json(name = "intensity")
				val intensity: Double? = null,

				@Json(name = "isIgnoreBackground")
				val isIgnoreBackground: Boolean? = null,

				@Json(name = "isInverseRegion")
				val isInverseRegion: Boolean? = null,

				@Json(name = "isRegional")
				val isRegional: Boolean? = null,

				@Json(name = "keyFrameMap")
				val keyFrameMap: Map<String, Any>? = null,

				@Json(name = "mKeyFrameHolder")
				val mKeyFrameHolder: KeyFrameHolder? = null,

				@Json(name = "outPoint")
				val outPoint: Long? = null,

				@Json(name = "regionalFeatherWidth")
				val regionalFeatherWidth: Double? = null,

				@Json(name = "subType")
				val subType: String? = null,

				@Json(name = "trackIndex")
				val trackIndex: Int? = null,

				@Json(name = "type")
				val type: String? = null,

				@Json(name = "zValue")
				val zValue: Double? = null
			) {
				@JsonClass(generateAdapter = true)
				data class Attachment(
					@Json(name = "createTag")
					val createTag: String? = null
				)

				/**
				 * value is Any?, so its runtime type follows the JSON: "0.5" stays a String while
				 * 0.5 becomes a Double, and callers must check the type before use.
				 */
				@JsonClass(generateAdapter = true)
				data class FxParam(
					@Json(name = "key")
					val key: String? = null,

					@Json(name = "type")
					val type: String? = null,

					@Json(name = "value")
					val value: Any? = null
				)
			}
		}
	}
}
