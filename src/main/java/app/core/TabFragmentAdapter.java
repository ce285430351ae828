/*
 * Pages through a fixed array of fragments, tagging each added fragment
 * "android:switcher:<pagerId>:<position>" so a later instantiateItem finds it and reattaches it
 * instead of adding it again. destroyItem detaches pages rather than removing them, and
 * setPrimaryItem moves menu visibility to the page being shown. The pager calls startUpdate, then
 * any instantiate, destroy and primary calls, then finishUpdate.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager adapter over a fixed array of fragments. Page operations collect into one pending
 * transaction that finishUpdate runs.
 */
public final class TabFragmentAdapter extends ViewPagerAdapter {

    public final BaseFragment[] fragments;

    public final FragmentManager fragmentManager;

    public FragmentTransaction currentTransaction = null;

    public BaseFragment currentPrimaryItem = null;

    /**
     * True while a commit runs, so a nested finishUpdate does not commit the same transaction
     * again.
     */
    public boolean executingFinishUpdate;

    public TabFragmentAdapter(FragmentManager fm, BaseFragment[] fragments) {
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public void startUpdate(ViewGroup pager) {
        // The pager id is part of every fragment tag.
        if (pager.getId() == -1) {
            StringBuilder message = new StringBuilder();
            message.append("ViewPager with adapter ");
            message.append(this);
            message.append(" requires a view id");
            throw new IllegalStateException(message.toString());
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when that view is the fragment's own root view, compared by
        // identity.
        return ((BaseFragment) object).getView() == view;
    }

    @Override
    public Object instantiateItem(ViewPager pager, int position) {
        if (this.currentTransaction == null) {
            currentTransaction = this.fragmentManager.beginTransaction();
        }

        // With pager id 5 and position 2 the tag is "android:switcher:5:2", so the pager must have
        // an id, as startUpdate checks.
        BaseFragment fragment = (BaseFragment) this.fragmentManager.findFragmentByTag("android:switcher:" + pager.getId() + ':' + (long) position);
        if (fragment != null) {
            this.currentTransaction.attach(fragment);
        } else {
            // The array holds one instance per position, which is used whenever no tagged fragment
            // exists.
            fragment = fragments[position];
            this.currentTransaction.add(pager.getId(),
                    fragment,
                    "android:switcher:" + pager.getId() + ':' + (long) position);
        }

        // Pages other than the primary start with their menus off; setPrimaryItem turns the menu
        // on for the page it selects.
        if (fragment != currentPrimaryItem) {
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }

            fragment.setMenuState(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewPager pager, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        // A fragment added to another manager cannot be detached through this one.
        if (attachedManager != null && attachedManager != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.detach(fragment);
        // Forgets a destroyed primary page, so the next setPrimaryItem call with that fragment
        // turns its menu on again.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }

    }

    @Override
    public void setPrimaryItem(Object object) {
        BaseFragment fragment = (BaseFragment) object;
        BaseFragment previous = currentPrimaryItem;
        // Repeated calls with the same page do nothing; a change turns the old page's menu off
        // before turning the new page's menu on.
        if (fragment != previous) {
            if (previous != null) {
                if (previous.isMenuVisible()) {
                    previous.setMenuVisibility(false);
                }

                previous.setMenuState(false);
            }

            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }

            fragment.setMenuState(true);

            currentPrimaryItem = fragment;
        }

    }

    @Override
    public void finishUpdate(ViewPager pager) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.executingFinishUpdate) {
                try {
                    this.executingFinishUpdate = true;
                    // A transaction already being added to the back stack is refused here.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.executingFinishUpdate = false;
                }
            }

            // Cleared so that the next instantiateItem or destroyItem call starts a new
            // transaction.
            this.currentTransaction = null;
        }
    }

}
