package app.core;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the app's pager adapters: a PagerAdapter whose page calls take the ViewPager that holds
 * the pages, in the forms the subclasses override.
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    public Object instantiateItem(ViewPager container, int position) {
        return super.instantiateItem((ViewGroup) container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((ViewPager) container, object);
    }

    public void destroyItem(ViewPager container, Object object) {
        super.destroyItem((ViewGroup) container, POSITION_NONE, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        finishUpdate((ViewPager) container);
    }

    public void finishUpdate(ViewPager container) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem(object);
    }

    public void setPrimaryItem(Object object) {
    }
}
