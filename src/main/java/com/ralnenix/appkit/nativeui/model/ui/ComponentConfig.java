/*
 * Empty interface with no methods; config types implement it to share a common supertype.
 */
package com.ralnenix.appkit.nativeui.model.ui;

public interface ComponentConfig {
}
