package com.selretix.chanjing.ui.vm

/** The filter of the works list: everything, finished videos only, or drafts only. */
enum class VideoAndDraftStatusType { ALL, VIDEO, DRAFT }
