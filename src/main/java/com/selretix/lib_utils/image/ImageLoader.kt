package com.selretix.lib_utils.image
