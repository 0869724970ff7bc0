package com.selretix.chanjing.ui.fragment.editor

/** Edition flags of the editor panels. */
object Config {
    /** This build is the public edition of the app (not a customer's custom edition). */
    const val IS_PUBLIC_VERSION = true
}
