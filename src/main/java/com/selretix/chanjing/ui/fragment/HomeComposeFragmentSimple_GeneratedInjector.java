/*
 * The hook a component implements to inject a HomeComposeFragmentSimple's fields.
 */
package com.selretix.chanjing.ui.fragment;

public interface HomeComposeFragmentSimple_GeneratedInjector {
    void injectHomeComposeFragmentSimple(HomeComposeFragmentSimple homeComposeFragmentSimple);
}
