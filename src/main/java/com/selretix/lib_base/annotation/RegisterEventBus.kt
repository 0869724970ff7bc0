/*
 * Declares a member-less class annotation kept at runtime for reflection.
 */
package com.selretix.lib_base.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
/**
 * @description 在Activity/Fragment中使用该注解表示对注册了EventBus事件进行处理
 */
annotation class RegisterEventBus
