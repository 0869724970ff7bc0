package com.selretix.chanjing.common.di

/** The account service of managerModule, over the account SDK. */
class AccountSdkService(val accountSdk: CJ_AccountSdk)
