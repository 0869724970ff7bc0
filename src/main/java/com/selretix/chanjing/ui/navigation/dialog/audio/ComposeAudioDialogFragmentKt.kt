/*
 * Defines the default Json instance used to encode the previewed AudioPojo.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import kotlinx.serialization.json.Json

val json = Json {

}
