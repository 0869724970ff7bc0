package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.lib.BaseVM
import com.selretix.chanjing.ext.net.HttpController
import javax.inject.Inject

/**
 * The user-centre ViewModel that the Hilt graph binds (UserCenterRp_Factory, UserCenterRp_HiltModules).
 * No screen reads anything from it yet; it holds the API it is built with.
 */
class UserCenterRp @Inject constructor(
    val api: HttpController,
) : BaseVM()
