package com.selretix.chanjing.ui.navigation.faceauthorization.data

import com.selretix.chanjing.ext.net.ResponseDto

/**
 * The default message is shown to the user as is.
 */
class FaceAuthorizationRequiredException(
    message: String = "当前形象需要本人授权，请完成授权后手动继续",
) : Exception(message)

// Response code the server uses when the selected avatar needs the owner's authorization.
internal fun ResponseDto<*>.throwIfAuthorizationRequired() {
    if (code == 90034) throw FaceAuthorizationRequiredException()
}
