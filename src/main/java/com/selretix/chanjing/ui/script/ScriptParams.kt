/*
 * Carries a script's source, its entry type, an optional topic and flags for the opening context;
 * Parcelize lets it travel in Android bundles, and Moshi generates its JSON adapter.
 */
package com.selretix.chanjing.ui.script

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ScriptParams(
    val source: ScriptSource,
    val entryType: ScriptEntryType,
    val topic: String? = null,
    val fromEditor: Boolean = false,
    val fromEditorScript: Boolean = false,
    val fromSpeechSynthesis: Boolean = false,
    val fromMyScript: Boolean = false
) : Parcelable
