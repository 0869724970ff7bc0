package com.selretix.chanjing.net.api
