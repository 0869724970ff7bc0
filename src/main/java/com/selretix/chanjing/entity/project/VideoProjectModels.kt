package com.selretix.chanjing.entity.project
