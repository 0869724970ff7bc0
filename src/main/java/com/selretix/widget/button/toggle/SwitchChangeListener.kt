package com.selretix.widget.button.toggle

/** Hears the state of a SwitchIOSButton that the user tapped in. */
fun interface SwitchChangeListener {
    fun onSwitchChanged(isChanged: Boolean)
}
