package com.jz.common.di

import com.google.gson.Gson

/**
 * 全局共用的 Gson
 */
val gson: Gson by lazy { Gson() }
