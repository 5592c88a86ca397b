/*
 * Coroutine body that wires the inbox to its feature configuration and to tenant changes. It
 * resolves ConfigurationRepository and TenantRepository from the Koin root scope, then creates an
 * InboxFeatureConfig to learn its identifier and any AlternativeFeatureId annotations. It asks the
 * repository for a config flow per identifier and, when there are alternatives, folds those flows
 * pairwise into one before wrapping the result with the configuration. The tenant flow is then
 * collected with a collector holding that config flow and the initializer, and the body finishes
 * with Unit once collection ends.
 */
package com.ralnenix.ogkit.inbox;

import androidx.compose.material3.ThumbNode$onAttach$1$1;
import androidx.room.Room;

import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId;
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository;
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration;
import com.ralnenix.ogkit.base.tenant.TenantRepository;
import com.urbanairship.channel.AirshipChannel$7$3;
import com.urbanairship.remotedata.RemoteData$payloadFlow$$inlined$map$1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.Json;

import org.koin.core.scope.Scope;
import org.koin.core.context.GlobalContext;

public final class AirshipInboxInitializer$initializeInbox$2 extends SuspendLambda implements Function2 {
    public int label;
    public final AirshipInboxInitializer this$0;

    public AirshipInboxInitializer$initializeInbox$2(AirshipInboxInitializer initializer, Continuation continuation) {
        super(2, continuation);
        this$0 = initializer;
    }

    /**
     * Ignores the value argument and copies only the initializer, so each start begins with a
     * fresh label of 0.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AirshipInboxInitializer$initializeInbox$2(this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AirshipInboxInitializer$initializeInbox$2) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        // Label 1 means the tenant collection suspended and has now resumed. Any failure is
        // rethrown, and otherwise the body returns Unit. Any other label is a resume without a
        // start and throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            this$0.getClass();
            Scope rootScope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
            ReflectionFactory factory = Reflection.factory;
            ConfigurationRepository repository = (ConfigurationRepository) rootScope.get(null,
                    factory.getOrCreateKotlinClass(ConfigurationRepository.class), null);
            FeatureConfiguration configuration = (FeatureConfiguration) Room.createInstance(factory.getOrCreateKotlinClass(InboxFeatureConfig.class));
            // getAnnotationsByType returns an empty array when the class carries no
            // AlternativeFeatureId, which selects the single-flow branch below.
            AlternativeFeatureId[] alternativeIds = configuration.getClass()
                    .getAnnotationsByType(AlternativeFeatureId.class);
            String identifier = configuration.getIdentifier();
            Json.Default.getClass();
            // Every identifier, primary or alternative, is looked up with InboxFeatureConfig's
            // serializer, so all the flows carry the same config type.
            RemoteData$payloadFlow$$inlined$map$1 primaryFlow = repository.getOrNull(identifier,
                    InboxFeatureConfig.Companion.serializer());
            Intrinsics.checkNotNull(alternativeIds);
            Object configFlow;
            if (alternativeIds.length == 0) {
                configFlow = new InboxKoinModuleContributor$module$lambda$13$lambda$1$$inlined$getConfigFlow$1(primaryFlow,
                        configuration, 12);
            } else {
                ArrayList alternativeFlows = new ArrayList<>(alternativeIds.length);
                for (AlternativeFeatureId id : alternativeIds) {
                    String alternativeId = id.identifier();
                    Json.Default.getClass();
                    alternativeFlows.add(repository.getOrNull(alternativeId, InboxFeatureConfig.Companion.serializer()));
                }
                // Combines the primary and alternative configuration flows into one.
                Iterator iterator = CollectionsKt.plus((Collection) CollectionsKt.listOf(primaryFlow), alternativeFlows).iterator();
                // The list always begins with the primary flow, so at least one element exists
                // before folding.
                if (!iterator.hasNext()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                // Left fold: with alternatives A and B the result is combine(combine(primary, A),
                // B). Each combine step uses a fresh combiner.
                Object merged = iterator.next();
                while (iterator.hasNext()) {
                    Flow flow = (Flow) iterator.next();
                    Flow accumulated = (Flow) merged;
                    InboxKoinModuleContributor$module$lambda$13$lambda$1$$inlined$getConfigFlow$2 combiner = new InboxKoinModuleContributor$module$lambda$13$lambda$1$$inlined$getConfigFlow$2(3,
                            null, 12);
                    merged = new RemoteData$payloadFlow$$inlined$map$1(accumulated, flow, combiner, 4);
                }
                Flow mergedFlow = (Flow) merged;
                configFlow = new InboxKoinModuleContributor$module$lambda$13$lambda$1$$inlined$getConfigFlow$3(mergedFlow,
                        configuration, 12);
            }
            Flow tenantFlow = ((TenantRepository) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                    .get(null, Reflection.factory.getOrCreateKotlinClass(TenantRepository.class), null)).getTenantFlow();
            ThumbNode$onAttach$1$1 collector = new ThumbNode$onAttach$1$1(configFlow, 14, this$0);
            // label is set to 1 before collect, so when collect suspends and later resumes,
            // invokeSuspend enters the resumed branch instead of starting over.
            this.label = 1;
            Ref.IntRef ref = new Ref.IntRef();
            Object collectResult = tenantFlow.collect(new AirshipChannel$7$3(ref, 3, collector), this);
            // COROUTINE_SUSPENDED from collect is passed up so the caller sees the coroutine as
            // suspended. Any other return ends the body with Unit.
            if ((collectResult != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : collectResult) == singletons) {
                return singletons;
            }
        }
        return unit;
    }
}
