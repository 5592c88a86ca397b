/*
 * Config that fits both product detail and add-to-basket success screens, giving a maximum entry
 * count and title and subtitle strings.
 */
package com.ralnenix.appkit.nativeui.model.ui;

public interface ProductRecommendationsConfig extends ProductDetailComponentConfig, AddToBasketSuccessComponentConfig {
    int getMaxEntries();

    String getSubtitleL10n();

    String getTitleL10n();
}
