package com.selretix.chanjing.net
