package com.selretix.chanjing.ui.mine.script
