package com.selretix.chanjing.ui.adapter
