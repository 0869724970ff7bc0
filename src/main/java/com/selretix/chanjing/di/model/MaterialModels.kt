package com.selretix.chanjing.di.model
