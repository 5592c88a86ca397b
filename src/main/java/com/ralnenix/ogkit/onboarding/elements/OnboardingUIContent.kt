/*
 * Draws an onboarding screen from an OnboardingScreenSpec inside a CatalogScope, with the public
 * constructor that is called setting a private classId to pick the layout. classId 0 builds a
 * first-screen layout: a title caption, bullet points read from a string array resource, then a
 * column of up to three buttons whose clicks go to the spec's callbacks. Any other classId passes
 * scope and spec straight to OnboardingUI. The login and register buttons depend on flags in the
 * spec, while the shop button is always drawn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import es.bonprix.bonprix.R
import okio.PrimaryButton
import okio.SecondaryButton
import okio.TertiaryButton
import ua.hospes.lazygrid.OnboardingBulletPoints
import ua.hospes.lazygrid.OnboardingTitle
import ua.hospes.lazygrid.OnboardingUI

// classId 0 renders the first onboarding screen content, 1 renders OnboardingUI.
public class OnboardingUIContent private constructor(
    private val classId: Int,
    private val scope: CatalogScope,
    private val spec: OnboardingScreenSpec
) {
    /**
     * Parameters in spec-then-scope order select the first-screen layout (classId 0); the two
     * public constructors differ only in this order.
     */
    public constructor(
        spec: OnboardingScreenSpec,
        scope: CatalogScope
    ) : this(
        classId = 0,
        scope = scope,
        spec = spec
    )

    /**
     * Parameters in scope-then-spec order select classId 1, which delegates to OnboardingUI.
     */
    public constructor(
        scope: CatalogScope,
        spec: OnboardingScreenSpec
    ) : this(
        classId = 1,
        scope = scope,
        spec = spec
    )

    @Composable
    public operator fun invoke() {
        when (classId) {
            0 -> {
                // align comes from BoxScopeInstance, so it asks for bottom-start placement only
                // when a Box parent reads it. imePadding adds bottom space while the keyboard is
                // showing, and fillMaxSize with Arrangement.Top stacks the children from the top.
                androidx.compose.foundation.layout.Column(
                    modifier = with(BoxScopeInstance) {
                        Modifier
                            .fillMaxSize()
                            .imePadding()
                            .padding(horizontal = 16.dp)
                            .align(alignment = Alignment.BottomStart)
                    },
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val res = androidx.compose.ui.res.stringResource(id = R.string.ftue_firstScreen_caption)

                    // The first argument is passed as null, and only the caption text is supplied.
                    OnboardingTitle(null, res)
                    Spacer(modifier = Modifier.height(height = 16.dp))
                    val context = LocalContext.current
                    val resources = context.resources
                    val bulletPointsId = R.array.ftue_firstScreen_bulletpoints
                    // The array is read straight from Resources on every recomposition and is not
                    // remembered, so its order is the order in the resource.
                    val stringArray = resources.getStringArray(bulletPointsId)
                    val list = stringArray.toList()

                    // Each string in the list is passed as one point, in the same order.
                    OnboardingBulletPoints(
                        points = list
                    )
                    Spacer(modifier = Modifier.height(height = 24.dp))
                    val modifierInput = Modifier
                    val modifierChained = modifierInput.fillMaxWidth()

                    // The 8dp gap goes only between the buttons that are actually drawn, so hiding
                    // login or register leaves no empty slot.
                    val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy(
                        space = 8.dp
                    )
                    androidx.compose.foundation.layout.Column(
                        modifier = modifierChained,
                        verticalArrangement = spacing,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The column itself aligns to Start, and this alignment is applied per
                        // button through align, which overrides the column default so that every
                        // button is centred.
                        val horizontal1 = Alignment.CenterHorizontally
                        if (spec.showLoginButton) {
                            // The resource name is also passed to PrimaryButton as plain text, and
                            // it matches the string id used on the next line.
                            val resourceName = "ftue_firstScreen_buttonLogin"
                            val res2 = androidx.compose.ui.res.stringResource(id = R.string.ftue_firstScreen_buttonLogin)

                            // Keyed on spec, the lambda is reused across recompositions and
                            // rebuilt only when a different spec arrives, so it always calls the
                            // current spec.
                            val onClick: () -> Unit = remember(spec) {
                                {
                                    spec.onLoginClick()
                                }
                            }

                            // The positional nulls and false are passed unchanged, and the only
                            // per-button differences are the text, callback and name string.
                            PrimaryButton(
                                scope,
                                res2,
                                onClick,
                                Modifier
                                    .align(horizontal1)
                                    .semantics(mergeDescendants = false) {
                                    },
                                null,
                                resourceName,
                                false,
                                null,
                                null
                            )
                        }
                        // Register is shown independently of login, so either, both or neither may
                        // appear above the shop button.
                        if (spec.showRegisterButton) {
                            val res3 = androidx.compose.ui.res.stringResource(id = R.string.ftue_firstScreen_buttonRegister)

                            // Same remember-by-spec pattern as login, routing the click to
                            // onRegisterClick.
                            val onClick1: () -> Unit = remember(spec) {
                                {
                                    spec.onRegisterClick()
                                }
                            }

                            SecondaryButton(
                                scope,
                                res3,
                                onClick1,
                                Modifier
                                    .align(horizontal1)
                                    .semantics(mergeDescendants = false) {
                                    },
                                null,
                                "ftue_firstScreen_buttonRegister",
                                false,
                                null,
                                null
                            )
                        }
                        // The shop button has no flag check and is always shown, so the user can
                        // always continue without signing in.
                        val res4 = androidx.compose.ui.res.stringResource(id = R.string.ftue_firstScreen_buttonToShop)
                        val onClick2: () -> Unit = remember(spec) {
                            {
                                spec.onContinueWithoutLoginClick()
                            }
                        }

                        // TertiaryButton receives its name string inline, in the same argument
                        // position used for the other two buttons.
                        TertiaryButton(
                            scope,
                            res4,
                            onClick2,
                            Modifier
                                .align(horizontal1)
                                .semantics(mergeDescendants = false) {
                                },
                            null,
                            "ftue_firstScreen_buttonToShop",
                            false,
                            null,
                            null
                        )
                    }
                    // The trailing 24dp mirrors the spacer above the buttons.
                    Spacer(modifier = Modifier.height(height = 24.dp))
                }
            }
            else -> {
                // Reached for classId 1, and for any other value besides 0, handing both fields
                // over unchanged.
                OnboardingUI(
                    scope = scope,
                    spec = spec
                )
            }
        }
    }
}
