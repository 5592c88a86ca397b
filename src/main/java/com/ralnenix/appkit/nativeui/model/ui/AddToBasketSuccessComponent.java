/*
 * Type for components on the add-to-basket success screen; it adds no members to LoadingComponent.
 */
package com.ralnenix.appkit.nativeui.model.ui;

public interface AddToBasketSuccessComponent extends LoadingComponent {
}
