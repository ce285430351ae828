/*
 * Adapts a CarouselLayoutManager to the HashComputer getters for one of two layouts, chosen by
 * mode. Each getter switches on mode: 0 takes one set of manager values, and any other value takes
 * the other.
 */
package app.core;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutInfo extends HashComputer {
    public final int mode;
    public final CarouselLayoutManager manager;

    public CarouselLayoutInfo(CarouselLayoutManager carouselLayoutManager, int mode) {
        // The superclass gets the flipped value: mode 1 maps to 0, and every other mode, 0
        // included, maps to 1.
        super(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.manager = carouselLayoutManager;
    }

    @Override
    public final int getAvailableSpace() {
        // Mode 0 returns the manager field directly; any other mode subtracts the manager's
        // computed value from that same field.
        switch (this.mode) {
            case 0:
                return this.manager.OooOOOO;
            default:
                BaseLayoutManager manager = this.manager;
                return manager.OooOOOO - manager.OooOoo();
        }
    }

    @Override
    public final int getStartOffset() {
        switch (this.mode) {
            case 0:
                return this.manager.OooOooO();
            default:
                return 0;
        }
    }

    @Override
    public final int getScrollOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.manager;
                // The field is used only when the manager's check returns true; otherwise the
                // offset is 0.
                return carouselLayoutManager.o000000o() ? carouselLayoutManager.OooOOO : 0;
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this.mode) {
            case 0:
                BaseLayoutManager manager = this.manager;
                return manager.OooOOO - manager.OooOooo();
            default:
                return this.manager.OooOOO;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.manager.Oooo000();
        }
    }
}
