package app.formula

import app.formula2.SecondFormulaRepository
import app.formula2.SecondFormulaViewModel
import app.retrofit.RetrofitClient
import df.o_2
import formula.main.FormulaMainRepository
import formula.main.FormulaMainViewModel

// 公式模块的依赖定义：类型 1 为 single，类型 2 为 viewModel
private val declaration: (rj.a_2) -> Unit = { definitions ->
    val factory: (vj.a_2, sj.a_2) -> FormulaApi = { _, _ ->
        RetrofitClient.getInstance().create(FormulaApi::class.java)
    }
    val subscriber = nj.a_2(
        definitions.a,
        FormulaApi::class,
        null,
        factory,
        1,
        o_2.a,
        definitions.a(false, false),
        null,
        128
    )
    be.b_2.a(
        definitions.c, subscriber
    )

    val factory1: (vj.a_2, sj.a_2) -> FormulaMainRepository = { scope, _ ->
        FormulaMainRepository(scope.c(FormulaApi::class, null, null))
    }
    val subscriber1 = nj.a_2(
        definitions.a,
        FormulaMainRepository::class,
        null,
        factory1,
        1,
        o_2.a,
        definitions.a(false, false),
        null,
        128
    )
    be.b_2.a(
        definitions.c, subscriber1
    )

    val viewModelFactory: (vj.a_2, sj.a_2) -> FormulaMainViewModel = { scope, _ ->
        FormulaMainViewModel(scope.c(FormulaMainRepository::class, null, null))
    }
    val viewModel = nj.a_2(
        definitions.a,
        FormulaMainViewModel::class,
        null,
        viewModelFactory,
        2,
        o_2.a,
        definitions.a(false, false),
        null,
        128
    )
    be.b_2.a(
        definitions.c, viewModel
    )

    be.b_2.d(viewModel)

    val factory4: (vj.a_2, sj.a_2) -> SecondFormulaRepository = { scope, _ ->
        SecondFormulaRepository(scope.c(FormulaApi::class, null, null))
    }
    val subscriber4 = nj.a_2(
        definitions.a,
        SecondFormulaRepository::class,
        null,
        factory4,
        1,
        o_2.a,
        definitions.a(false, false),
        null,
        128
    )
    be.b_2.a(
        definitions.c, subscriber4
    )

    val factory5: (vj.a_2, sj.a_2) -> SecondFormulaViewModel = { scope, _ ->
        SecondFormulaViewModel(scope.c(SecondFormulaRepository::class, null, null))
    }
    val subscriber5 = nj.a_2(
        definitions.a,
        SecondFormulaViewModel::class,
        null,
        factory5,
        2,
        o_2.a,
        definitions.a(false, false),
        null,
        128
    )
    be.b_2.a(
        definitions.c, subscriber5
    )

    be.b_2.d(subscriber5)
}

/**
 * FormulaApi is built through RetrofitClient.getInstance(), so its retrofit must be set before
 * FormulaApi is first resolved. Both repositories resolve FormulaApi, and each view model resolves
 * its own repository, so these definitions stay together. Every definition goes through be.b_2.a
 * into definitions.c, and only the two view model definitions also go through be.b_2.d.
 */
val module: rj.a_2 = a0.b_2.y(false, false, declaration, 3)
