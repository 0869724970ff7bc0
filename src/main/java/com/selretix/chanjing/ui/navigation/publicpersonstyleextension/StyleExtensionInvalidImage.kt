/*
 * IllegalArgumentException with a fixed message asking to choose a valid image.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

internal class StyleExtensionInvalidImage : IllegalArgumentException("请选择有效的图片")
