package com.selretix.chanjing.ui.navigation.imagecustomperson.proto
