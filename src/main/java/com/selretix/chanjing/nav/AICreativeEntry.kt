package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** How the AI creative page is opened: empty, from a template, or from an earlier task. */
@Serializable
enum class AICreativeEntry {
    FRESH,
    TEMPLATE,
    TASK,
}
