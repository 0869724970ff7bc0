/*
 * Describes reference count limits and the file kinds a target accepts.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

data class CreativeReferenceCapability(
    val maxCount: Int = 0,
    val minCount: Int = 0,
    val image: CreativeFileLimits? = null,
    val video: CreativeFileLimits? = null,
    val allowsDigitalHuman: Boolean = false,
    val allowsImageFiles: Boolean = true,
) {
    /**
     * Images need both limits and the flag, while videos need only limits.
     */
    val acceptsImages: Boolean get() = image != null && allowsImageFiles
    val acceptsVideos: Boolean get() = video != null
}
