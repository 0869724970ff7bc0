package com.selretix.chanjing.common.di

import kotlinx.serialization.json.Json

/** The account SDK single of sdkModule, over the app's [Configuration] and its [Json]. */
class CJ_AccountSdk(val configuration: Configuration, val json: Json)

/** The media SDK single of sdkModule. */
class CJ_MediaSdk(val configuration: Configuration)

/** The AI SDK single of sdkModule. */
class CJ_AiSdk(val configuration: Configuration)

/** The editor SDK single of sdkModule. */
class CJ_EditorSdk(val configuration: Configuration)

/** The gateway SDK single of sdkModule. */
class CJ_GatewaySdk(val configuration: Configuration)
