package com.selretix.chanjing.ui.navigation.mine

/** The tabs of the team resource page; index is the tab's pager page, in entry order. */
enum class TeamResource(val index: Int) { DigitalHuman(0), Voice(1), Script(2), EditorTemplate(3), AigcTemplate(4) }
