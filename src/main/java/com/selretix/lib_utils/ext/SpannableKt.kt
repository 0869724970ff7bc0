package com.selretix.lib_utils.ext
