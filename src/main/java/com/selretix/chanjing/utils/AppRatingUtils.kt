package com.selretix.chanjing.utils

object AppRatingUtils
