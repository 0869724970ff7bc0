package com.selretix.chanjing.entity.clone
