package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection

/** What the config page's sections and bottom bar call back into (HotFollowConfigPage implements it). */
interface HotFollowConfigPageItf {
    fun onBack()
    fun onSubmit()
    fun digitalHumanHeaderAction()
    fun digitalHumanSelectAction()
    fun digitalHumanNameAction(selection: PublicSelection)
    fun digitalHumanResetAction()
    fun digitalHumanPreviewAction()
    fun voiceRowAction()
    fun aiMaterialAction()
    fun imageModelAction()
    fun videoModelAction()
    fun resolutionAction()
    fun subtitleStyleAction()
    fun bgmAction()
}
