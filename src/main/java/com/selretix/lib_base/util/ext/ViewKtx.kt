package com.selretix.lib_base.util.ext
