package com.selretix.chanjing.ui.vm.login.di

import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val loginModule: Module = module {
    // 持久化
    single { DatabaseManager.getDatabase(androidContext()).userDao() }

    // 数据源
    factory { RemoteUserAccount(get()) }

    // 工具类
    single { IpsProvider(androidContext()) }

    // 仓库实现
    factory<UserAccountRp> {
        // Builds a new repository on every injection; Koin resolves each of the four arguments by
        // its parameter type.
        UserAccountRpImpl(get(), get(), get(), get())
    }

    // 视图模型
    single { SharedUser(androidContext()) }
    factory { LoginViewModel(get(), get()) }
    factory { VerificationViewModel(get(), get()) }
    factory { ForgetPwdViewModel(get()) }
    // The explicit null qualifier selects the unqualified UserAccountRp binding declared above.
    factory { AuthStatusViewModel(androidContext(), get(), get<UserAccountRp>(qualifier = null)) }
    factory { WxBindViewModel(get(), get()) }
}
