/*
 * Supplies a fixed inbox configuration fragment. The constructor builds one PartialConfiguration,
 * wraps it in a single-element list and turns that list into a Flow that emits it once. Every call
 * to getPartialConfigurations returns that same Flow instance, and getPriority always reports
 * Integer.MAX_VALUE.
 */
package com.ralnenix.blossom.airship.inbox;

import com.ralnenix.ogkit.base.configuration.ConfigurationContributor;
import com.ralnenix.ogkit.base.configuration.PartialConfiguration;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

public final class InboxConfigurationContributor implements ConfigurationContributor {
    public static final int $stable = 8;
    private final Flow partialConfigurations;
    private final int priority;

    public InboxConfigurationContributor() {
        Flow flow;
        // Wraps one PartialConfiguration built from "inbox", "false" and the two-entry key list.
        flow = FlowKt.flowOf(CollectionsKt.listOf(new PartialConfiguration(
                "inbox", "false", CollectionsKt.listOf(
                "custom",
                "showPushOptInOnEmptyOverview"
        ))));
        this.partialConfigurations = flow;
        // Integer.MAX_VALUE is the largest value an int priority can take; how it ranks against
        // other contributors is up to the consumer.
        this.priority = Integer.MAX_VALUE;
    }

    @Override
    public Flow getPartialConfigurations() {
        return this.partialConfigurations;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }
}
