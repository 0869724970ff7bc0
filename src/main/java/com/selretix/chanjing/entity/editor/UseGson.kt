/*
 * Function marker annotation kept at runtime, so reflection can read it.
 */
package com.selretix.chanjing.entity.editor

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UseGson
