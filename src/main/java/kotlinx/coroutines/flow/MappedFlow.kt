/*
 * Implements one Flow class that stands for many different pipelines, choosing which one by the
 * integer given at construction. Each collect call reads that selector and casts the stored source
 * to the flow type its branch expects. It then wraps the downstream collector in an intermediate
 * collector built from the stored argument and collects the source into that wrapper, so values
 * travel from the source through the wrapper to the caller's collector. The three constructor
 * values are the only state kept between calls, and every collect builds its own wrapper. The
 * final branch instead combines an array of flows.
 */
package kotlinx.coroutines.flow

import androidx.compose.material3.`ThumbNode$onAttach$1$1`
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.datastore.core.`DataStoreImpl$internalDataFlow$1$1`
import androidx.slidingpanelayout.widget.FoldingFeatureObserver

import com.google.firebase.sessions.SessionDatastoreImpl
import com.ralnenix.appkit.tracking.config.`OGConfigDispatcher$configForService$$inlined$map$1$2`
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.blossom.ogkitcompat.navigation.`BlossomBottomNavigationMenuProvider$bottomNavigationMenu$1`
import com.ralnenix.ogkit.base.tenant.TenantRepositoryImpl
import com.ralnenix.ogkit.checkout.CheckoutActivityViewModel
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.tenantselection.TenantSelectionViewModel
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.urbanairship.android.layout.model.BaseFormController
import com.urbanairship.android.layout.model.StoryIndicatorModel
import com.urbanairship.automation.AutomationDelay
import com.urbanairship.automation.engine.`AutomationDelayProcessor$process$2$invokeSuspend$$inlined$filter$1$2`
import com.urbanairship.automation.remotedata.InAppRemoteData
import com.urbanairship.channel.`AirshipChannel$7$3`
import com.urbanairship.channel.`AirshipChannel$7$invokeSuspend$$inlined$filter$1$2`
import com.urbanairship.remotedata.`RemoteData$payloadFlow$$inlined$filter$1`
import com.urbanairship.remotedata.`RemoteData$payloadFlow$$inlined$map$1`

import io.ktor.client.`HttpClient$2`

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Holds the upstream source, the branch selector and the argument handed to that branch's wrapper.
 * All three are fixed at construction and must agree in type, because a mismatch shows up as a
 * ClassCastException only when collect runs, not when the object is built.
 */
