package com.selretix.chanjing.ui.navigation.hotfollow.proto

/** Where the reference video came from: an upload, a pasted link, or the example carousel. */
enum class ReferenceSource {
    Upload,
    Link,
    Carousel
}
