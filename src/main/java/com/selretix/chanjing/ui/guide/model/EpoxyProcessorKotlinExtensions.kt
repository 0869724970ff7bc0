package com.selretix.chanjing.ui.guide.model
