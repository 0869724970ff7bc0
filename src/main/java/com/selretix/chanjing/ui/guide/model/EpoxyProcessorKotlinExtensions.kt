package com.selretix.chanjing.ui.guide.model

import com.airbnb.epoxy.EpoxyController

/** Builds a [NoviceGuideTaskModel_] and adds it to this controller, as Epoxy's Kotlin extensions do. */
inline fun EpoxyController.noviceGuideTask(modelInitializer: NoviceGuideTaskModel_.() -> Unit) {
    add(NoviceGuideTaskModel_().apply { modelInitializer() })
}
