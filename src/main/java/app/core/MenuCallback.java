/*
 * Presents a navigation menu to the AppCompat menu framework by forwarding calls to the view held
 * in navigationView, which must be set before any callback arrives. setCollapsible(true) asks the
 * view for a full rebuild of its item views, while false refreshes the existing views in place and
 * falls back to a rebuild only when they no longer match the menu items. updateSuspended makes
 * setCollapsible return at once; it is raised on the view's menuCallback while items are rebuilt
 * or rebound, so updates fired during that work are skipped. saveState and restoreState carry the
 * selected item id and per-item badge states.
 */
package app.core;

import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

public final class MenuCallback implements MenuPresenter {
   public NavigationBarView navigationView;
   /**
    * Presenter id returned to the menu framework by getId.
    */
   public int id;
   public boolean updateSuspended;

   @Override
   public int getId() {
      return this.id;
   }

   @Override
   public void initForMenu(Context context, MenuBuilder menu) {
      this.navigationView.initialize(menu);
   }

   @Override
   public void setCollapsible(boolean collapsible) {
      if (!this.updateSuspended) {
         if (collapsible) {
            this.navigationView.updateMenuView();
         } else {
            NavigationMenuContainer navigationBarMenuView = this.navigationView;
            // With no menu provider or no item views yet, nothing is refreshed and the fallback
            // rebuild below does not run either.
            if (navigationBarMenuView.providerType != null && navigationBarMenuView.menuViews != null) {
               // The flag stays raised across rebuild, so setCollapsible calls on that callback
               // during the rebuild are ignored; it is cleared afterwards.
               navigationBarMenuView.menuCallback.updateSuspended = true;
               navigationBarMenuView.providerType.rebuild();
               navigationBarMenuView.menuCallback.updateSuspended = false;
               // The in-place refresh needs exactly one existing view per item; when the counts
               // differ, control falls through to the full updateMenuView at the end.
               if (navigationBarMenuView.menuViews != null && navigationBarMenuView.providerType != null && navigationBarMenuView.providerType.items.size() == navigationBarMenuView.menuViews.length) {
                  // A view whose kind no longer fits its menu item forces a full rebuild
                  boolean needsRebuild = false;
                  for(int i = 0; i < navigationBarMenuView.menuViews.length; ++i) {
                     if (navigationBarMenuView.providerType.getItem(i) instanceof EmptyMenuItem && !(navigationBarMenuView.menuViews[i] instanceof ExpandableSubMenuView)) {
                        needsRebuild = true;
                        break;
                     }
                     // Other items need a NavigationSubheaderView when they have a submenu and a
                     // BottomItemView when they do not; EmptyMenuItem rows skip this check.
                     boolean isSubMenu = navigationBarMenuView.providerType.getItem(i).hasSubMenu() && !(navigationBarMenuView.menuViews[i] instanceof NavigationSubheaderView);
                     boolean isNotSubMenu = !navigationBarMenuView.providerType.getItem(i).hasSubMenu() && !(navigationBarMenuView.menuViews[i] instanceof BottomItemView);
                     if (!(navigationBarMenuView.providerType.getItem(i) instanceof EmptyMenuItem) && (isSubMenu || isNotSubMenu)) {
                        needsRebuild = true;
                        break;
                     }
                  }

                  if (!needsRebuild) {
                     int oldSelectedItemId = navigationBarMenuView.selectedItemId;
                     int totalItemCount = navigationBarMenuView.providerType.items.size();
                     boolean shouldShiftContent = false;

                     // Every checked item is applied in turn, so with several checked the last one
                     // wins; with none checked the previous selection stays.
                     for(int i = 0; i < totalItemCount; ++i) {
                        MenuItem item = navigationBarMenuView.providerType.getItem(i);
                        if (item.isChecked()) {
                           navigationBarMenuView.setCheckedItem(item);
                           navigationBarMenuView.selectedItemId = item.getItemId();
                           navigationBarMenuView.selectedItemPosition = i;
                        }
                     }

                     // The listener hears only of a change of selected id, not of a repeat of the
                     // same selection.
                     if (oldSelectedItemId != navigationBarMenuView.selectedItemId && navigationBarMenuView.onItemSelectedListener != null) {
                        SelectionNotifier.notify(navigationBarMenuView, navigationBarMenuView.onItemSelectedListener);
                     }

                     // Mode -1 shifts only when more than three items are visible, so four shift
                     // and three do not; mode 0 always shifts; any other mode never does.
                     if (navigationBarMenuView.labelVisibilityMode == -1) {
                        if (navigationBarMenuView.getCurrentVisibleContentItemCount() > 3) {
                           shouldShiftContent = true;
                        }
                     } else if (navigationBarMenuView.labelVisibilityMode == 0) {
                        shouldShiftContent = true;
                     }

                     for(int i = 0; i < totalItemCount; ++i) {
                        // Raised per item, so setCollapsible on that callback returns at once
                        // while this view is configured and bound.
                        navigationBarMenuView.menuCallback.updateSuspended = true;
                        navigationBarMenuView.menuViews[i].setExpanded(navigationBarMenuView.expanded);
                        if (navigationBarMenuView.menuViews[i] instanceof BottomItemView) {
                           BottomItemView bottomItemView = (BottomItemView)navigationBarMenuView.menuViews[i];
                           bottomItemView.setLabelVisibilityMode(navigationBarMenuView.labelVisibilityMode);
                           bottomItemView.setItemIconGravity(navigationBarMenuView.itemIconGravity);
                           bottomItemView.setItemGravity(navigationBarMenuView.itemGravity);
                           bottomItemView.setShifting(shouldShiftContent);
                        }

                        // Only MenuItemImpl items are bound to their view. Views of other items keep
                        // what they held.
                        if (navigationBarMenuView.providerType.getItem(i) instanceof MenuItemImpl) {
                           navigationBarMenuView.menuViews[i].initialize((MenuItemImpl)navigationBarMenuView.providerType.getItem(i));
                        }

                        navigationBarMenuView.menuCallback.updateSuspended = false;
                     }

                     // Skips the full rebuild below because the views were refreshed in place.
                     return;
                  }
               }

               navigationBarMenuView.updateMenuView();
            }
         }
      }
   }

