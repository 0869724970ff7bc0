package com.selretix.chanjing.ui.navigation.aigc.components

internal interface AigcDialog1Itf {}
