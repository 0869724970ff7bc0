package com.selretix.chanjing.ui.navigation.aigc.proto
