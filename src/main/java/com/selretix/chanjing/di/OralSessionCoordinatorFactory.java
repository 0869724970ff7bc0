/*
 * A Koin-style definition that takes a Scope and a ParametersHolder and returns a new
 * OralSessionCoordinator. It passes the OralDraftStore class through Reflection.a.b and scope.f,
 * wraps the result in KoinModulesKt$vmModule$1$15$1, and gives that wrapper to the coordinator's
 * constructor. The parameters argument is cast but not otherwise used.
 */
package com.selretix.chanjing.di;

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSessionCoordinator;
import com.selretix.lib_base.sp.DebugSharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OralSessionCoordinatorFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        DebugSharedPreferences debugPreferences = KoinModulesKt.debugPreferences;
        // A new coordinator and a new wrapper are built on every invoke. No instance is cached
        // here.
        return new OralSessionCoordinator(new KoinModulesKt$vmModule$1$15$1(scope.f(Reflection.a.b(OralDraftStore.class), null, null)));
    }
}
