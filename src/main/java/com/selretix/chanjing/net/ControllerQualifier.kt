package com.selretix.chanjing.net

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * Koin qualifiers of the controllers: the ones on the API client, and the file-upload
 * CommonController on the base API client.
 */
enum class ControllerQualifier {
    CommonController,
    FileUploadController;

    val qualifier: Qualifier get() = named(this)
}
