/*
 * IllegalStateException with a fixed message reporting an empty recommendation description.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

internal class StyleExtensionEmptyRecommendation : IllegalStateException("推荐描述为空")
