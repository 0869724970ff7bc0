package com.selretix.chanjing.ui.navigation.mine.widget

/** Which side of TextWithIcon's text the icon sits on. */
enum class IconPosition { START, END }
