package com.ralnenix.ogkit.navigation;

import android.os.Bundle;

public interface NavArgs {
    /**
     * Implementations turn their navigation arguments into an Android Bundle.
     */
    Bundle toBundle();
}
