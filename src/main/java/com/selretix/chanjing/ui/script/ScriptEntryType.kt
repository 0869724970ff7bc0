package com.selretix.chanjing.ui.script

/** Which entry started an AI script request. */
enum class ScriptEntryType { SMART_SCRIPT }
