package com.selretix.chanjing.ui.activity.editor

/**
 * Where the editor was opened from; [source] travels in the "extra_source" and "extra_from_scene"
 * extras, and "template" marks a team template start.
 */
enum class EditorSource(val source: String) {
    NONE(""),
    HOME("home"),
    SCRIPT("script"),
    DIGITAL("digital"),
    CREATE("create"),
    TEMPLATE("template"),
    WORK("work");

    companion object {
        /** An unknown or empty name gives [NONE]. */
        fun fromSource(source: String): EditorSource = entries.firstOrNull { it.source == source } ?: NONE
    }
}
