/*
 * Message-less IllegalArgumentException type marking a reference file as too large.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

internal class StyleExtensionReferenceTooLarge : IllegalArgumentException()
