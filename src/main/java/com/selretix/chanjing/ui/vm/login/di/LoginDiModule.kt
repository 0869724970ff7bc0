package com.selretix.chanjing.ui.vm.login.di

import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.impl.UserAccountRpImpl
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import org.koin.core.module.Module
import org.koin.dsl.module

val loginModule: Module = module {
    // 仓库实现：one shared repository per Koin instance
    single<UserAccountRp> { UserAccountRpImpl() }

    // 视图模型：a new view model on every request
    factory { UserAccountViewModel(get()) }
}
