package com.selretix.chanjing.utils.extension
