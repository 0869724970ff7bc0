/*
 * Declares an empty interface, which SingletonC implements and Hilt_App casts to.
 */
package com.selretix.chanjing.app.basic;

public interface App_GeneratedInjector {
}
