package com.selretix.chanjing.ui.script.oral.proto

/** Step of the oral AI script flow. UNKNOWN and UNRECOGNIZED stand for a missing or unknown stored value. */
enum class OralAiPhase { UNKNOWN, INPUT, SUBMITTING, WAITING, RESULT, EDIT, HISTORY, FAILED, UNRECOGNIZED }
