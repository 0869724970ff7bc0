package com.selretix.chanjing.db.pojo.aigc
