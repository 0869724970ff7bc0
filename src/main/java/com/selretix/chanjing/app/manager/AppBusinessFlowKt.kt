package com.selretix.chanjing.app.manager
