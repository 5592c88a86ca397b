/*
 * Loading component for product detail screens that also exposes its ProductDetailComponentConfig.
 */
package com.ralnenix.appkit.nativeui.model.ui;

public interface ProductDetailComponent extends LoadingComponent {
    ProductDetailComponentConfig getConfig();
}
