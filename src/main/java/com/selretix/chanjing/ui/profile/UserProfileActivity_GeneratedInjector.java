/*
 * Empty injector type to which the activity's generated component is cast.
 */
package com.selretix.chanjing.ui.profile;

public interface UserProfileActivity_GeneratedInjector {
}
