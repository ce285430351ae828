/*
 * Serves as one touch handler for several screens, where the constructor's type code chooses both
 * how target is cast and what happens. Codes 0 to 3 only set a flag on a list holder or its
 * adapter and let the touch continue. Codes 4, 5, 8, 9 and 10 detect a tap on an input field's
 * trailing drawable and open a QR scanner. Any other code forwards events to target as a
 * GestureDetector. A code paired with the wrong target type fails with ClassCastException on the
 * first touch.
 */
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
		// Returning false leaves the event to the view's own handling, and the flag is set on
		// every touch event, not only on taps.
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
			((ServiceMenuHolder)target).adapter3.enabled = Constants.flags[0];
			return false;
		case 4:
			// Hit test on release: with a field 600 px wide and a drawable 48 px wide at index
			// Constants.indices[2], any x of 552 or more counts. The pending flag blocks a second
			// scanner launch, and this listener never clears it. The tap is consumed even when a
			// scan is already pending.
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getX() >= (((FCYOtherAddBeneficiary)target).benAccNoInput.getWidth() - ((FCYOtherAddBeneficiary)target).benAccNoInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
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
				// Builds the scanner intent directly instead of going through Navigator; the
				// result returns to currentScreen under request code 215.
				if (event.getX() >= (((TransferFormFragment4)target).benAccInput.getWidth() - ((TransferFormFragment4)target).benAccInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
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
		// Cases 8 and 9 pass a stored title string and use Navigator's for-result launcher, with
		// table entries 3 and 4 as the scan type.
		case 8:
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if (event.getX() >= (((OnceOffPayBillFragment)target).mmPaybillNumInput.getWidth() - ((OnceOffPayBillFragment)target).mmPaybillNumInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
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
				if (event.getX() >= (((B2bTillOnceOffFragment)target).paybillNumberInput.getWidth() - ((B2bTillOnceOffFragment)target).paybillNumberInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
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
				if (event.getX() >= (((SameBankAddBeneficiary)target).benAccInput.getWidth() - ((SameBankAddBeneficiary)target).benAccInput.getCompoundDrawables()[Constants.indices[2]].getBounds().width())) {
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
		// The && short-circuits, so the detector sees events only while the view is a checked
		// Checkable. A view that is not Checkable throws ClassCastException.
		return ((Checkable)view).isChecked() && ((GestureDetector)target).onTouchEvent(event);
	}
}
