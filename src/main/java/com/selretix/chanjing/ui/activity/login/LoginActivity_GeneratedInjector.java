/*
 * Component contract used by Hilt_LoginActivity$1 to inject LoginActivity's members.
 */
package com.selretix.chanjing.ui.activity.login;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
