/*
 * Koin module that provides one shared DealsRepository. Because it is a single, the repository
 * reads the deals configuration StateFlow only once, at creation, so later updates are not seen.
 */
package com.ralnenix.blossom.ogkitcompat.main

import kotlinx.coroutines.flow.StateFlow
import org.koin.core.module.Module
import org.koin.dsl.module

val mainModule: Module = module {
        single {
            DealsRepository(
                dealsConfiguration = get<StateFlow<DealsFeatureConfiguration>>().value,
                dealsService = get()
            )
        }
    }
