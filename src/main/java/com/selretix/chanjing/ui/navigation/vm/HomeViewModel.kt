package com.selretix.chanjing.ui.navigation.vm
