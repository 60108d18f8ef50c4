package com.soldemex.tools.hots.ext

import android.app.Application
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lifecycle.AppLifecycle

private lateinit var app: Application

private lateinit var kv: MMKV

/**
 * 全局的协程作用域
 */
val globalScope by lazy {
    // SupervisorJob keeps one failed child from cancelling the other coroutines in this scope.
    CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/**
 * 生命周期管理类
 */
val appLifecycle by lazy {
    AppLifecycle()
}

fun getApp() = app

fun getKv() = kv
