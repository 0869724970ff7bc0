package com.selretix.chanjing.lib
