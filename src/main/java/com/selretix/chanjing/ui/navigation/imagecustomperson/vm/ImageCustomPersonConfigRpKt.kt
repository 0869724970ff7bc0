/*
 * Tag names that genderTagId matches against trimmed tag names.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

internal const val GENDER_TAG_NAME = "性别"

internal const val GENDER_MALE_NAME = "男性"

internal const val GENDER_FEMALE_NAME = "女性"
