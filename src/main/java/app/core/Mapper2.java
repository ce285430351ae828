package app.core;

/**
 * Callbacks of the pre-login screens, chosen by kind: 4 hands a login reply on to
 * MpinLoginFragment; 27 is ForgotPwdMenus' row click.
 */
public final class Mapper2 implements StringCallback, FloatFormatter, ItemClickListener.Handler {
    public final int kind;
    public final Object owner;

    public Mapper2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(String reply) {
        ((MpinLoginFragment) owner).accept(reply);
    }

    /** The range slider's label of a limit row: the value in the row's currency (LimitsRowAdapter.formatter). */
    @Override
    public final String format2(float value) {
        return ((java.text.NumberFormat) ((LimitsRowAdapter) owner).formatter).format(value);
    }

    /**
     * ForgotPwdMenus' row click (kind 27): the row's code becomes the selected key, matched against
     * the reset menu's codes by handleMenuItem, as MenuInvalidator's menus match theirs.
     */
    @Override
    public final void onItemClick(int position) {
        if (kind == 27) {
            com.jalretix.prelogin.frgmpinpwd.ForgotPwdMenus menus = (com.jalretix.prelogin.frgmpinpwd.ForgotPwdMenus) owner;
            try {
                menus.selectedKey = ((ListItem) menus.menuItems.get(position)).hint;
                menus.menuKeys = MenuKeys.resetKeys;
                menus.handleMenuItem();
            } catch (Exception e) {
            }
        }
    }
}