   /**
    * Submenus, item expansion and open state are not handled here: these return false and
    * onCloseMenu does nothing.
    */
   @Override
   public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
      return false;
   }

   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
   }

   @Override
   public boolean isOpen() {
      return false;
   }

   @Override
   public boolean expandItem(MenuItemImpl item) {
      return false;
   }

   @Override
   public boolean collapseItem(MenuItemImpl item) {
      return false;
   }

   @Override
   public Parcelable saveState() {
      SavedState savedState = new SavedState();
      savedState.selectedItemId = this.navigationView.getSelectedItemId();
      SparseArray<NavBadge> badgeDrawables = this.navigationView.getBadgeDrawables();
      BadgeStateArray badgeStates = new BadgeStateArray();
      // Each badge key is kept, with a null state when its badge is null, so restoreState can
      // rebuild the same set of keys.
      for(int i = 0; i < badgeDrawables.size(); ++i) {
         int key = badgeDrawables.keyAt(i);
         NavBadge badge = badgeDrawables.valueAt(i);
         badgeStates.put(key, badge != null ? badge.state.savedState : null);
      }
      savedState.badgeStates = badgeStates;
      return savedState;
   }

   @Override
   public void restoreState(Parcelable state) {
      // Any other Parcelable is ignored.
      if (state instanceof SavedState) {
         NavigationMenuContainer navigationBarMenuView = this.navigationView;
         SavedState savedState = (SavedState)state;
         int selectedItemId = savedState.selectedItemId;
         int totalItemCount = navigationBarMenuView.providerType.items.size();
         // The first item whose id matches becomes selected; when none matches, the selection is
         // left as it was.
         for(int i = 0; i < totalItemCount; ++i) {
            MenuItem item = navigationBarMenuView.providerType.getItem(i);
            if (selectedItemId == item.getItemId()) {
               navigationBarMenuView.selectedItemId = selectedItemId;
               navigationBarMenuView.selectedItemPosition = i;
               navigationBarMenuView.setCheckedItem(item);
               break;
            }
         }

         Context context = this.navigationView.getContext();
         SparseArray badgeStates = savedState.badgeStates;
         SparseArray badges = new SparseArray<>(badgeStates.size());
         for(int i = 0; i < badgeStates.size(); ++i) {
            int key = badgeStates.keyAt(i);
            NavBadgeState badgeState = (NavBadgeState)badgeStates.valueAt(i);
            // Null states come back as null badges under the same key.
            badges.put(key, badgeState != null ? new NavBadge(context, badgeState) : null);
         }

         NavigationMenuContainer menuView = this.navigationView;
         for(int i = 0; i < badges.size(); ++i) {
            int key = badges.keyAt(i);
            // Only keys the view does not already hold are added, so badges it already has win
            // over restored ones.
            if (menuView.badgeDrawables.indexOfKey(key) < 0) {
               menuView.badgeDrawables.append(key, (NavBadge)badges.get(key));
            }
         }

         // Badges are matched to BottomItemView views by view id; views with no badge under their
         // id keep whatever they show.
         if (menuView.menuViews != null) {
            for(int i = 0; i < menuView.menuViews.length; ++i) {
               if (menuView.menuViews[i] instanceof BottomItemView) {
                  BottomItemView bottomItemView = (BottomItemView)menuView.menuViews[i];
                  NavBadge badge = (NavBadge)menuView.badgeDrawables.get(bottomItemView.getId());
                  if (badge != null) {
                     bottomItemView.setBadge(badge);
                  }
               }
            }
         }
      }
   }
}
