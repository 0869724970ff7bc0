package com.selretix.chanjing.ui.navigation.home.v2.vm
