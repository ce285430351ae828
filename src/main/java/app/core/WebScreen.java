/*
 * Shows a bottom sheet that loads a URL into a WebView, with a title, accept and deny buttons, and
 * a loading dialog. The constructor stores the title, URL, checkbox and activity and loads the
 * typefaces. onCreateView inflates the layout, calls bindViews to fill the view fields, then calls
 * loadWebContent to style them and start the load. Accept checks the checkbox, while deny or close
 * unchecks it, and each of them dismisses the sheet. If loadWebContent throws, hasError is set and
 * showError swaps the WebView for an error message. Most methods catch every Exception and return
 * normally.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class WebScreen extends BaseBottomSheet implements View.OnClickListener {
   public Activity activity;
   /**
    * Set to true when loadWebContent fails; showError reads it to choose between the error layout
    * and the WebView with its buttons.
    */
   public boolean hasError = false;
   public CheckBox checkBox;
   public Typeface boldTypeface;
   public Typeface regularTypeface;
   public ImageView closeImage;
   public TextView titleView;
   public LinearLayout errorLayout;
   public TextView errorMessage;
   public Button denyButton;
   public Button acceptButton;
   public WebView webView;
   public View rootView = null;
   public ProgressDialog progressDialog;
   public String url = SplashScreen2.decode(-38293713100481L);
   public String title = SplashScreen2.decode(-38298008067777L);
   /**
    * Assigned this in onCreateView; onClick dismisses the sheet through it, so a click arriving
    * before onCreateView finds it null.
    */
   public WebScreen host;
   /**
    * Captured once per instance; showError compares it against Android M, though both branches
    * give the same views for a given hasError.
    */
   public final int sdkVersion = Build.VERSION.SDK_INT;

   public WebScreen() {
   }

   public WebScreen(String title, String url, CheckBox cb, Activity act) {
      try {
         this.activity = act;
         this.url = url;
         this.title = title;
         this.checkBox = cb;
         // Typefaces come from fixed indexes of ResourceKeys.fontPaths: 7 for bold text and 2 for
         // regular text.
         String[] keys = ResourceKeys.fontPaths;
         DialogUtils.loadTypeface(act, keys[1]);
         this.boldTypeface = DialogUtils.loadTypeface(act, keys[7]);
         this.regularTypeface = DialogUtils.loadTypeface(act, keys[2]);
      } catch (Exception e) {
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }

      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // With the no-argument constructor, activity is still null at this point.
      DialogUtils.initializeApp(this.activity);
      this.restoreState(savedInstanceState);

      try {
         View view = inflater.inflate(R.layout.bottomsheetwebviewlay, container, false);
         this.rootView = view;
         this.host = this;
         // bindViews must run before loadWebContent, which dereferences the fields it fills; a
         // null view makes loadWebContent throw and take its error path.
         this.bindViews(view);
         // The thumb must be found before the touch listener and the WebView scroll listener are
         // attached, because both receive it.
         View thumb = this.rootView.findViewById(R.id.customThumb);
         thumb.setOnTouchListener(new DragScrollListener(this));
         this.loadWebContent();
         this.webView.setOnScrollChangeListener(new ScrollIndicatorListener(this, thumb));
      } catch (Exception e) {
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }

      }

      // Null if inflation failed, because rootView starts null and is only set after a successful
      // inflate.
      return this.rootView;
   }

   @Override
   public int getTheme() {
      return R.style.NoBackgroundDialogTheme;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // The dialog from the superclass is returned with only a show listener holding this sheet
      // added.
      dialog.setOnShowListener(new BottomSheetShowListener(this));
      return dialog;
   }

   /**
    * Chooses views from hasError alone. When true, the WebView is hidden and the error layout and
    * message are shown. When false, the WebView and both buttons are shown and the error layout is
    * hidden. The close image is visible in every case, so the user can still dismiss the sheet.
    */
   public void showError(String message) {
      try {
         if (this.sdkVersion >= Build.VERSION_CODES.M) {
            if (this.hasError) {
               this.closeImage.setVisibility(View.VISIBLE);
               this.errorLayout.setVisibility(View.VISIBLE);
               this.webView.setVisibility(View.GONE);
               this.errorMessage.setVisibility(View.VISIBLE);
               this.errorMessage.setText(message);
            } else {
               this.closeImage.setVisibility(View.VISIBLE);
               this.errorLayout.setVisibility(View.GONE);
               this.webView.setVisibility(View.VISIBLE);
               this.acceptButton.setVisibility(View.VISIBLE);
               this.denyButton.setVisibility(View.VISIBLE);
            }
         } else if (!this.hasError) {
            this.closeImage.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
            this.webView.setVisibility(View.VISIBLE);
            this.acceptButton.setVisibility(View.VISIBLE);
            this.denyButton.setVisibility(View.VISIBLE);
         } else {
            this.closeImage.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.webView.setVisibility(View.GONE);
            this.errorMessage.setVisibility(View.VISIBLE);
            this.errorMessage.setText(message);
            this.closeImage.setVisibility(View.VISIBLE);
         }
      } catch (Exception e) {
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }

      }

   }

   public void loadWebContent() {
      Typeface bold = this.boldTypeface;

      try {
         this.titleView.setTypeface(this.regularTypeface);
         this.titleView.setText(this.title);
         this.denyButton.setTypeface(bold);
         this.acceptButton.setTypeface(bold);
         // requireContext throws IllegalStateException when the fragment is detached, and the
         // catch below then takes the error path.
         this.denyButton.setText(this.requireContext().getString(R.string.cancel));
         this.acceptButton.setText(this.requireContext().getString(R.string.accept));
         this.progressDialog = new ProgressDialog(this.getHostActivity());
         // show(context, title, message, indeterminate) builds and displays an indeterminate
         // dialog with no title, and this reference replaces the one created just above.
         this.progressDialog = ProgressDialog.show(this.getHostActivity(), (CharSequence)null, SplashScreen2.decode(-38302303035073L), true);
         // The custom layout must contain progressLoad holding an AnimationDrawable, or the cast
         // below throws and the error path runs.
         this.progressDialog.setContentView(R.layout.customprogress);
         WindowManager.LayoutParams attributes = this.progressDialog.getWindow().getAttributes();
         // Dims the content behind the dialog by 0.7 on a 0 to 1 scale; FLAG_DIM_BEHIND below
         // turns the dimming on.
         attributes.dimAmount = 0.7F;
         this.progressDialog.getWindow().setAttributes(attributes);
         this.progressDialog.getWindow().setGravity(Gravity.CENTER);
         this.progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
         this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         ImageView progressImage = (ImageView)this.progressDialog.findViewById(R.id.progressLoad);
         AnimationDrawable animation = (AnimationDrawable)progressImage.getDrawable();
         // Posted to the image's queue so the animation starts after the view is attached, not
         // during setup.
         progressImage.post(new AnimationStarter(animation, 1));
         // INVISIBLE keeps the buttons' layout space; showError's no-error branch is what sets
         // them VISIBLE again.
         this.acceptButton.setVisibility(View.INVISIBLE);
         this.denyButton.setVisibility(View.INVISIBLE);
         // Set before loadUrl so the events of the first page reach this sheet's callback.
         this.webView.setWebViewClient(new WebViewCallback(0, this));
         this.webView.getSettings().setJavaScriptEnabled(true);
         // Scripts and DOM storage are allowed, but pages cannot read local files through file
         // URLs.
         this.webView.getSettings().setAllowFileAccess(false);
         this.webView.getSettings().setDomStorageEnabled(true);
         this.webView.getSettings().setLoadWithOverviewMode(true);
         // A wide viewport with overview mode scales wide pages down to fit the screen width.
         this.webView.getSettings().setUseWideViewPort(true);
         this.webView.getSettings().setDefaultTextEncodingName(SplashScreen2.decode(-38306598002369L));
         this.webView.loadUrl(this.url);
      } catch (Exception e) {
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }

         // The flag is set before showError, which reads it to pick the error layout. The progress
         // dialog is closed first so it does not cover the message.
         this.hasError = true;
         if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
         }

         this.showError(this.requireContext().getString(R.string.servErr));
         return;
      }

   }

   /**
    * Caches the views that loadWebContent and showError use, then registers this sheet as the
    * click listener for accept, deny and close. If an id is absent, setOnClickListener throws on
    * null and the catch skips the remaining registrations.
    */
   public void bindViews(View view) {
      try {
         this.closeImage = (ImageView)view.findViewById(R.id.closeImage);
         this.titleView = (TextView)view.findViewById(R.id.hdrTitle);
         this.errorLayout = (LinearLayout)view.findViewById(R.id.webErrorLay);
         this.errorMessage = (TextView)view.findViewById(R.id.webErrorMsg);
         this.denyButton = (Button)view.findViewById(R.id.denyBtn);
         this.acceptButton = (Button)view.findViewById(R.id.acceptBtn);
         this.webView = (WebView)view.findViewById(R.id.faqWebView);
         view.findViewById(R.id.acceptBtn).setOnClickListener(this);
         view.findViewById(R.id.denyBtn).setOnClickListener(this);
         view.findViewById(R.id.closeImage).setOnClickListener(this);
      } catch (Exception e) {
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }

      }

   }

   @Override
   public void onClick(View view) {
      try {
         int id = view.getId();
         CompoundButton button = this.checkBox;

         try {
            if (id == R.id.acceptBtn) {
               button.setChecked(true);
               this.host.dismissSheet();
            } else if (view.getId() == R.id.denyBtn) {
               button.setChecked(false);
               this.host.dismissSheet();
            } else if (view.getId() == R.id.closeImage) {
               button.setChecked(false);
               this.host.dismissSheet();
            }
         } catch (Exception e) {
            try {
               String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }

         }
      } catch (Exception e) {
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }

      }

   }
}
