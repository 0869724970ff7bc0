package com.selretix.chanjing.ui.mine.script

import com.airbnb.epoxy.EpoxyController

/** Builds a [MyScriptModel_] and adds it to this controller, as Epoxy's Kotlin extensions do. */
inline fun EpoxyController.myScript(modelInitializer: MyScriptModel_.() -> Unit) {
    add(MyScriptModel_().apply { modelInitializer() })
}

/** Builds a [ViewMoreCreateTopicModel_] and adds it to this controller. */
inline fun EpoxyController.viewMoreCreateTopic(modelInitializer: ViewMoreCreateTopicModel_.() -> Unit) {
    add(ViewMoreCreateTopicModel_().apply { modelInitializer() })
}
