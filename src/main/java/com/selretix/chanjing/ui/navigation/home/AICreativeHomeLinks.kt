package com.selretix.chanjing.ui.navigation.home
