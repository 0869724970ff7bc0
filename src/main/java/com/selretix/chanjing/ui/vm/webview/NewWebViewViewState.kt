/*
 * Screen state holding the page url, its title and one pending UI effect, which starts as null.
 */
package com.selretix.chanjing.ui.vm.webview

import com.airbnb.mvrx.MavericksState

data class NewWebViewViewState(
    val url: String,
    val title: String = "",

    val uiEffect: UIEffect? = null,
) : MavericksState {

    /**
     * Builds the initial state from the screen argument, leaving uiEffect null.
     */
    constructor(argument: NewWebViewArgument) : this(
        argument.url,
        argument.title
    )
}
