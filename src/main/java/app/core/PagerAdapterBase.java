/*
 * Base for ViewPager adapters: subclasses supply the page count and create, destroy and match page
 * objects, while the update, primary-item and data-change hooks default to doing nothing.
 */
package app.core;

import android.database.DataSetObservable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapterBase {

    public void finishUpdate(ViewPager pager) {

    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract Object instantiateItem(ViewPager pager, int position);

    public abstract void destroyItem(ViewPager pager, Object object);

    public void setPrimaryItem(Object object) {

    }

    public void notifyDataSetChanged() {
    }

    public final DataSetObservable observable = new DataSetObservable();
}
