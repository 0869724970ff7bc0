package com.selretix.lib_base.v3.utils.ext
