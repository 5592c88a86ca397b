/*
 * A Snowplow global context entry that pairs a schema string with a data map, compared by value.
 */
package com.ralnenix.appkit.tracking.services.snowplow;

import java.util.Map;

public final class GlobalContextParameter {
    public final String schema;
    public final Object data;

    public GlobalContextParameter(String schema, Map data) {
        this.schema = schema;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlobalContextParameter)) {
            return false;
        }
        GlobalContextParameter that = (GlobalContextParameter) other;
        // Both fields must match by equals. A null schema or null data throws NullPointerException
        // here.
        return schema.equals(that.schema) && data.equals(that.data);
    }

    @Override
    public int hashCode() {
        // The hash is schema hash times 31 plus data hash. For example, hashes 2 and 5 give 67.
        return schema.hashCode() * 31 + data.hashCode();
    }

    @Override
    public String toString() {
        return "GlobalContextParameter(schema=" + schema + ", data=" + data + ")";
    }
}
