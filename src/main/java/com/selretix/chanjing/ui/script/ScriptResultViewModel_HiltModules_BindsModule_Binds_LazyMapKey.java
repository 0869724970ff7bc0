/*
 * Holds only a constant zero marker field and no other members.
 */
package com.selretix.chanjing.ui.script;

public final class ScriptResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int marker = 0;
}
