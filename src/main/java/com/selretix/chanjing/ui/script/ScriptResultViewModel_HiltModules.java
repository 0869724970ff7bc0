/*
 * Groups two Dagger module types that declare no bindings. Private constructors stop all three
 * classes from being instantiated elsewhere.
 */
package com.selretix.chanjing.ui.script;

public final class ScriptResultViewModel_HiltModules {
    private ScriptResultViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
