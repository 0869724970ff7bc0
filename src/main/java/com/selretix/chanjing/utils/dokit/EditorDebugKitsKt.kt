package com.selretix.chanjing.utils.dokit
