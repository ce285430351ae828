package app.core;

import android.view.View;

/**
 * Binding of PromotionalScreens' layout (promotionalmainscreenlay): the views its onCreate found.
 */
public final class PromoScreenBinding {
    public final View root;
    public final ButtonLayoutBinding buttonLayout;
    public final View skipView;
    public final View startButton;
    public final View backButton;
    public final View nextButton;
    public final View dotsLayout;
    public final View viewPager;

    public PromoScreenBinding(View root, ButtonLayoutBinding buttonLayout, View skipView, View startButton,
            View backButton, View nextButton, View dotsLayout, View viewPager) {
        this.root = root;
        this.buttonLayout = buttonLayout;
        this.skipView = skipView;
        this.startButton = startButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.dotsLayout = dotsLayout;
        this.viewPager = viewPager;
    }
}
