package com.selretix.chanjing.ui.navigation.faceauthorization
