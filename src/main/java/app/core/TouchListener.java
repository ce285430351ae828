package app.core;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.fcy.FCYOtherAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.samebank.SameBankAddBeneficiary;
import com.jalretix.postlogin.mb.pdefault.DefaultQRScanner;

public final class TouchListener implements View.OnTouchListener {
	public final Object target;
	public final int type;
	
	public TouchListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (type) {
		case 0:
			((LimitsViewHolder2)target).isActive = Constants.flags[0];
			return false;
		case 1:
			((LimitsViewHolder)target).initialized = Constants.flags[0];
			return false;
		case 2:
			((ToggleRowHolder)target).adapter.touched = Constants.flags[0];
			return false;
		case 3:
			((ServiceMenuHolder)target).adapter3.touched = Constants.flags[0];
			return false;
		case 4:
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getRawX() >= (((FCYOtherAddBeneficiary)target).benAccNoInput.getRight() - ((FCYOtherAddBeneficiary)target).benAccNoInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
					if(!((FCYOtherAddBeneficiary)target).contactPickPending)
					{
						((FCYOtherAddBeneficiary)target).contactPickPending = true;
						String decStr = ((FCYOtherAddBeneficiary)target).getResources().getString(R.string.fcyOtherTrfScan);
						String decodedString = AccountStrings.decodedTable15[2];
						Navigator.startQrScanner(((FCYOtherAddBeneficiary)target).selfRef, decStr, decodedString);
					}
					return true;
				}
			}
			return false;
		case 5:
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getRawX() >= (((TransferFormFragment4)target).benAccInput.getRight() - ((TransferFormFragment4)target).benAccInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
					if(!((TransferFormFragment4)target).awaitingResult)
					{
						((TransferFormFragment4)target).awaitingResult = true;
						String decStr = ((TransferFormFragment4)target).requireResources().getString(R.string.fcyOtherTrfScan);
						String decodedString = AccountStrings.decodedTable15[2];
						Intent scanIntent = new Intent();
						scanIntent.setClass(((TransferFormFragment4)target).currentScreen.requireContext(), DefaultQRScanner.class);
						scanIntent.putExtra(Constants.extraScanTitle, decStr);
						scanIntent.putExtra(Constants.extraScanType, decodedString);
						((TransferFormFragment4)target).currentScreen.startActivityForResult(scanIntent, 215, null);
					}
					return true;
				}
			}
			return false;
		case 6:
			FastScroller fastScroller = (FastScroller)target;
			
			fastScroller.requestDisallowInterceptTouchEvent(true);
			if(((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)))
			{
				if(fastScroller.titleProvider != null)
				{
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						// show the handle again if it was hidden
						if (fastScroller.viewProvider.getHandleBehavior() != null) {
							HandleVisibilityAnimator animator = (HandleVisibilityAnimator) fastScroller.viewProvider.getHandleBehavior().animationManager;
							((AnimatorSet) animator.hideAnimator).cancel();
							View animatedView = (View) animator.view;
							if (animatedView.getVisibility() == View.INVISIBLE) {
								animatedView.setVisibility(View.VISIBLE);
								animator.prepareAnimation();
								((AnimatorSet) animator.showAnimator).start();
							}
						}
					}
				}
				fastScroller.manuallyChangingPosition = true;
				float relativePos;
				float proportion;
				if(fastScroller.isVertical()) {
					float rawY = event.getRawY();
					int[] location = new int[2];
					location[0] = 0;
					location[1] = (int) fastScroller.handle.getY();
					((View) fastScroller.handle.getParent()).getLocationInWindow(location);
					relativePos = rawY - location[1];
					proportion = relativePos / (float)(fastScroller.getHeight() - fastScroller.handle.getHeight());
				} else { 
					float rawX = event.getRawX();
					int[] location = new int[2];
					location[0] = (int) fastScroller.handle.getX();
					location[1] = 0;
					((View) fastScroller.handle.getParent()).getLocationInWindow(location);
					relativePos = rawX - location[0];
					proportion = relativePos / (float)(fastScroller.getWidth() - fastScroller.handle.getWidth());
				}
				fastScroller.setScrollerPosition(proportion);
				FastScroller.setRecyclerViewPosition(fastScroller, proportion);
				return true;
			}
			else if(event.getAction() == MotionEvent.ACTION_UP) {
				fastScroller.manuallyChangingPosition = false;
				if(fastScroller.titleProvider != null)
				{
					// hide the handle after release
					if (fastScroller.viewProvider.getHandleBehavior() != null) {
						HandleVisibilityAnimator animator = (HandleVisibilityAnimator) fastScroller.viewProvider.getHandleBehavior().animationManager;
						animator.prepareAnimation();
						((AnimatorSet) animator.hideAnimator).start();
					}
				}
				return true;
			}
			return false;
		case 7:
			int motionEvent = event.getAction();
			
			int touchX = (int) event.getX();
		    int touchY = (int) event.getY();

		    if(motionEvent == MotionEvent.ACTION_DOWN) {
		    	if (((DialogHolder)target).popup != null) {
			    	if(((DialogHolder)target).popup.isShowing()) {
				    			if ((touchX >= 0 && touchX < ((DialogHolder)target).popup.getWidth()) && (touchY >= 0 && touchY < ((DialogHolder)target).popup.getHeight())){
			                    	((DialogHolder)target).handler.postDelayed(((DialogHolder)target).pendingRunnable, 250);
			                    } 
				    	}
			    	}
		    	}
		    if (motionEvent == MotionEvent.ACTION_UP) {
		    	((DialogHolder)target).handler.removeCallbacks(((DialogHolder)target).pendingRunnable);
		    }  
			return false;
		case 8:
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getRawX() >= (((OnceOffPayBillFragment)target).mmPaybillNumInput.getRight() - ((OnceOffPayBillFragment)target).mmPaybillNumInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
					if(!((OnceOffPayBillFragment)target).awaitingContactPick)
					{
						((OnceOffPayBillFragment)target).awaitingContactPick = true;
						String decStr = ((OnceOffPayBillFragment)target).beneficiaryDetailsText;
						String decodedString = AccountStrings.decodedTable15[3];
						Navigator.startQrScannerForResult(((OnceOffPayBillFragment)target).selfRef, decStr, decodedString);
					}
					return true;
				}
			}
			return false;
		case 9:
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getRawX() >= (((B2bTillOnceOffFragment)target).paybillNumberInput.getRight() - ((B2bTillOnceOffFragment)target).paybillNumberInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
					if(!((B2bTillOnceOffFragment)target).isProcessing)
					{
						((B2bTillOnceOffFragment)target).isProcessing = true;
						String decStr = ((B2bTillOnceOffFragment)target).screenTitle;
						String decodedString = AccountStrings.decodedTable15[4];
						Navigator.startQrScannerForResult(((B2bTillOnceOffFragment)target).instance, decStr, decodedString);
					}
					return true;
				}
			}
			return false;
		case 10:
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getRawX() >= (((SameBankAddBeneficiary)target).benAccInput.getRight() - ((SameBankAddBeneficiary)target).benAccInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
					if(!((SameBankAddBeneficiary)target).awaitingContact)
					{
						((SameBankAddBeneficiary)target).awaitingContact = true;
						String decStr = ((SameBankAddBeneficiary)target).getResources().getString(R.string.sameBankScan);
						String decodedString = AccountStrings.decodedTable15[0];
						Navigator.startQrScanner(((SameBankAddBeneficiary)target).selfRef, decStr, decodedString);
					}
					return true;
				}
			}
			return false;
		default:
			break;
		}
		return ((Checkable)view).isChecked() && ((GestureDetector)target).onTouchEvent(event);
	}
}
