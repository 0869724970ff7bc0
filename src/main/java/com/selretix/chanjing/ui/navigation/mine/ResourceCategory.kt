package com.selretix.chanjing.ui.navigation.mine

/** Whose resources a page lists: the user's own or the team's. index is the category pager's page. */
enum class ResourceCategory(val index: Int) { Person(0), Team(1) }
