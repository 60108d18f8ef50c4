/*
 * Holds process-wide singletons: the Application and MMKV store, which must be assigned before
 * their getters are read, plus shared objects that are created lazily.
 */
@file:JvmName("ApplicationKt")

package com.soldemex.tools.hots.ext

import android.app.Application
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lifecycle.AppLifecycle

lateinit var app: Application

lateinit var kv: MMKV

/**
 * 全局的协程作用域
 */
val globalScope by lazy {
    // SupervisorJob stops one failed child coroutine from cancelling the others.
    CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/**
 * 生命周期管理类
 */
val appLifecycle by lazy {
    AppLifecycle()
}

@JvmName("app")
fun getApp() = app

@JvmName("kv")
fun getKv() = kv

/**
 * Clears the rating state, so the rate bar shows again.
 */
fun MMKV.deleteScoreKey() = removeValuesForKeys(arrayOf("SHOW_USER_SCORE", "INTO_REPORT_NUM"))
