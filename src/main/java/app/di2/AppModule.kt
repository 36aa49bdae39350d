package app.di2

import org.koin.dsl.module

// 药品模块，注册药品相关的接口、仓库与 ViewModel
val appModule = module(moduleDeclaration = moduleDefinition)
