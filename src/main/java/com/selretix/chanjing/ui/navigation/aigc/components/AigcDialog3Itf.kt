package com.selretix.chanjing.ui.navigation.aigc.components

private interface AigcDialog3Itf {}
