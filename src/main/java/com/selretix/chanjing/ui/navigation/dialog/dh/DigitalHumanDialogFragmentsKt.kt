/*
 * Reads the check's scene name as a DigitalHumanRequestScene, using DEFAULT for any name that
 * valueOf rejects.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.nav.DigitalHumanCheck

fun parseRequestScene(check: DigitalHumanCheck): DigitalHumanRequestScene =
    runCatching {
        DigitalHumanRequestScene.valueOf(check.requestScene)
    }.getOrDefault(DigitalHumanRequestScene.DEFAULT)
