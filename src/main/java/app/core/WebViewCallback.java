/*
 * Handles page-load, error and SSL callbacks for eight screens through one WebViewClient, where
 * kind picks the class that owner is cast to on every call: 0 WebScreen, 1 TermsDialog, 2
 * CommonWebViewActivity, 3 FAQ, 4 PostLoginWebViewActivity, 5 PreFAQ, 6
 * PreLoginCommonWebViewActivity, and any other value SocialMediaWebViewActivity. A load runs
 * onPageStarted, which clears history and, for kinds 0, 3, 5 and 6, resets an error flag. On
 * failure, onReceivedError then sets those flags. onPageFinished dismisses the screen's loading
 * dialog and, for kinds 0, 3 and 5, hands the network-error text to the screen. Every link is
 * loaded in the same WebView.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.FAQ;
import com.jalretix.postlogin.mb.pdefault.PostLoginWebViewActivity;
import com.jalretix.prelogin.preDefault.CommonWebViewActivity;
import com.jalretix.prelogin.preDefault.PreFAQ;
import com.jalretix.prelogin.preDefault.PreLoginCommonWebViewActivity;
import com.jalretix.prelogin.socialmedia.SocialMediaWebViewActivity;

public class WebViewCallback extends WebViewClient {
   // Selects which kind of screen the owner is.
   public final int kind;
   /**
    * Must be an instance of the class that kind selects; callbacks cast it without checking, so a
    * mismatch throws ClassCastException in the first callback that casts it.
    */
   public final Object owner;


   /**
    * Any int is accepted here; values outside 0 to 6 select the social-media screen.
    */
   public WebViewCallback(int kind, Object owner) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      switch(this.kind) {
         case 0:
            super.onPageFinished(view, url);
            // Checks that the screen is still attached, with an activity and a context, before
            // calling getString, since a load can finish after the screen has gone. If the check
            // fails, even the dialog is left alone.
            if (((WebScreen)this.owner).isAdded() && ((WebScreen)this.owner).getActivity() != null && ((WebScreen)this.owner).getContext() != null) {
               if (((WebScreen)this.owner).progressDialog.isShowing()) {
                  ((WebScreen)this.owner).progressDialog.dismiss();
               }

               // showError runs on every finish with the network-error text. After a page start,
               // hasError is true here only if an error callback has run since then.
               WebScreen screen = (WebScreen)this.owner;
               String message = screen.getString(R.string.netWorkErr);
               screen.showError(message);
            }
            break;
         case 1:
            super.onPageFinished(view, url);
            // Kind 1 only dismisses its progress dialog; the isShowing check avoids dismissing a
            // dialog that is already closed.
            if (((TermsDialog)this.owner).progressDialog.isShowing()) {
               ((TermsDialog)this.owner).progressDialog.dismiss();
            }
            break;
         case 2:
            super.onPageFinished(view, url);
            if (((CommonWebViewActivity)this.owner).loadingDialog.isShowing()) {
               ((CommonWebViewActivity)this.owner).loadingDialog.dismiss();
            }
            break;
         case 3: {
            super.onPageFinished(view, url);
            if (((FAQ)this.owner).dialog.isShowing()) {
               ((FAQ)this.owner).dialog.dismiss();
            }

            // The network-error text is passed on every finish; changeErrorMsgStatus decides
            // what shows.
            FAQ faq = (FAQ)this.owner;
            String message = faq.getResources().getString(R.string.netWorkErr);
            faq.changeErrorMsgStatus(message);
            break;
         }
         case 4:
            super.onPageFinished(view, url);
            if (((PostLoginWebViewActivity)this.owner).progressDialog.isShowing()) {
               ((PostLoginWebViewActivity)this.owner).progressDialog.dismiss();
            }
            break;
         case 5: {
            super.onPageFinished(view, url);
            if (((PreFAQ)this.owner).pDialog.isShowing()) {
               ((PreFAQ)this.owner).pDialog.dismiss();
            }

            PreFAQ preFaq = (PreFAQ)this.owner;
            String message = preFaq.getResources().getString(R.string.netWorkErr);
            // Like kind 3, PreFAQ receives the network-error text on every finish, not only after
            // a failure.
            preFaq.updateVisibility(message);
            break;
         }
         case 6:
            super.onPageFinished(view, url);
            if (((PreLoginCommonWebViewActivity)this.owner).loadingDialog.isShowing()) {
               ((PreLoginCommonWebViewActivity)this.owner).loadingDialog.dismiss();
            }
            break;
         // Reached by any kind other than 0 to 6, which treats owner as
         // SocialMediaWebViewActivity.
         default:
            super.onPageFinished(view, url);
            if (((SocialMediaWebViewActivity)this.owner).loadingDialog.isShowing()) {
               ((SocialMediaWebViewActivity)this.owner).loadingDialog.dismiss();
            }
      }

   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Every kind clears the back/forward history before calling super, so history does not build
      // up across loads.
      switch(this.kind) {
         // Resets the error flag and shows the WebView in place of the error layout, so a retry
         // after a failure starts visible and unflagged.
         case 0:
            ((WebScreen)this.owner).hasError = false;
            ((WebScreen)this.owner).webView.setVisibility(View.VISIBLE);
            ((WebScreen)this.owner).errorLayout.setVisibility(View.GONE);
            ((WebScreen)this.owner).webView.clearHistory();
            super.onPageStarted(view, url, favicon);
            break;
         case 1:
            ((TermsDialog)this.owner).webView.clearHistory();
            super.onPageStarted(view, url, favicon);
            break;
         case 2:
            ((CommonWebViewActivity)this.owner).webView.clearHistory();
            super.onPageStarted(view, url, favicon);
            break;
         case 3:
            ((FAQ)this.owner).isErrorShowing = false;
            ((FAQ)this.owner).webView.setVisibility(View.VISIBLE);
            ((FAQ)this.owner).errMsg.setVisibility(View.GONE);
            ((FAQ)this.owner).webView.clearHistory();
            super.onPageStarted(view, url, favicon);
            break;
         case 4:
            ((PostLoginWebViewActivity)this.owner).webView.clearHistory();
            super.onPageStarted(view, url, favicon);
            break;
         case 5:
            ((PreFAQ)this.owner).hasError = false;
            ((PreFAQ)this.owner).webview.setVisibility(View.VISIBLE);
            ((PreFAQ)this.owner).webErrorLay.setVisibility(View.GONE);
            ((PreFAQ)this.owner).webview.clearHistory();
            super.onPageStarted(view, url, favicon);
            break;
         case 6:
            ((PreLoginCommonWebViewActivity)this.owner).loadFailed = false;
            ((PreLoginCommonWebViewActivity)this.owner).webView.clearHistory();
            super.onPageStarted(view, url, favicon);
            break;
         default:
            ((SocialMediaWebViewActivity)this.owner).webView.clearHistory();
            super.onPageStarted(view, url, favicon);
      }

   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Kinds 2 and 4, and any value outside 0 to 6, fall to the default branch and only call
      // super; no flag is set for them.
      switch(this.kind) {
         case 0:
            super.onReceivedError(view, errorCode, description, failingUrl);
            ((WebScreen)this.owner).hasError = true;
            break;
         case 1:
            super.onReceivedError(view, errorCode, description, failingUrl);
            break;
         // Kind 6 marks both the current activity's errorVisible and the screen's loadFailed;
         // onPageStarted resets only loadFailed.
         case 6:
            ((PreLoginCommonWebViewActivity)this.owner).currentActivity.errorVisible = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
            ((PreLoginCommonWebViewActivity)this.owner).loadFailed = true;
            break;
         case 3:
            super.onReceivedError(view, errorCode, description, failingUrl);
            ((FAQ)this.owner).isErrorShowing = true;
            break;
         case 5:
            super.onReceivedError(view, errorCode, description, failingUrl);
            ((PreFAQ)this.owner).hasError = true;
            break;
         default:
            super.onReceivedError(view, errorCode, description, failingUrl);
      }

   }

   /**
    * Request-based error callback. For kinds 0, 1 and 6 it rebuilds the legacy arguments and calls
    * the other overload through this, so both APIs set the same flags. It then sets the same flags
    * again, which has no further effect.
    */
   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      // Android also calls this overload for failed subresources, not just the main page, so for
      // kinds 0 and 6 a failed image or script sets the same flags as a failed page.
      switch(this.kind) {
         case 0:
            this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            ((WebScreen)this.owner).hasError = true;
            break;
         case 1:
            this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            break;
         case 6:
            ((PreLoginCommonWebViewActivity)this.owner).currentActivity.errorVisible = true;
            this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            ((PreLoginCommonWebViewActivity)this.owner).loadFailed = true;
            break;
         // Kinds 3 and 5 land here along with 2, 4 and the rest, so only the legacy overload sets
         // their error flags.
         default:
            super.onReceivedError(view, request, error);
      }

   }

   @Override
   public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Kinds 0, 5 and 6 pass the handler, unresolved, to FontLoader.showSslErrorDialog together
      // with a message and an activity. Kinds 1 to 4 and the default cancel at once, so the page
      // does not load.
      switch(this.kind) {
         case 0: {
            String message = StringDecoder.decode(-37610813300417L);
            // Primary error codes 0 to 3 each end with message set to the same second decoded
            // string; any other code keeps the initial one.
            int primaryError = error.getPrimaryError();
            if (primaryError != 0) {
               if (primaryError != 1) {
                  if (primaryError == 2) {
                     StringDecoder.decode(-37997360357057L);
                     message = StringDecoder.decode(-38147684212417L);
                  } else if (primaryError == 3) {
                     StringDecoder.decode(-37692417679041L);
                     StringDecoder.decode(-37872806305473L);
                     StringDecoder.decode(-37997360357057L);
                     message = StringDecoder.decode(-38147684212417L);
                  }
               } else {
                  StringDecoder.decode(-37872806305473L);
                  StringDecoder.decode(-37997360357057L);
                  message = StringDecoder.decode(-38147684212417L);
               }
            } else {
               message = StringDecoder.decode(-38147684212417L);
            }

            FontLoader.showSslErrorDialog(message, handler, ((WebScreen)this.owner).activity);
            break;
         }
         case 1: {
            StringDecoder.decode(-42412586737345L);
            int primaryError = error.getPrimaryError();
            if (primaryError != 0) {
               if (primaryError != 1) {
                  if (primaryError == 2) {
                     StringDecoder.decode(-42799133793985L);
                     StringDecoder.decode(-42949457649345L);
                  } else if (primaryError == 3) {
                     StringDecoder.decode(-42494191115969L);
                     StringDecoder.decode(-42674579742401L);
                     StringDecoder.decode(-42799133793985L);
                     StringDecoder.decode(-42949457649345L);
                  }
               } else {
                  StringDecoder.decode(-42674579742401L);
                  StringDecoder.decode(-42799133793985L);
                  StringDecoder.decode(-42949457649345L);
               }
            } else {
               StringDecoder.decode(-42949457649345L);
            }

            // Kind 1 cancels for every primary error, so its page never loads past a certificate
            // error.
            handler.cancel();
            break;
         }
         case 2:
            handler.cancel();
            break;
         case 3:
            handler.cancel();
            break;
         case 4:
            StringDecoder.decode(-248029851066049L);
            handler.cancel();
            break;
         case 5: {
            // Same selection as kind 0, using this kind's own strings, with the dialog shown on
            // PreFAQ's currentActivity.
            String message = StringDecoder.decode(-261838170922689L);
            int primaryError = error.getPrimaryError();
            if (primaryError != 0) {
               if (primaryError != 1) {
                  if (primaryError == 2) {
                     StringDecoder.decode(-262224717979329L);
                     message = StringDecoder.decode(-262375041834689L);
                  } else if (primaryError == 3) {
                     StringDecoder.decode(-261919775301313L);
                     StringDecoder.decode(-262100163927745L);
                     StringDecoder.decode(-262224717979329L);
                     message = StringDecoder.decode(-262375041834689L);
                  }
               } else {
                  StringDecoder.decode(-262100163927745L);
                  StringDecoder.decode(-262224717979329L);
                  message = StringDecoder.decode(-262375041834689L);
               }
            } else {
               message = StringDecoder.decode(-262375041834689L);
            }

            FontLoader.showSslErrorDialog(message, handler, ((PreFAQ)this.owner).currentActivity);
            break;
         }
         case 6: {
            // Kind 6 repeats that selection with its own strings and shows the dialog on the
            // owner's currentActivity.
            String message = StringDecoder.decode(-262555430461121L);
            int primaryError = error.getPrimaryError();
            if (primaryError != 0) {
               if (primaryError != 1) {
                  if (primaryError == 2) {
                     StringDecoder.decode(-262941977517761L);
                     message = StringDecoder.decode(-263092301373121L);
                  } else if (primaryError == 3) {
                     StringDecoder.decode(-262637034839745L);
                     StringDecoder.decode(-262817423466177L);
                     StringDecoder.decode(-262941977517761L);
                     message = StringDecoder.decode(-263092301373121L);
                  }
               } else {
                  StringDecoder.decode(-262817423466177L);
                  StringDecoder.decode(-262941977517761L);
                  message = StringDecoder.decode(-263092301373121L);
               }
            } else {
               message = StringDecoder.decode(-263092301373121L);
            }

            FontLoader.showSslErrorDialog(message, handler, ((PreLoginCommonWebViewActivity)this.owner).currentActivity);
            break;
         }
         default:
            handler.cancel();
      }

   }

   /**
    * Loads every URL in this same WebView for all kinds, so each link opens in place and fires
    * onPageStarted, which clears history again. The request-based overload is not overridden; the
    * base WebViewClient forwards it here.
    */
   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      switch(this.kind) {
         case 0:
            view.loadUrl(url);
            break;
         case 1:
            view.loadUrl(url);
            break;
         case 2:
            view.loadUrl(url);
            break;
         case 3:
            view.loadUrl(url);
            break;
         case 4:
            view.loadUrl(url);
            break;
         case 5:
            view.loadUrl(url);
            break;
         case 6:
            view.loadUrl(url);
            break;
         default:
            view.loadUrl(url);
      }

      // Returning true tells the WebView that the host has handled the URL, so it does not load it
      // a second time; the loadUrl call above is what navigates.
      return true;
   }
}
