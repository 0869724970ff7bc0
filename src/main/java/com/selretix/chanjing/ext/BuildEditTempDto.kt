/*
 * Builds an EditTempDto from the focus flag and both texts, replacing a null txt with an empty
 * string.
 */
package com.selretix.chanjing.ext

 fun buildEditTempDto(
    hasFocus: Boolean,
    defTxt: String,
    txt: String?
) = EditTempDto(
    hasFocus = hasFocus,
    txt = txt ?: "",
    defTxt = defTxt
)
