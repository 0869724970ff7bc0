/*
 * Empty injector type that the generated component is cast to.
 */
package com.selretix.chanjing.ui.script;

public interface ScriptResultActivity_GeneratedInjector {
}
