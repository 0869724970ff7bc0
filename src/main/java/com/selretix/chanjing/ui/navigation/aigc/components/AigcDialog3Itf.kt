package com.selretix.chanjing.ui.navigation.aigc.components

internal interface AigcDialog3Itf {}
