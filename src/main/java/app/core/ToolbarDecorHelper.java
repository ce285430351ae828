/*
 * Keeps a Toolbar's title, subtitle, navigation icon, logo, custom view and navigation description
 * in fields, and shows or hides each part according to bits of displayOptions. Bit 4 governs the
 * navigation icon and its description, bits 1 and 2 the logo, 8 the title and subtitle, and 16 the
 * custom view. The constructor reads the toolbar's current state, then either applies styled
 * attributes or picks fixed default options. It finishes by setting the navigation description and
 * click listener. setDisplayOptions updates only the parts whose bits changed, and updateLogo and
 * updateNavDescription rebuild their part from the fields.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.widget.Toolbar;

import com.jalretix.gblkenya.ui.R;

public final class ToolbarDecorHelper implements Marker38 {

	public final Toolbar toolbar;

	public CharSequence title;
    public CharSequence subtitle;
	public int navDescResId = 0;
	public CharSequence navDescription;
    public Window.Callback windowCallback;
    /**
     * Becomes true once any title is known. The tooltip is set only when this is true.
     */
    public boolean titleSet;
    public Drawable navIcon;
    /**
     * Fallback icon used by setDisplayOptions when navIcon is null.
     */
    public Drawable defaultNavIcon;
    /**
     * logo is preferred when bit 1 is set; defaultLogo is used otherwise and whenever logo is
     * null.
     */
    public Drawable logo;
    public Drawable defaultLogo;
    public View customView;
    public BaseMenuPresenter decorHelper;
    public boolean mWasShown;
    /**
     * Starts at 0. While the style is read, the checks against it see 0, so title, subtitle and
     * icon are stored but the guarded toolbar calls wait until setDisplayOptions applies the
     * styled value.
     */
    public int displayOptions;

	public ToolbarDecorHelper(Toolbar toolbar, boolean applyStyle) {
		this.toolbar = toolbar;
		this.title = toolbar.getTitle();
		this.subtitle = toolbar.getSubtitle();
		this.titleSet = this.title != null;
		this.navIcon = toolbar.getNavigationIcon();



		// The numeric indices used below are positions in DefaultStyles.attrIdsPrimary.
		TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(toolbar.getContext(), null,
				DefaultStyles.attrIdsPrimary,
				R.attr.actionBarStyle, 0
		);
		this.defaultNavIcon = attributes.getDrawable(15);
		int defaultOptions;
		if (applyStyle) {
			TypedArray typedArray = attributes.getWrappedTypeArray();
			CharSequence titleText = typedArray.getText(27);
			if (!TextUtils.isEmpty(titleText)) {
				this.titleSet = true;
				this.title = titleText;
				if ((this.displayOptions & 8) != 0) {
					Toolbar titleToolbar = this.toolbar;
					titleToolbar.setTitle(titleText);
					if (this.titleSet) {
						ViewTags.setTooltipText(titleToolbar.getRootView(), titleText);
					}
				}
			}
			CharSequence subtitleText = typedArray.getText(25);
			if (!TextUtils.isEmpty(subtitleText)) {
				this.subtitle = subtitleText;
				if ((this.displayOptions & 8) != 0) {
					this.toolbar.setSubtitle(subtitleText);
				}
			}
			Drawable logoDrawable = attributes.getDrawable(20);
			if (logoDrawable != null) {
				this.logo = logoDrawable;
				updateLogo();
			}
			Drawable iconDrawable = attributes.getDrawable(17);
			if (iconDrawable != null) {
				this.defaultLogo = iconDrawable;
				updateLogo();
			}
			Drawable currentNavIcon = this.navIcon;
			// The default icon replaces the navigation icon only when the toolbar had none.
			if (currentNavIcon == null && (iconDrawable = this.defaultNavIcon) != null) {
				this.navIcon = iconDrawable;
				if ((this.displayOptions & 4) != 0) {
					this.toolbar.setNavigationIcon(iconDrawable);
				}
				else {
					this.toolbar.setNavigationIcon(null);
				}
			}
			// displayOptions is still 0 at this point, so every styled bit counts as changed. For
			// example, a styled value of 12 pushes both the navigation icon and the title and
			// subtitle.
			setDisplayOptions(typedArray.getInt(10, 0));
			int resourceId = typedArray.getResourceId(9, 0);
			if (resourceId != 0) {
				// Inflated without attaching so that the display bits decide whether it is added.
				View view = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
				View previousView = this.customView;
				if (previousView != null && (this.displayOptions & 16) != 0) {
					toolbar.removeView(previousView);
				}
				this.customView = view;
				if (this.customView != null && (this.displayOptions & 16) != 0) {
					toolbar.addView(this.customView);
				}
				// If bit 16 was already set, the view was added just above and nothing changes. If
				// it was not set, this call sees the bit change and adds the view, so either way
				// the view is added once.
				setDisplayOptions(this.displayOptions | 16);
			}
			// The height is overridden only by a positive dimension.
			int layoutDimension = typedArray.getLayoutDimension(13, 0);
			if (layoutDimension > 0) {
				ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
				layoutParams.height = layoutDimension;
				toolbar.setLayoutParams(layoutParams);
			}
			// -1 marks an absent value. If either inset is present, both are applied, with a
			// missing one as 0: start 16 and end -1 gives (16, 0).
			int insetStart = typedArray.getDimensionPixelOffset(7, -1);
			int insetEnd = typedArray.getDimensionPixelOffset(3, -1);
			if (insetStart >= 0 || insetEnd >= 0) {
				toolbar.setContentInsetsRelative(Math.max(insetStart, 0), Math.max(insetEnd, 0));
			}
			int titleAppearance = typedArray.getResourceId(28, 0);
			if (titleAppearance != 0) {
				Context context = toolbar.getContext();
				toolbar.setTitleTextAppearance(context, titleAppearance);
			}
			int subtitleAppearance = typedArray.getResourceId(26, 0);
			if (subtitleAppearance != 0) {
				Context context = toolbar.getContext();
				toolbar.setSubtitleTextAppearance(context, subtitleAppearance);
			}
			int popupTheme = typedArray.getResourceId(22, 0);
			if (popupTheme != 0) {
				toolbar.setPopupTheme(popupTheme);
			}
		} else {
			if (this.toolbar.getNavigationIcon() != null) {
				this.defaultNavIcon = this.toolbar.getNavigationIcon();
				// 15 sets bits 1, 2, 4 and 8, while 11 leaves out bit 4 so no navigation icon is
				// shown. These are assigned directly, so the toolbar itself is not updated here.
				defaultOptions = 15;
			} else {
				defaultOptions = 11;
			}
			this.displayOptions = defaultOptions;
		}
		// Recycled only after every attribute has been read.
		attributes.recycle();
		if (R.string.abc_action_bar_up_description != this.navDescResId) {
			this.navDescResId = R.string.abc_action_bar_up_description;
			CharSequence currentDescription = this.toolbar.getNavigationContentDescription();
			// The resource is applied only when the toolbar has no description of its own.
			if (TextUtils.isEmpty(currentDescription)) {
				setNavDescriptionRes(this.navDescResId);
			}
		}
		// Copies whatever description the toolbar reports after the step above.
		this.navDescription = this.toolbar.getNavigationContentDescription();
		this.toolbar.setNavigationOnClickListener(new ActionClickListener3(this));
	}

	public final void setDisplayOptions(int options) {
		// XOR leaves only the bits that differ. For example, old 11 and new 15 give 4, so only the
		// navigation icon and description are refreshed.
		int changed = this.displayOptions ^ options;
		this.displayOptions = options;
		if (changed != 0) {
			if ((changed & 4) != 0) {
				if ((options & 4) != 0) {
					// The description is set only when the icon is being enabled.
					updateNavDescription();
				}
				Drawable drawable;
				if ((this.displayOptions & 4) != 0) {
					Toolbar toolbar = this.toolbar;
					drawable = this.navIcon;
					if (drawable == null) {
						drawable = this.defaultNavIcon;
					}
					toolbar.setNavigationIcon(drawable);
				}
				else {
					this.toolbar.setNavigationIcon(null);
				}
			}
			// Mask 3 covers both logo bits, so a change in either one recomputes the logo.
			if ((changed & 3) != 0) {
				updateLogo();
			}
			if ((changed & 8) != 0) {
				if ((options & 8) != 0) {
					// Restored from the fields, so hiding and then showing the title keeps its
					// text.
					this.toolbar.setTitle(this.title);
					this.toolbar.setSubtitle(this.subtitle);
				}
				else {
					this.toolbar.setTitle(null);
					this.toolbar.setSubtitle(null);
				}
			}
			// The view is added or removed only when bit 16 changes, which keeps it from being
			// added twice.
			if ((changed & 16) != 0) {
				View view = this.customView;
				if (view != null) {
					if ((options & 16) != 0) {
						this.toolbar.addView(view);
					}
					else {
						this.toolbar.removeView(view);
					}
				}
			}
		}
	}

	public final void setNavDescriptionRes(int resId) {
		// resId 0 clears the text, so updateNavDescription falls back to navDescResId.
		this.navDescription = (resId == 0) ? null : this.toolbar.getContext().getString(resId);
		updateNavDescription();
	}

	public final void updateNavDescription() {
		// Has no effect while bit 4 is off.
		if ((this.displayOptions & 4) != 0) {
			if (TextUtils.isEmpty(this.navDescription)) {
				this.toolbar.setNavigationContentDescription(this.navDescResId);
			} else {
				this.toolbar.setNavigationContentDescription(this.navDescription);
			}
		}
	}

	/**
	 * Bit 2 off gives no logo. Bit 2 on with bit 1 on gives logo, or defaultLogo when logo is
	 * null. Bit 2 alone gives defaultLogo. For example, options 3 with a null logo shows
	 * defaultLogo.
	 */
	public final void updateLogo() {
		Drawable drawable = null;
		int options = this.displayOptions;
		if ((options & 2) != 0) {
			if ((options & 1) != 0) {
				Drawable currentLogo = this.logo;
				if (currentLogo != null) {
					drawable = currentLogo;
				}
				else {
					drawable = this.defaultLogo;
				}
			}
			else {
				drawable = this.defaultLogo;
			}
		}
		this.toolbar.setLogo(drawable);
	}
}
