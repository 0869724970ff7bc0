package com.selretix.chanjing.base.mvrx
