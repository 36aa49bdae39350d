package di

import app.state.SessionState
import app.util.CommonUtils

object DiModule {
    /**
     * Built once, on first access to DiModule, from DiModuleDefinition.
     */
    val appModule: SessionState = CommonUtils.createModule(moduleDeclaration = DiModuleDefinition)
}
