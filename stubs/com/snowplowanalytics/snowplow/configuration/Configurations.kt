// Stand-in for the configurations of the Snowplow Android tracker 6, which is not served here:
// only the constructors the app calls.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext

interface Configuration

class NetworkConfiguration(val endpoint: String) : Configuration

class TrackerConfiguration(val appId: String) : Configuration

class GlobalContextsConfiguration(val contextGenerators: MutableMap<String, GlobalContext>) : Configuration
