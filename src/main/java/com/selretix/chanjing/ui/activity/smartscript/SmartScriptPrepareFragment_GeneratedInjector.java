/*
 * Empty interface with no members, so implementing it adds no methods or state.
 */
package com.selretix.chanjing.ui.activity.smartscript;

public interface SmartScriptPrepareFragment_GeneratedInjector {
}
