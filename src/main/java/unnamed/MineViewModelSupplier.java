/*
 * Lazily supplies a view model scoped to the fragment's host activity, so the fragment shares that
 * instance with the activity. Kind 0 gets MainViewModel through a plain ViewModelProvider, and any
 * other kind resolves MineCenterViewModel through Koin's global root scope. Both branches call
 * requireActivity, so invoking before the fragment is attached throws IllegalStateException.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.selretix.chanjing.ui.fragment.compose.MineComposeFragmentSimple;
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.vm.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class MineViewModelSupplier implements Function0 {
    public final MineComposeFragmentSimple fragment;
    public final int kind;

    public MineViewModelSupplier(MineComposeFragmentSimple mineComposeFragmentSimple, int kind) {
        this.kind = kind;
        this.fragment = mineComposeFragmentSimple;
    }

    public final Object invoke() {
        MineComposeFragmentSimple mineComposeFragmentSimple = this.fragment;
        switch (this.kind) {
            case 0:
                return new ViewModelProvider(mineComposeFragmentSimple.requireActivity()).get(MainViewModel.class);
            default:
                ViewModelStore viewModelStore = mineComposeFragmentSimple.requireActivity().getViewModelStore();
                // Empty creation extras plus null key, qualifier and parameters make Koin resolve
                // the default MineCenterViewModel definition from the root scope. The global Koin
                // context must already be started, or the get call fails.
                CreationExtras empty = CreationExtras.Empty.INSTANCE;
                Scope rootScope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MineCenterViewModel.class), viewModelStore, null, empty, null, rootScope, null);
        }
    }
}
