package com.selretix.chanjing.entity.editor

import com.squareup.moshi.JsonQualifier

/**
 * A JsonQualifier that instructs Moshi to use the original raw JSON for a field.
 * This is useful for preserving JSON that does not have a predefined structure.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class RawJson
