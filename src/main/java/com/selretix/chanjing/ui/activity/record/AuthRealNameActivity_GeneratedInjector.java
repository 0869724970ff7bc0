/*
 * Empty interface with no members, so implementing it adds no methods or state to a class.
 */
package com.selretix.chanjing.ui.activity.record;

public interface AuthRealNameActivity_GeneratedInjector {
}
