package com.selretix.chanjing.ui.activity

/** Intent extra keys of the screens that take them. */
object RouteKey {
    object PrivacyActivityRoute {
        const val HTML_URL_KEY = "html_url"
        const val HTML_TITLE_KEY = "html_title"
    }
}
