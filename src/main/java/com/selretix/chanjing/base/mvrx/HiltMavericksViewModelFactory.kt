/*
 * Connects Mavericks ViewModel creation to Hilt for the ViewModel class given at construction. The
 * create method reaches the singleton component through the activity's application and builds a
 * new MavericksViewModelComponent. It then reads the factory map from that component and passes
 * the state Mavericks supplies to the matching factory.
 */
package com.selretix.chanjing.base.mvrx

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import dagger.hilt.EntryPoints

// 自定义工厂处理ViewModel创建
class HiltMavericksViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
        private val viewModelClass: Class<out MavericksViewModel<S>>
) : MavericksViewModelFactory<VM, S> {

    /**
     * Returning null lets Mavericks build the initial state in its default way before it calls
     * create.
     */
    override fun initialState(viewModelContext: ViewModelContext): S? = null

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val entryPoint = viewModelContext.activity.application.let { application ->
            EntryPoints.get(application, CreateMavericksViewModelComponent::class.java)
        }
        val componentBuilder = entryPoint.builder()
        // A new component is built on every call, so MavericksViewModelScoped bindings are never
        // shared between ViewModels.
        val component = componentBuilder.build()

        // 获取工厂Map
        val factories = EntryPoints.get(component, HiltMavericksEntryPoint::class.java).viewModelFactories

        // 查找对应工厂并创建ViewModel
        val factory = factories[viewModelClass] as? AssistedViewModelFactory<VM, S>
        // Keys must equal the constructor's Class exactly, so a key for a subclass or superclass
        // does not match.
        return factory?.createViewModel(state) as VM
    }
}
