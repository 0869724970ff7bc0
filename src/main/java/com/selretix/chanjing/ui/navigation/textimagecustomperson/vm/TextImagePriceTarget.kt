package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

/** Which configuration a price is for: the one being edited or the committed one. */
enum class TextImagePriceTarget {
    Draft,
    Committed,
}
