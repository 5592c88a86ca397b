/*
 * Navigation arguments that can also be written out as an Android Bundle.
 */
package com.ralnenix.ogkit.navigation;

import android.os.Bundle;

public interface NavArgs extends androidx.navigation.NavArgs {
    Bundle toBundle();
}
