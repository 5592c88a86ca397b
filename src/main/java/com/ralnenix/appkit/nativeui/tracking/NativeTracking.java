package com.ralnenix.appkit.nativeui.tracking;

import com.ralnenix.appkit.nativeui.model.domain.Product;
import com.ralnenix.appkit.tracking.event.ECommerceItem;
import com.ralnenix.appkit.tracking.event.Interaction$ProductDetailSelectPromotion;
import com.ralnenix.appkit.tracking.event.View$ProductDetailPromotion;

public interface NativeTracking {

    /**
     * Tracks adding an item to the cart.
     *
     * @param variantSKU SKU of a product variant
     */
    void addItemToCart(String variantSKU);

    /**
     * Tracks adding an item to the wishlist.
     *
     * @param variantSKU SKU of a product variant
     */
    void addItemToWishlist(String variantSKU);

    /**
     * View item.
     * @param product Product
     */
    void viewItem(Product product);

    /**
     * Builds the item data for a product, which the promotion event builders take as input.
     */
    ECommerceItem toECommerceItem(Product product);

    /**
     * Returns the view-promotion event for the item instead of tracking it. Creative, name and
     * position describe the promotion slot.
     */
    View$ProductDetailPromotion getViewPromotionEvent(
            ECommerceItem item,
            String creative,
            String name,
            String position
    );

    Interaction$ProductDetailSelectPromotion getSelectPromotionEvent(
            ECommerceItem item,
            String creative,
            String name,
            String position
    );
}
