package app.core;

/** The end icon behaviour of a dropdown field: the icon shows whether the dropdown is open. */
public class DropdownDelegate extends EndIconDelegate {
    public boolean dropdownDismissed;
    public long dismissedAtMillis = Long.MAX_VALUE;
    public boolean expanded;

    public DropdownDelegate(EndIconHost endIconHost) {
        super(endIconHost);
    }

    @Override
    public boolean shouldShowEndIcon() {
        return true;
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            this.endIconView.setChecked(expanded);
        }
    }
}
