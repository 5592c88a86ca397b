/*
 * Empty interface; unlike the other component types here, it does not extend LoadingComponent.
 */
package com.ralnenix.appkit.nativeui.model.ui;

public interface ProductReviewsComponent {
}
