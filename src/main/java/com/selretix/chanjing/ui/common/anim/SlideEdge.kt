package com.selretix.chanjing.ui.common.anim

/** The edge SubscriptAnimatedVisibility slides its content in from and back out to. */
enum class SlideEdge { Start, Top, End, Bottom }
