/*
 * Runs a three-page promotional pager before login, with a header back button, a skip label, a
 * next arrow, a start button and a footer button. onCreate binds every required child view into a
 * PromoScreenBinding, loads typefaces and reads backEnabled, then calls setupViews, which builds
 * the fragment adapter, the dot row and the click listeners. Each click passes a clock check and
 * SessionGuard.check, then may open the login screen depending on backEnabled and
 * ResourceKeys.featureFlags. onRequestPermissionsResult either shows a permission dialog or opens
 * the permissions screen when FontLoader.hasActiveSim reports no SIM.
 */
package com.jalretix.prelogin.promoscreens;

import app.core.ActivityHelper;
import app.core.AppConstants2;
import app.core.BaseFragment;
import app.core.ButtonLayoutBinding;
import app.core.ButtonUtils;
import app.core.ClickHandler2;
import app.core.PromoScreenBinding;
import app.core.FontLoader;
import app.core.IntentLauncher;
import app.core.PageSelectedListener;
import app.core.PermissionChecker;
import app.core.PermissionDialogClickListener;
import app.core.PreLoginNavigator2;
import app.core.PromoFragment;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.TabFragmentAdapter;
import app.core.ViewBinder;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.rd.PageIndicatorView;

/**
 * The activity is its own click listener for all five controls, so onClick tells them apart by
 * view id.
 */
public class PromotionalScreens extends InternalHostActivity implements View.OnClickListener {

    /**
     * Stays null until every view lookup in onCreate succeeds; setupViews, buildDots and showPage
     * all dereference it inside try blocks, so a call made earlier is swallowed rather than
     * crashing.
     */
    public PromoScreenBinding binding;
    /**
     * Filled by buildDots with one ImageView per adapter fragment; dotCount is set to the same
     * length.
     */
    public ImageView[] dots;
    public int dotCount;
    /**
     * Loaded from fontNames[7] in onCreate and applied to the skip label, the footer button and
     * the start button.
     */
    public Typeface typeface;
    /**
     * Starts as featureFlags[1] and is replaced in onCreate by the value read under
     * ResourceKeys.backEnabledKey; if that read throws, the flag default stays.
     */
    public boolean backEnabled = ResourceKeys.featureFlags[1];

