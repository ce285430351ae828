package app.core;

import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;

/**
 * A list row handler whose kind says what a picked row does. Kind 18: a row of the security
 * settings menu opens that option (the row's code).
 */
public final class TypedDelegate implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 18) {
            SecuritySettingMenus menus = (SecuritySettingMenus) target;
            menus.openSecurityOption(((ListItem) menus.menuItems.get(position)).hint);
        }
    }
}
