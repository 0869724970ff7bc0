/*
 * Maps a module's type string to its navigation route: index, selection, tools and mine give Home,
 * Material, AigcClt and MineCenter, and any other type, including null, falls back to Home.
 */
package com.selretix.chanjing.itf

import com.selretix.chanjing.nav.AigcClt
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.nav.Material
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.nav.NavGraphRoutes
import com.selretix.component.dh.entity.CfgModule

fun CfgModule.route(): NavGraphRoutes {
    val module = this;
        return when (module.type) {
            "index" -> Home
            "selection" -> Material()
            "tools" -> AigcClt()
            "mine" -> MineCenter()
            else -> Home
        }
}
