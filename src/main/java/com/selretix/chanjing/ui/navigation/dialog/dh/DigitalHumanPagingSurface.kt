package com.selretix.chanjing.ui.navigation.dialog.dh

/** Where a digital-human list is shown: the picker dialog or the material tab. */
enum class DigitalHumanPagingSurface { DIALOG, MATERIAL }
