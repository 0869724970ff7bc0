package com.selretix.chanjing.ui.navigation.hotfollow.components

/** 默认 contentType：所有项均为 null */
private val SubtitleStyleRowNullContentType: (SubtitleStyleRowItem) -> Any? = { _ -> null }
