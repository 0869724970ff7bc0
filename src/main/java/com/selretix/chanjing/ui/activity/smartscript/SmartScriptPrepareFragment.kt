package com.selretix.chanjing.ui.activity.smartscript
