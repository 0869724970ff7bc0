/*
 * Zero-argument callback that hands its fixed appearance binding to onSelect each time it runs.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

class VariantSelectAction(
    private val onSelect: (PublicDetailAppearanceBinding) -> Unit,
    private val binding: PublicDetailAppearanceBinding,
) : () -> Unit {
    override fun invoke() {
        onSelect(binding)
    }
}
