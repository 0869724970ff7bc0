package com.selretix.chanjing.ui.navigation.comfyui.vm
