/*
 * A single class playing several roles: the kind and constructor decide what payload holds and
 * what flag means. It serves as a text-direction check, as an action-bar menu callback, and as a
 * resource dispatcher backed by a main-looper Handler. It also applies window insets for a bottom
 * sheet, consumes a sign-in result, and holds a success flag with an exception. The flag is reused
 * in several ways: as a reentrancy guard in onCloseMenu and dispatch, as a fallback answer in
 * checkDirectionality, and as a gesture-inset switch for insets. Each method casts payload to its
 * own expected type, so calling it on an instance built for another role throws
 * ClassCastException.
 */
package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FlagBuilder implements InsetsListenerOwner, ValueSink, MenuCallback {
   /**
    * Kind 0, flag true, with no exception attached.
    */
   public static final FlagBuilder ENABLED_FLAG;
   // Selects which role this instance plays
   public int kind;
   public boolean flag;
   public final Object payload;

   public FlagBuilder(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Only kind 6 gets a Handler payload. Any other value is overwritten to kind 1 with a false
    * flag and a null payload.
    */
   public FlagBuilder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.payload = new Handler(Looper.getMainLooper(), new HandlerCallbacks(1));
            break;
         default:
            this.kind = 1;
            this.flag = false;
            this.payload = null;
      }
   }

   /**
    * The delegated constructor has already set kind 7 and the tracker; only the flag is added
    * here.
    */
   public FlagBuilder(ClassTracker tracker, boolean flag) {
      this(7, tracker);
      this.kind = 7;
      this.flag = flag;
   }

   public FlagBuilder(int kind, Object payload, boolean flag) {
      this.kind = kind;
      this.flag = flag;
      this.payload = payload;
   }

   /**
    * The extra argument is not stored.
    */
   public FlagBuilder(Uri uri, boolean flag, boolean extra) {
      this.kind = 9;
      this.payload = uri;
      this.flag = flag;
   }

   /**
    * The message is not stored; only the flag and the exception are kept.
    */
   public FlagBuilder(boolean flag, String message, Exception exception) {
      this.kind = 0;
      this.flag = flag;
      this.payload = exception;
   }

   public FlagBuilder(InsetsAnimationCallback callback, Capability capability) {
      this.kind = 4;
      this.payload = capability;
   }

   /**
    * Neither argument is kept; the payload is a fresh LockedValue(0).
    */
   public FlagBuilder(SerialExecutor2 executor, ExecutorConfig config) {
      this.kind = 3;
      this.payload = new LockedValue(0);
   }

   public static FlagBuilder ofMessage(String message) {
      return new FlagBuilder(false, message, (Exception)null);
   }

   public static FlagBuilder ofException(String message, Exception exception) {
      return new FlagBuilder(false, message, exception);
   }

   /**
    * The last argument tags the value type: 1 here, 0 in withLong and 3 in withText.
    */
   public Flag4 withBoolean(String key, boolean value) {
      Object lock = Flag4.LOCK;
      return new Flag4(this, key, value, 1);
   }

   public boolean isFlagSet() {
      return this.flag;
   }

   // True when the first strong character is right-to-left; the flag decides when none is found.
   public boolean checkDirectionality(CharSequence text, int count) {
      // Requires non-null text and 0 <= count <= text.length(); otherwise it throws
      // IllegalArgumentException.
      if (text != null && count >= 0 && text.length() - count >= 0) {
         // With no tracker payload, the answer is the flag and nothing is scanned.
         if ((ClassTracker)this.payload == null) {
            return this.isFlagSet();
         } else {
            // State 2 means undecided, 0 means right-to-left and 1 means left-to-right. The loop
            // stops at the first character that decides the state.
            int state = 2;

            for(int index = 0; index < count && state == 2; ++index) {
               // For "12 ab" with count 5, the digits and the space leave the state at 2. Then 'a'
               // (LEFT_TO_RIGHT, 0) sets it to 1, and the method returns false.
               byte directionality = Character.getDirectionality(text.charAt(index));
               FlagBuilder heuristic = DirectionHeuristics.DEFAULT;
               if (directionality != 0) {
                  if (directionality == 1 || directionality == 2) {
                     state = 0;
                     continue;
                  }

                  // Embedding and override marks are handled here: LRE and LRO break out to the
                  // left-to-right state, RLE and RLO give right-to-left, and any other class stays
                  // undecided.
                  switch (directionality) {
                     case 14:
                     case 15:
                        break;
                     case 16:
                     case 17:
                        state = 0;
                        continue;
                     default:
                        state = 2;
                        continue;
                  }
               }

               state = 1;
            }

            if (state != 0) {
               if (state != 1) {
                  return this.isFlagSet();
               } else {
                  return false;
               }
            } else {
               return true;
            }
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public void onCloseMenu(OptionsMenu menu, boolean allClosing) {
      // The flag is set for the whole close, so a nested call made while popups are being
      // dismissed returns immediately.
      if (!this.flag) {
         this.flag = true;
         ActionBarController controller = (ActionBarController)this.payload;
         ActionMenuView menuView = controller.toolbarWrapper.toolbar.mMenuView;
         if (menuView != null) {
            DecorHelper presenter = menuView.mPresenter;
            if (presenter != null) {
               presenter.dismissPopups();
               OverflowPopup popup = presenter.overflowPopup;
               if (popup != null && popup.isShowing()) {
                  popup.popupWindow.dismiss();
               }
            }
         }

         controller.windowCallback.onPanelClosed(108, menu);
         this.flag = false;
      }
   }

   // Runs the resource callback directly unless already inside one or asked to defer; then posts it to the main thread.
   public synchronized void dispatch(RecyclableResource resource, boolean deferred) {
      // A call made while a recycle is already running, or one asked to defer, is queued on the
      // Handler as message 1 instead of recursing.
      if (this.flag || deferred) {
         ((Handler)this.payload).obtainMessage(1, resource).sendToTarget();
         return;
      }

      this.flag = true;
      resource.recycle();
      this.flag = false;
   }

   public Flag4 withLong(String key, long value) {
      Object lock = Flag4.LOCK;
      return new Flag4(this, key, value, 0);
   }

   public void release() {
   }

   @Override
   public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets, InitialPadding initialPadding) {
      WindowInsetsWrapper2 wrapper = insets.wrapper;
      SideInsets systemInsets = wrapper.getInsetsForType(519);
      SideInsets gestureInsets = wrapper.getInsetsForType(32);
      BottomSheetBehavior behavior = (BottomSheetBehavior)this.payload;
      // The top system inset is recorded even when no padding or margin uses it.
      behavior.insetTop = systemInsets.top;
      boolean isRtl;
      if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
         isRtl = true;
      } else {
         isRtl = false;
      }

      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      if (behavior.paddingBottomSystemWindowInsets) {
         behavior.insetBottom = insets.getBottomInset();
         // For example, a bottom inset of 48 plus an initial bottom padding of 16 gives a padding
         // of 64.
         paddingBottom = behavior.insetBottom + initialPadding.bottom;
      }

      int base;
      if (behavior.paddingLeftSystemWindowInsets) {
         // In RTL the left edge is the layout's end, so it starts from the initial right padding.
         // For example, an initial right of 8 plus a left inset of 24 gives 32.
         if (isRtl) {
            base = initialPadding.right;
         } else {
            base = initialPadding.left;
         }

         paddingLeft = base + systemInsets.left;
      }

      if (behavior.paddingRightSystemWindowInsets) {
         if (isRtl) {
            base = initialPadding.left;
         } else {
            base = initialPadding.right;
         }

         paddingRight = base + systemInsets.right;
      }

      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      // setLayoutParams is called only when a margin actually changed, which avoids requesting a
      // layout pass on every insets dispatch.
      boolean changed = false;
      if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemInsets.left) {
         layoutParams.leftMargin = systemInsets.left;
         changed = true;
      }

      if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemInsets.right) {
         layoutParams.rightMargin = systemInsets.right;
         changed = true;
      }

      if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemInsets.top) {
         layoutParams.topMargin = systemInsets.top;
         changed = true;
      }

      if (changed) {
         view.setLayoutParams(layoutParams);
      }

      // The top padding is kept, and only the left, right and bottom edges follow the insets.
      view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
      if (this.flag) {
         behavior.gestureInsetBottom = gestureInsets.bottom;
      }

      // The behavior is refreshed when the bottom padding or the gesture inset may have changed.
      if (behavior.paddingBottomSystemWindowInsets || this.flag) {
         behavior.Oooo();
      }

      // The insets are returned unconsumed, so other listeners still see them.
      return insets;
   }

   public Flag4 withText(String key, String value) {
      Object lock = Flag4.LOCK;
      return new Flag4(this, key, value, 3);
   }

   @Override
   public void accept(Object value) {
      // The flag records that a result was delivered. The activity's stored result code and data
      // are then set before it finishes.
      this.flag = true;
      Capability capability = (Capability)this.payload;
      SignInHubActivity activity = (SignInHubActivity)capability.target;
      activity.setResult(activity.OoooOOo, activity.OoooOo0);
      activity.finish();
   }

   @Override
   public boolean onMenuOpened(OptionsMenu menu) {
      ((ActionBarController)this.payload).windowCallback.onMenuOpened(108, menu);
      return true;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 4:
            return ((Capability)this.payload).toString();
         case 5:
            // For kind 5, a set flag overrides the payload's text.
            if (this.flag) {
               return "FALL_THROUGH";
            } else {
               return String.valueOf(this.payload);
            }
         default:
            return super.toString();
      }
   }

   static {
      ENABLED_FLAG = new FlagBuilder(true, (String)null, (Exception)null);
   }
}
