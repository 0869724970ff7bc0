package com.selretix.lib_base.v2.interfaces
