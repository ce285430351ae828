/*
 * Adapts ViewPager page-change callbacks to three methods. Scroll offset and page go to
 * onOffsetChanged, the selected page to onIndexReset, and the scroll state to onIndexSelected, so
 * implementers override only those three.
 */
package app.core;

public interface IndexListener extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onOffsetChanged(positionOffset, position);
    }

    @Override
    default void onPageSelected(int position) {
        onIndexReset(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        onIndexSelected(state);
    }

    void onOffsetChanged(float position, int positionOffsetPixels);

    void onIndexSelected(int index);

    void onIndexReset(int index);
}
