package com.selretix.chanjing.ui.fragment.sub.model
