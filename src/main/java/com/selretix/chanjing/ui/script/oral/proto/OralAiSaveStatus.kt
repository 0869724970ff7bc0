package com.selretix.chanjing.ui.script.oral.proto

/** Save state of an oral AI result. */
enum class OralAiSaveStatus { UNKNOWN, IDLE, SAVING, CONFLICT, UNAVAILABLE }
