package com.selretix.chanjing.ui.navigation.dialog.music
