/*
 * Creates a Koin Module and immediately passes it to MainActivityLambda2(17).
 */
package com.ralnenix.blossom.ogkitcompat.main

import com.ralnenix.blossom.ogkitcompat.MainActivityLambda2
import org.koin.core.module.Module

val MainModule: Module = Module(false).also { MainActivityLambda2(17).invoke(it) }
