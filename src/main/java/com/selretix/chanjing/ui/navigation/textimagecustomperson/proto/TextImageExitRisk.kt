package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

/** What leaving the page would interrupt: nothing, a submit in flight, or a running generation. */
enum class TextImageExitRisk {
    None,
    Submitting,
    Running,
}
