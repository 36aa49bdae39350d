package app.formula

import app.formula2.SecondFormulaRepository
import app.formula2.SecondFormulaViewModel
import app.retrofit.RetrofitClient
import formula.main.FormulaMainRepository
import formula.main.FormulaMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

// 公式模块的依赖定义：类型 1 为 single，类型 2 为 viewModel
private val declaration: (Module) -> Unit = { definitions ->
    val factory: (Scope, DefinitionParameters) -> FormulaApi = { _, _ ->
        RetrofitClient.getInstance().create(FormulaApi::class.java)
    }
    definitions.single(definition = factory)

    val factory1: (Scope, DefinitionParameters) -> FormulaMainRepository = { scope, _ ->
        FormulaMainRepository(scope.get(FormulaApi::class, null, null))
    }
    definitions.single(definition = factory1)

    val viewModelFactory: (Scope, DefinitionParameters) -> FormulaMainViewModel = { scope, _ ->
        FormulaMainViewModel(scope.get(FormulaMainRepository::class, null, null))
    }
    definitions.viewModel(definition = viewModelFactory)

    val factory4: (Scope, DefinitionParameters) -> SecondFormulaRepository = { scope, _ ->
        SecondFormulaRepository(scope.get(FormulaApi::class, null, null))
    }
    definitions.single(definition = factory4)

    val factory5: (Scope, DefinitionParameters) -> SecondFormulaViewModel = { scope, _ ->
        SecondFormulaViewModel(scope.get(SecondFormulaRepository::class, null, null))
    }
    definitions.viewModel(definition = factory5)
}

/**
 * FormulaApi is built through RetrofitClient.getInstance(), so its retrofit must be set before
 * FormulaApi is first resolved. Both repositories resolve FormulaApi, and each view model resolves
 * its own repository, so these definitions stay together. Every definition is added to the
 * module's definitions, and only the two view model definitions are also marked as view models.
 */
val module: Module = module(moduleDeclaration = declaration)
