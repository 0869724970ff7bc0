package com.selretix.chanjing.ui.navigation.aicreative.proto
