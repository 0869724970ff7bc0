/*
 * Koin module binding the user preference store and the permission handler as singletons, each
 * under the type callers resolve it by.
 */
package com.selretix.chanjing.di

import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ui.common.permission.PermissionHandler
import com.selretix.chanjing.ui.common.permission.PermissionHandlerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The stored user preferences and the runtime-permission handler, both singletons.
 */
val permissionModule: Module = module {
    // The second constructor argument is resolved by type when the store is first requested.
    single<UserPreferenceDataStore> { UserPreferenceDataStore(androidContext(), get()) }
    single<PermissionHandler> { PermissionHandlerImpl() }
}