    /**
     * Self-reference set after setContentView; buildDots and the permission handling use it as the
     * Context.
     */
    public PromotionalScreens screen;
    /**
     * setupViews passes this to showPage, so with the default of 0 the pager opens on the first
     * page.
     */
    public int currentPage = 0;
    public TabFragmentAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Font scale, secure window and stored-login handling are best effort: any exception is
        // dropped so inflation still runs.
        try {
            FontLoader.resetFontScale(this);
            ButtonUtils.setSecureWindow(this);
            FontLoader.handleStoredLogin(this);
        } catch (Exception ignored) {

        }
        // The root is later cast to RelativeLayout, so the layout's top view must be one.
        View view = getLayoutInflater().inflate(R.layout.promotionalmainscreenlay, null, false);
        // Bind each child view; the id of the first one missing is reported below
        int missingId = R.id.btnLay;
        // btnLay goes through ButtonLayoutBinding, whose btnSub field is styled and wired in
        // setupViews.
        View buttonLayoutView = ViewBinder.findChildViewById(view, R.id.btnLay);
        if (buttonLayoutView != null) {
            ButtonLayoutBinding buttonLayout = ButtonLayoutBinding.bind(buttonLayoutView);
            missingId = R.id.btnSkip;
            TextView skipView = (TextView) ViewBinder.findChildViewById(view, R.id.btnSkip);
            if (skipView != null) {
                missingId = R.id.btnstart;
                Button startButton = (Button) ViewBinder.findChildViewById(view, R.id.btnstart);
                if (startButton != null) {
                    missingId = R.id.ftrLay;
                    // ftrLay, hdrLay and pageIndicatorView are only checked for presence; none of
                    // them is kept in the binding.
                    if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.ftrLay) != null) {
                        missingId = R.id.hdrBack;
                        ImageView backButton = (ImageView) ViewBinder.findChildViewById(view, R.id.hdrBack);
                        if (backButton != null) {
                            missingId = R.id.hdrLay;
                            if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.hdrLay) != null) {
                                missingId = R.id.imgNext;
                                ImageView nextButton = (ImageView) ViewBinder.findChildViewById(view, R.id.imgNext);
                                if (nextButton != null) {
                                    missingId = R.id.pageIndicatorView;
                                    if ((PageIndicatorView) ViewBinder.findChildViewById(view, R.id.pageIndicatorView) != null) {
                                        missingId = R.id.viewPagerCountDots;
                                        LinearLayout dotsLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.viewPagerCountDots);
                                        if (dotsLayout != null) {
                                            missingId = R.id.vpPromotionalScreens;
                                            ViewPager viewPager = (ViewPager) ViewBinder.findChildViewById(view, R.id.vpPromotionalScreens);
                                            if (viewPager != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                // Built only after every lookup returned non-null,
                                                // so each field of the binding is safe to cast and
                                                // use later.
                                                binding = new PromoScreenBinding(root, buttonLayout, skipView, startButton,
                                                        backButton, nextButton, dotsLayout, viewPager);
                                                setContentView(root);

                                                screen = this;

                                                // Five typefaces are loaded but only fontNames[7] is
                                                // kept; an exception here skips the remaining steps,
                                                // yet the handler below is still registered.
                                                try {
                                                    String[] fontNames = ResourceKeys.fontNames;
                                                    FontLoader.loadTypeface(this, fontNames[1]);
                                                    FontLoader.loadTypeface(this, fontNames[5]);
                                                    FontLoader.loadTypeface(this, fontNames[2]);
                                                    typeface = FontLoader.loadTypeface(this, fontNames[7]);
                                                    FontLoader.loadTypeface(this, fontNames[6]);
                                                    backEnabled = FontLoader.getBooleanExtraValue(this, ResourceKeys.backEnabledKey);
                                                    setupViews();
                                                    String tag = AppConstants2.logTag;
                                                } catch (Exception ignored) {
                                                    String[] args = FontLoader.errorArgs;
                                                    try {
                                                        String tag = AppConstants2.logTag;
                                                    } catch (Exception ignoredToo) {
                                                    }
                                                }

                                                // Registered after the font block whether it
                                                // succeeded or not; the return then skips the
                                                // missing-view exception below.
                                                ActivityHelper.registerHandler(this, new ClickHandler2(23, this));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, with imgNext absent, missingId is
        // R.id.imgNext and its resource name is appended to the decoded message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode(-108589442834113L).concat(resourceName));
    }

    // =========================================================================
    //  INITIALIZATION
    // =========================================================================

    public final void setupViews() {
        try {

            ((TextView) binding.skipView).setTypeface(typeface);
            // Three fragments with indices 0 to 2; their count sets both the number of pages and,
            // through buildDots, the number of dots.
            BaseFragment[] fragments = {
                    new PromoFragment(0),
                    new PromoFragment(1),
                    new PromoFragment(2)
            };

            ((ViewPager) binding.viewPager).setOffscreenPageLimit(3);

            // The adapter field must be assigned before buildDots runs, because buildDots reads
            // pagerAdapter.fragments.length.
            pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
            ((ViewPager) binding.viewPager).setAdapter(pagerAdapter);

            // Hides the skip label and moves the pager to currentPage before the page-change
            // listener is attached.
            showPage(currentPage);
            pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
            ((ViewPager) binding.viewPager).setAdapter(pagerAdapter);

            // update dots when swiping
            ((ViewPager) binding.viewPager).addOnPageChangeListener(new PageSelectedListener(3, this));

            binding.buttonLayout.btnSub.setTypeface(typeface);
            ((Button) binding.startButton).setTypeface(typeface);
            // Runs once here; each call appends dots to dotsLayout without removing existing ones.
            buildDots();
            ((ImageView) binding.backButton).setOnClickListener(this);
            ((TextView) binding.skipView).setOnClickListener(this);
            ((ImageView) binding.nextButton).setOnClickListener(this);
            ((Button) binding.startButton).setOnClickListener(this);
            // All five controls share this listener; onClick dispatches by id.
            binding.buttonLayout.btnSub.setOnClickListener(this);

            FontLoader.resetAppSettings(this);


        } catch (Exception ignored) {
            String[] args = FontLoader.errorArgs;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignoredToo) {
            }
        }
    }


    /**
     * Makes one unselected dot per fragment with 6-pixel side margins and then marks dots[0]
     * selected; three fragments give three dots. With zero fragments, dots[0] throws and the
     * exception is swallowed, leaving the row empty.
     */
    public final void buildDots() {
        try {
            dotCount = pagerAdapter.fragments.length;
            dots = new ImageView[dotCount];

            for (int i = 0; i < dotCount; i++) {
                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(screen.getDrawable(R.drawable.nonselitemdot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(6, 0, 6, 0);
                ((LinearLayout) binding.dotsLayout).addView(dots[i], params);
            }
            // first page active
            dots[0].setImageDrawable(screen.getDrawable(R.drawable.selitemdot));

        } catch (
                Exception ignored) {

        }
    }

    /**
     * Each of positions 0, 1 and 2 hides the skip label and selects that page; any other position
     * leaves the view unchanged.
     */
    public final void showPage(int position) {
        try {
            switch (position) {
                case 0:
                    ((TextView) binding.skipView).setVisibility(View.GONE);
                    ((ViewPager) binding.viewPager).setCurrentItem(0);
                    break;
                case 1:
                    ((TextView) binding.skipView).setVisibility(View.GONE);
                    ((ViewPager) binding.viewPager).setCurrentItem(1);
                    break;
                case 2:
                    ((TextView) binding.skipView).setVisibility(View.GONE);
                    ((ViewPager) binding.viewPager).setCurrentItem(2);
                    break;
            }
        } catch (Exception ignored) {
            String[] args = FontLoader.errorArgs;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignoredToo) {
            }
        }
    }

    /**
     * A tampered clock ends the click before the session check; otherwise SessionGuard.check runs
     * before any navigation.
     */
    @Override
    public void onClick(View v) {
        try {

            if (FontLoader.isClockTampered()) {
                return;
            }
            SessionGuard.check(this);

            switch (v.getId()) {
                case R.id.hdrBack:
                    // Login opens unless backEnabled is true and featureFlags[0] is false:
                    // backEnabled false opens it, and backEnabled true opens it only when
                    // featureFlags[0] is set.
                    if (!backEnabled) {
                        PreLoginNavigator2.startLoginScreen(this);
                    } else if (ResourceKeys.featureFlags[0]) {
                        PreLoginNavigator2.startLoginScreen(this);
                    }
                    break;

                // Skip, footer, next and start all behave the same: they open login only when
                // featureFlags[0] is set, and otherwise the click does nothing.
                case R.id.btnSkip:
                case R.id.btnSub:
                case R.id.imgNext:
                case R.id.btnstart:
                    if (ResourceKeys.featureFlags[0]) {
                        PreLoginNavigator2.startLoginScreen(this);
                    }
                    break;

            }

        } catch (Exception ignored) {
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignoredToo) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        try {
            super.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults);

            // An empty grantResults, as from a cancelled request, means nothing follows.
            if (grantResults.length == 0) return;
            // Becomes false at the first result that is not PERMISSION_GRANTED; the loop stops
            // there.
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (!granted) {
                String[] permissionsList = permissions;

                // The first permission that warrants a rationale triggers the SIM check and ends
                // the method; later permissions are not examined.
                for (String permission : permissionsList) {

                    if (PermissionChecker.shouldShowRationale(
                            this,
                            permission
                    )) {
                        try {
                            // The permissions screen opens only when hasActiveSim returns false;
                            // an exception from either call is dropped.
                            if (!FontLoader.hasActiveSim(screen)) {
                                IntentLauncher.startPermissionsScreen(screen);
                            }
                        } catch (Exception ignored) {
                            String[] args = FontLoader.errorArgs;
                            String tag = AppConstants2.logTag;
                        }
                        return;
                    }

                }
                // Despite its name, this is true when any listed permission is still not granted.
                boolean neverAskAgain = false;
                for (String permission : permissionsList) {
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        neverAskAgain = true;
                    }
                }

                // The dialog cannot be dismissed by back or by an outside tap; its two buttons
                // pass codes 1 and 0 to PermissionDialogClickListener.
                if (neverAskAgain) {
                    new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                            .setTitle(getResources().getString(R.string.apPerDialogTitle))
                            .setMessage(getResources().getString(R.string.storagePermission))
                            .setPositiveButton(getResources().getString(R.string.apPerOKBtn), new PermissionDialogClickListener(this, 1))
                            .setNegativeButton(getResources().getString(R.string.cancel), new PermissionDialogClickListener(this, 0))
                            .setCancelable(false)
                            .create()
                            .show();
                }

                return;
            }

            // With every permission granted, only request code 101 leads to the SIM check; any
            // other code does nothing.
            if (requestCode == 101) {
                try {
                    if (!FontLoader.hasActiveSim(screen)) {
                        IntentLauncher.startPermissionsScreen(screen);
                    }
                } catch (Exception ignored) {
                    String[] args = FontLoader.errorArgs;
                    String tag = AppConstants2.logTag;
                }
            }

        } catch (Exception ignored) {
        }
    }
}
