package com.selretix.chanjing.ui.vm
