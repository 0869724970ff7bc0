/*
 * Factory whose get returns Boolean.TRUE on every call.
 */
package com.selretix.chanjing.ui.script;

import dagger.internal.Factory;

public final class ScriptResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ScriptResultViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