class `FlowKt__MergeKt$flatMapMerge$$inlined$map$1`(
    @JvmField val `$this_unsafeTransform$inlined`: Any?,
    @JvmField val `$r8$classId`: Int,
    @JvmField val `$transform$inlined$1`: Any?,
) : Flow<Any?> {
    /**
     * Suspends until the chosen source completes or throws. Exceptions from the source or the
     * wrapper reach the caller, except in branch 18, which swallows an abort owned by its own
     * wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Selectors 0 through 19 each map to exactly one branch, and any other value, negative
        // ones included, reaches the else branch, which needs an array of flows as its source.
        when (`$r8$classId`) {
            0 -> {
                // The wrapper gets the downstream collector first, then an integer, then the cast
                // argument, and the source is collected into the wrapper rather than into
                // collector directly.
                val internalCollector =
                    `AirshipChannel$7$3`(
                        collector,
                        5,
                        `$transform$inlined$1` as `_topAppBarState$1`,
                    )
                (`$this_unsafeTransform$inlined` as StateFlow<*>).collect(internalCollector)
            }

            // Many branches reuse this wrapper class and differ only in the integer passed (6
            // here, 7 in the next branch) and in the type the stored argument is cast to, so each
            // number must stay paired with its cast.
            1 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        6,
                        `$transform$inlined$1` as MappedInteractionSource,
                    )
                (`$this_unsafeTransform$inlined` as Flow<*>).collect(internalCollector)
            }

            2 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        7,
                        `$transform$inlined$1` as FoldingFeatureObserver,
                    )
                (`$this_unsafeTransform$inlined` as SafeFlow<*>).collect(internalCollector)
            }

            3 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        9,
                        `$transform$inlined$1` as SessionDatastoreImpl,
                    )
                (`$this_unsafeTransform$inlined` as `FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`).collect(internalCollector)
            }

            // Branches 4 and 5 build the same wrapper from an OGTrackingServiceId and pass the
            // integer last, 0 here and 1 there. They also differ in source type: this branch
            // requires a StateFlowImpl, while the next accepts any Flow.
            4 -> {
                val internalCollector =
                    `OGConfigDispatcher$configForService$$inlined$map$1$2`(
                        collector,
                        `$transform$inlined$1` as OGTrackingServiceId,
                        0,
                    )
                (`$this_unsafeTransform$inlined` as StateFlowImpl<*>).collect(internalCollector)
            }

            5 -> {
                val internalCollector =
                    `OGConfigDispatcher$configForService$$inlined$map$1$2`(
                        collector,
                        `$transform$inlined$1` as OGTrackingServiceId,
                        1,
                    )
                (`$this_unsafeTransform$inlined` as Flow<*>).collect(internalCollector)
            }

            6 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        11,
                        `$transform$inlined$1` as TenantRepositoryImpl,
                    )
                (`$this_unsafeTransform$inlined` as Flow<*>).collect(internalCollector)
            }

            7 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        13,
                        `$transform$inlined$1` as CheckoutActivityViewModel,
                    )
                (`$this_unsafeTransform$inlined` as SharedFlowImpl<*>).collect(internalCollector)
            }

            8 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        15,
                        `$transform$inlined$1` as AirshipInboxDataSource,
                    )
                (`$this_unsafeTransform$inlined` as StateFlowImpl<*>).collect(internalCollector)
            }

            9 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        16,
                        `$transform$inlined$1` as PushSystemDataSource,
                    )
                (`$this_unsafeTransform$inlined` as `RemoteData$payloadFlow$$inlined$map$1`).collect(internalCollector)
            }

            10 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        17,
                        `$transform$inlined$1` as TenantSelectionViewModel,
                    )
                (`$this_unsafeTransform$inlined` as StateFlow<*>).collect(internalCollector)
            }

            // The stored argument must be a String here, and the cast runs while the wrapper is
            // being built, so a wrong type fails before any value is collected.
            11 -> {
                val internalCollector =
                    `AirshipChannel$7$invokeSuspend$$inlined$filter$1$2`(
                        collector,
                        `$transform$inlined$1` as String,
                        1,
                    )
                (`$this_unsafeTransform$inlined` as Flow<*>).collect(internalCollector)
            }

            12 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        20,
                        `$transform$inlined$1` as OGKitWebViewViewModel,
                    )
                (`$this_unsafeTransform$inlined` as `FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`).collect(internalCollector)
            }

            13 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        21,
                        `$transform$inlined$1` as BaseFormController,
                    )
                (`$this_unsafeTransform$inlined` as `RemoteData$payloadFlow$$inlined$filter$1`).collect(internalCollector)
            }

            14 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        27,
                        `$transform$inlined$1` as StoryIndicatorModel,
                    )
                (`$this_unsafeTransform$inlined` as ReadonlyStateFlow<*>).collect(internalCollector)
            }

            // A StateFlow collect never completes normally, so this branch, like branches 0 and
            // 10, ends only through cancellation or an exception raised downstream.
            15 -> {
                val internalCollector =
                    `AutomationDelayProcessor$process$2$invokeSuspend$$inlined$filter$1$2`(
                        collector,
                        `$transform$inlined$1` as AutomationDelay,
                        0,
                    )
                (`$this_unsafeTransform$inlined` as StateFlow<*>).collect(internalCollector)
            }

            16 -> {
                val internalCollector =
                    `ThumbNode$onAttach$1$1`(
                        collector,
                        28,
                        `$transform$inlined$1` as InAppRemoteData.Companion,
                    )
                (`$this_unsafeTransform$inlined` as `FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`).collect(internalCollector)
            }

            17 -> {
                val internalCollector =
                    run {
                        // A new Ref.BooleanRef is created on each collect call, so the flag it
                        // carries starts false every time and is never shared between separate
                        // collections.
                        `DistinctFlowImpl$collect$2`(
                            Ref.BooleanRef(),
                            collector,
                            `$transform$inlined$1` as `StartedWhileSubscribed$command$2`,
                        )
                    }
                (`$this_unsafeTransform$inlined` as ChannelFlowTransformLatest<*>).collect(internalCollector)
            }

            18 -> {
                val sharedFlow = (`$this_unsafeTransform$inlined` as StateFlowImpl<*>)
                run {
                    // Unlike the other branches, this wrapper takes the cast argument first and
                    // the downstream collector last.
                    val intRef =
                        `AirshipChannel$7$3`(
                            `$transform$inlined$1` as `DataStoreImpl$internalDataFlow$1$1`,
                            4,
                            collector,
                        )
                    // Because the StateFlow source never completes on its own, throwing
                    // AbortFlowException with this wrapper as owner is how the branch can stop
                    // without cancellation. An abort owned by any other collector is rethrown so
                    // that its own owner can handle it.
                    try {
                        sharedFlow.collect(intRef)
                    } catch (e: AbortFlowException) {
                        // an abort raised by this collector ends the flow normally
                        if (e.owner != intRef) throw e
                    }
                }
            }

            // The stored argument is passed without a cast, so this branch leaves any type check
            // to the wrapper itself.
            19 -> {
                val internalCollector =
                    `AirshipChannel$7$3`(
                        collector,
                        6,
                        `$transform$inlined$1`,
                    )
                (`$this_unsafeTransform$inlined` as Flow<*>).collect(internalCollector)
            }

            else -> {
                // Here the source is an array of flows rather than one flow, and combineInternal
                // collects all of them together. Following combine's behaviour, it emits only once
                // every flow has produced a value, and an empty array completes without emitting.
                val array = `$this_unsafeTransform$inlined` as Array<Flow<Any?>>
                // The first argument fills combineInternal's array-factory slot. The HttpClient$2
                // instance, built from null and the cast menu provider, is the transform applied
                // to each combined set of values before the result is handed to collector.
                combineInternal(
                    `FlowKt__ZipKt$nullArrayFactory$1`.INSTANCE,
                    `HttpClient$2`(null, `$transform$inlined$1` as `BlossomBottomNavigationMenuProvider$bottomNavigationMenu$1`),
                    collector,
                    array,
                )
            }
        }
    }
}
