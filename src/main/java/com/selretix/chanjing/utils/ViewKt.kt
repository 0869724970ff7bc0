package com.selretix.chanjing.utils
