/*
 * Shared JSON instance that ignores unknown keys instead of failing when decoding.
 */
package com.selretix.chanjing.ui.navigation.dialog

import kotlinx.serialization.json.Json

val dialogNavKeyJson = Json { ignoreUnknownKeys = true }
