package app.core;

import com.jalretix.postlogin.mb.pdefault.PosLoginContactUs;

/**
 * A list row handler whose kind says what a picked row does. Kind 13: a row of the post-login
 * contact-us social grid opens that service, as the pre-login contact-us screen does with its
 * own grid.
 */
public final class ActionDispatcher implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 13) {
            PosLoginContactUs screen = (PosLoginContactUs) target;
            try {
                ListItem item = (ListItem) screen.socialItems.get(position);
                screen.secondaryText = item.title;
                screen.tertiaryText = item.subtitle;
                // The service opens only when the access check returns false.
                if (!AccountDataHelper.checkAccessPermission(screen, screen.tertiaryText)) {
                    new ServiceNavigator().openService(screen, screen.secondaryText, screen.tertiaryText);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
