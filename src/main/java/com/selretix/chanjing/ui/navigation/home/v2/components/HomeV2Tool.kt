package com.selretix.chanjing.ui.navigation.home.v2.components

/** The quick tools in the home header's tool row, in left-to-right order. */
enum class HomeV2Tool { PhotoTalk, BoomFollow, AiMedia, History }
