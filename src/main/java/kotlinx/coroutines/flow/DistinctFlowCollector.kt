/*
 * Implements the per-value step of several flow operators in one FlowCollector whose emit branches
 * on classId, using the three untyped slots owner, previousKey and collector differently in each
 * branch. The secondary constructors fix the classId and choose which argument lands in which
 * slot, so a branch's casts hold only when the object was built through the matching constructor
 * or with matching arguments. Mutable state lives outside the collector in Ref holders, lists or
 * flows passed in, so it is shared with whoever created them and persists across emits.
 */
package kotlinx.coroutines.flow

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.FloatingActionButtonElevationAnimatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScopeImpl

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.util.ThrottleFirstBlock
import com.ralnenix.appkit.base.lenientJson
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.NavigationViewModel
import com.ralnenix.ogkit.navigation.TenantChangeData
import com.urbanairship.android.layout.environment.State
import com.urbanairship.android.layout.model.BaseModel
import com.urbanairship.contacts.ContactChannelsProvider
import com.urbanairship.remotedata.RemoteData

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

/**
 * Collector shared by several flow operators; [classId] selects which behaviour [emit] runs.
 */
class DistinctFlowCollector(val owner: Any?, val previousKey: Any?, val collector: Any?, val classId: Int) :
    FlowCollector<Any?> {

    /**
     * The Boolean ref becomes owner and the model becomes previousKey, which is the layout the
     * page-tracking branch 6 reads.
     */
    constructor(ref: Ref.BooleanRef, model: BaseModel, function: suspend (Boolean) -> Unit) : this(
        ref,
        model,
        function,
        6
    )

    /**
     * The predicate goes into previousKey and the ref into owner, which is the order branch 9
     * expects.
     */
    constructor(ref: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) : this(
        ref,
        predicate,
        collector,
        9
    )

    /**
     * The ref is stored in previousKey, not owner, so branches that read a Ref from previousKey
     * (0, 10, 11) can be built through this overload.
     */
    constructor(ref: Ref.ObjectRef<*>, owner: Any?, collector: Any?, classId: Int) : this(
        owner,
        ref,
        collector,
        classId
    )

    /**
     * The scope becomes owner and the job ref becomes previousKey for the throttle branch 4.
     */
    constructor(ref: Ref.ObjectRef<Job>, collector: FlowCollector<Any?>, scope: CoroutineScope) : this(
        scope,
        ref,
        collector,
        4
    )

    constructor(collector: FlowCollector<Any?>, owner: Any?, previousKey: Any?, classId: Int) : this(
        owner,
        previousKey,
        collector,
        classId
    )

    /**
     * Falls into the else branch; previousKey holds the thread-context value computed once from
     * the context, and collector is a lambda that forwards to the downstream collector.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        threadContextElements(context),
        emitRef(collector),
        12
    )

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val owner = this.owner as DistinctFlowImpl<Any?>
                val prev = previousKey as Ref.ObjectRef<Any?>
                val areEquivExpression = owner.areEquivalent
                val preCondition: Boolean
                // While the ref still holds the NULL marker no comparison runs, so a value is
                // passed on. Otherwise areEquivalent decides; with plain equality, values 1, 1, 2
                // emit 1 then 2.
                if (prev.element !== NULL && (areEquivExpression(prev.element, value) as Boolean)) {
                    preCondition = true
                } else {
                    preCondition = false
                }

                if (!preCondition) {
                    // The stored value is updated only when a value is emitted, so each comparison
                    // is against the last emitted value.
                    prev.element = value
                    (collector as FlowCollector<Any?>).emit(value as Any?)
                    return
                }
            }

            1 -> {
                val value = value as Boolean
                val mutableStateFlow = collector as MutableState<Function2<Any?, Any?, Boolean>>
                val newFlowScope = owner as ProduceStateScopeImpl<Boolean>
                val gateCallback = previousKey as Transition<Any?>

                // A false input yields false without calling the stored function; a true input
                // asks it about the transition's current and target states.
                val elemDiff1 = if (value) {
                    mutableStateFlow.value(gateCallback.currentState, gateCallback.targetState)
                } else {
                    false
                }
                newFlowScope.value = elemDiff1
            }

            2 -> {
                val signal = value as Interaction
                val listener = signal is HoverInteraction.Enter
                val signal1 = owner as ArrayList<Interaction?>
                // Start interactions are appended and end interactions remove the start they refer
                // to, so the list holds the interactions still in progress, newest last.
                if (listener) {
                    signal1.add(signal)
                } else if (signal is HoverInteraction.Exit) {
                    signal1.remove(signal.enter)
                } else if (signal is FocusInteraction.Focus) {
                    signal1.add(signal)
                } else if (signal is FocusInteraction.Unfocus) {
                    signal1.remove(signal.focus)
                } else if (signal is PressInteraction.Press) {
                    signal1.add(signal)
                } else if (signal is PressInteraction.Release) {
                    signal1.remove(signal.press)
                } else if (signal is PressInteraction.Cancel) {
                    signal1.remove(signal.press)
                }
                // Null when nothing is in progress; any other interaction type leaves the list
                // unchanged but still relaunches the animation.
                val last = signal1.lastOrNull()
                val animatable = collector as FloatingActionButtonElevationAnimatable
                val scope = previousKey as CoroutineScope
                // The animation is launched rather than awaited, so emit returns at once.
                scope.launch {
                    animatable.animateElevation(last)
                }
            }

            3 -> {
                val map = value as Map<*, *>
                val key = owner as String
                val serializer = previousKey as KSerializer<Any?>
                // A missing or null key emits null; a present value that is not a JsonObject fails
                // the cast and throws.
                val decodedValue = (map[key] as JsonObject?)
                    ?.let { element ->
                        lenientJson.decodeFromJsonElement(
                            deserializer = serializer,
                            element = element
                        )
                    }
                (collector as FlowCollector<Any?>).emit(decodedValue as Any?)
                return
            }

            4 -> {
                // The ref must already hold a Job before the first value arrives, because its
                // element is read without a null check.
                val prevJob = previousKey as Ref.ObjectRef<Job>
                // Values are dropped while the previous throttle window is still running.
                if (prevJob.element.isActive) {
                    return
                }
                (collector as FlowCollector<Any?>).emit(value as Any?)
                // The new job starts only after downstream emit returns, so an exception from emit
                // leaves the old job in place.
                prevJob.element = (owner as CoroutineScope).launch(
                    block = ThrottleFirstBlock(),
                )
                return
            }

            5 -> {
                // The value is only cast; its contents are not used.
                value as BaseUrlFeatureConfiguration
                val owner = owner as NavigationViewModel
                val base = previousKey as TenantChangeData
                val navigator = owner.navigator
                val string = base.targetUri.toString()
                val string2 = base.referrerUri.toString()

                val navigation = navigator.getWebNavigation(string, string2)
                navigation?.let {
                    owner.navigator.navigate(
                        if (it is Navigation.JetpackNavigation) Navigation.ResetEverything(it) else it
                    )
                }

                (collector as CoroutineScope).cancel()
                // The scope held in collector is cancelled after the first value, whether or not
                // navigation happened.
                return
            }

            6 -> {
                val page = value as State.Pager
                // For example, pageIds ["a", "b"] with pageIndex 1 gives "b".
                val pagerId = page.pageIds[page.pageIndex] as String?
                val prev = owner as Ref.BooleanRef
                val oldPrev = prev.element
                prev.element = pagerId == (previousKey as BaseModel).properties.pagerPageId
                val isCurrentPage = prev.element
                // The callback runs only when the flag changes, so repeated values for the same
                // page cause no call; whether the first value triggers depends on the ref's
                // initial value.
                if (oldPrev != isCurrentPage) {
                    (collector as suspend (Boolean) -> Unit).invoke(isCurrentPage)
                }
                return
            }

            7 -> {
                // The value only acts as a trigger; each one emits a fresh result for the id held
                // in previousKey.
                value as UInt
                val provider = (owner as ContactChannelsProvider).audienceOverridesProvider
                val data = provider.contactOverrides(previousKey as String)
                (collector as FlowCollector<Any?>).emit(data as Any?)
                return
            }

            8 -> {
                // The pair is ignored; each value emits the payloads for the list stored in
                // previousKey.
                value as Pair<*, *>
                val dataPayload = (owner as RemoteData).payloads(previousKey as List<String>)
                (collector as FlowCollector<Any?>).emit(dataPayload as Any?)
                return
            }

            9 -> {
                // Once the flag is set, values pass without calling the predicate.
                if ((owner as Ref.BooleanRef).element) {
                    (collector as FlowCollector<Any?>).emit(value as Any?)
                    return
                }
                // With predicate x < 3 and input 1, 2, 5, 1, the first two are dropped and 5 and 1
                // are emitted.
                val mappingResult = (previousKey as suspend (Any?) -> Boolean).invoke(value)
                if (!mappingResult) {
                    owner.element = true
                    (collector as FlowCollector<Any?>).emit(value as Any?)
                }
                return
            }

            10 -> {
                val prev = previousKey as Ref.ObjectRef<Any?>
                val stateFlow = prev.element as MutableStateFlow<Any?>?
                if (stateFlow != null) {
                    stateFlow.value = value
                } else {
                    val flow = MutableStateFlow(value)
                    // The read-only wrapper is tied to the job of the scope held in owner.
                    val readonlyFlow = ReadonlyStateFlow(
                        flow,
                        (owner as CoroutineScope).coroutineContext.job
                    )
                    (collector as CompletableDeferredImpl<Any?>).makeCompleting(readonlyFlow)
                    prev.element = flow as Any?
                }
                return
            }

            11 -> {
                val ref = previousKey as Ref.ObjectRef<Any?>
                // The accumulator is replaced by the operation's result before emitting; with
                // addition starting at 0, inputs 1 and 2 emit 1 and then 3.
                ref.element = (owner as suspend (Any?, Any?) -> Any?).invoke(
                    ref.element,
                    value
                )
                val element = ref.element
                (collector as FlowCollector<Any?>).emit(element as Any?)
                return
            }

            else -> {
                // Runs the forwarding lambda in the context held in owner, using the
                // thread-context value computed at construction.
                withContextUndispatched(
                    owner as CoroutineContext,
                    value,
                    previousKey as Any,
                    collector as suspend (Any?) -> Unit
                )
                return
            }
        }
    }
}

// Forwards each value to the downstream collector.
private fun emitRef(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
