package com.selretix.chanjing.ui.navigation.mine

/** The tabs of the personal resource page; index is the tab's pager page, in entry order. */
enum class Resource(val index: Int) { Video(0), DigitalHuman(1), Voice(2), Script(3), AigcAsset(4) }
