package com.selretix.chanjing.db.dao
