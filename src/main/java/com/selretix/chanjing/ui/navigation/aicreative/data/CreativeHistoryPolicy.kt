package com.selretix.chanjing.ui.navigation.aicreative.data
