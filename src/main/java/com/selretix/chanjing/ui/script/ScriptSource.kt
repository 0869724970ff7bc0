package com.selretix.chanjing.ui.script

/** Where an AI script request came from; passed to ScriptResultActivity as the "extra_source" extra. */
enum class ScriptSource { HOME, VIDEO_EDITOR, SCRIPT_EDITOR, EXTRA_FROM_SPEECH_SYNTHESIS }
