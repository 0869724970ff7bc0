package com.selretix.chanjing.db.pojo.comfy
