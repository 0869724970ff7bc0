package com.selretix.chanjing.db.pojo.common
