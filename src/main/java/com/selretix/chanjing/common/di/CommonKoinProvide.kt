package com.selretix.chanjing.common.di
