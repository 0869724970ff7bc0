package com.selretix.chanjing.common.di

import kotlinx.coroutines.CoroutineExceptionHandler

/** The AI-creation task manager of managerModule, over the AI SDK and the app's coroutine error handler. */
class AICreationTaskManager(val aiSdk: CJ_AiSdk, val exceptionHandler: CoroutineExceptionHandler)
