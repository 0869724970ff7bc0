package com.selretix.chanjing.ui.vm

/**
 * The filter of the works list: everything, finished videos only, or drafts only; [status] is the
 * filter code the list request sends.
 */
enum class VideoAndDraftStatusType(val status: Int) { ALL(0), VIDEO(1), DRAFT(2) }
