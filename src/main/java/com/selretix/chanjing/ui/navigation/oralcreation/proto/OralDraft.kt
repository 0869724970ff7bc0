package com.selretix.chanjing.ui.navigation.oralcreation.proto
