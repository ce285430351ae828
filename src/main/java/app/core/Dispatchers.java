package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

/**
 * The drawer menu of the post-login screens: fills the drawer's list with the navigation menu of
 * the given type and routes a picked row, after closing the drawer, through the menu keys of
 * MenuItemClickListener (the row's code is its menu key).
 */
public abstract class Dispatchers {

    public static void setupMenu(ListView menuList, final DrawerLayout drawerLayout, String menuType, final TimedActivity activity) {
        final ArrayList items = MenuLoader.loadNaviMenu(menuType, activity);
        menuList.setAdapter(new NavAdapter(activity, items));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                InfoRecord item = (InfoRecord) items.get(position);
                new MenuItemClickListener(null, item.source, false, activity).onClick(view);
            }
        });
    }

    public static void setup(ListView menuList, DrawerLayout drawerLayout, String menuType, TimedActivity activity) {
        setupMenu(menuList, drawerLayout, menuType, activity);
    }

    public static void bindDrawerMenu(ListView menuList, DrawerLayout drawerLayout, String menuType, TimedActivity activity) {
        setupMenu(menuList, drawerLayout, menuType, activity);
    }
}
