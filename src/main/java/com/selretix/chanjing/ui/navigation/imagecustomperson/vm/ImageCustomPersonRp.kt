package com.selretix.chanjing.ui.navigation.imagecustomperson.vm
