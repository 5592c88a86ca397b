package com.ralnenix.blossom.search.repository;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class SearchRepositoryKt {

    /** True when no entry is null or blank; an empty list counts as valid. */
    public static final boolean checkNotNullOrBlank(List<String> list) {
        // A null list fails this instanceof test and then throws NullPointerException when the
        // loop starts.
        if (list instanceof Collection && list.isEmpty()) {
            return true;
        }
        for (String string : list) {
            // Stops at the first bad entry. A whitespace-only string such as " " counts as blank,
            // so it fails the check.
            if (string == null || StringsKt.isBlank(string)) {
                return false;
            }
        }
        return true;
    }
}
