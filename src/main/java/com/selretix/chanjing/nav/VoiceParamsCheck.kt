/*
 * Serializable navigation route carrying voice parameters.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so VoiceParamsCheck() with no arguments is valid.
 */
@Serializable
data class VoiceParamsCheck(val type :String = "", val lang : String = "" , val ttsType:String= "",
                            val speed : Float = 1f ,val pitch : Float = 1f ,val volume :Int = 100,val
                            isDarkTheme : Boolean = true): NavGraphRoutes
