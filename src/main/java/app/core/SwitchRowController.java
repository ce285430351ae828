/*
 * A RecyclerView adapter that shows each list item as a row with a name, a sub-name, an optional
 * icon and a switch, and that also sends a request for a chosen item and handles the reply.
 * submitValue stores the item type and value on the controller, builds request params and sends
 * them through a ProgressDialog2 with this controller as its callback. accept later dismisses that
 * dialog, parses the reply and picks a dialog or screen from its fields. The type and value
 * written by submitValue are read back in accept, so submitValue must run before the reply
 * arrives.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class SwitchRowController extends RecyclerAdapter implements ResponseListener 
{
	/**
	 * Shared by every instance, so only the latest request's dialog is held here.
	 */
	public static ProgressDialog2 task;

	public Activity activity;
	public ServiceMenuHolder holder;
	public ArrayList<ListItem> items;

	public boolean showIcon = Constants.booleanFlags[1];
	public boolean showBadge = Constants.booleanFlags[1];
	public boolean enabled = Constants.booleanFlags[1];

	{
		EncodedStrings.decode(-13894003891905L);
	}
	
	public String title = EncodedStrings.decode(-13898298859201L);
	public String subtitle = EncodedStrings.decode(-13902593826497L);

	public final RequestBuilder2 prefs = new RequestBuilder2();

	/**
	 * Rebuilt on each submitValue call from prefs and the item type.
	 */
	public RequestParams params;

	/**
	 * Both type and value are overwritten by submitValue and read in accept to decide what a
	 * success reply does.
	 */
	public String type = EncodedStrings.decode(-13906888793793L);
	public String value = EncodedStrings.decode(-13911183761089L);
	public Typeface regularTypeface, boldTypeface;
	
	// Sets the row items, the display options and the hosting activity
	public SwitchRowController(ArrayList tertiaryListItems, boolean showItemsAsIcons, boolean showItemsAsBadges, Activity activity) {
		try {
			this.activity = activity;

			showIcon = showItemsAsIcons;
			showBadge = showItemsAsBadges;
			items = tertiaryListItems;
			FontLoader.pinAttemptCount = -1;
		} catch (Exception ex) {
			try {
				String message = AppLog.tag;
			} catch (Exception ignored) {}
		}
	}

	@Override
	public final int getItemCount() {
		return items.size(); // number of rows in the item list
	}

	@Override
	public final int getItemViewType(int position) {
		// Each position gets its own view type, so a recycled row view is only reused for the same
		// position.
		return position;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		try {
			// Inflated with a null parent, so the parent's layout params are not applied to the
			// row root.
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.customlistwithsubmenuswitchrowlay, null);
			holder = new ServiceMenuHolder(this, v); // initializing the row view holder object
		} catch (Exception ex) {
			try {
				String message = AppLog.tag;
			} catch (Exception ignored) {}
		}

		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
		ServiceMenuHolder holder = (ServiceMenuHolder)vh;
		
		try {
			title = items.get(i).title; // read again for each bound row
			subtitle = items.get(i).subtitle; // read again for each bound row
			holder.serviceName.setText(title); // service name
			holder.subServiceName.setText(subtitle); // sub service name
			if (!showIcon) // if not showing icons in the row
				holder.serviceIcon.setVisibility(View.GONE); // then hide it's space
			else 
				holder.serviceIcon.setImageResource(items.get(i).level); // else show it
			
			if (showBadge) // if it will show the subtitle as it's badge
				holder.subServiceName.setVisibility(View.VISIBLE); // then show it's space
			
			holder.menuHeader.setVisibility(View.GONE); // the menu header is not used in this row
			
			// The switch is set only for the item whose hint matches the first code, and only when
			// the stored switch preference is true; other rows keep the layout's default switch
			// state.
			if (items.get(i).hint.equalsIgnoreCase(RequestCodes.encodedStrings11[0])) {
				if (FontLoader.getBooleanPref(activity, Constants.switchPrefKey)) {
					holder.enableSwitch.setChecked(Constants.booleanFlags[0]);
				}
			}
			// The switch id becomes the row position, for example the row at index 3 gets id 3, so
			// a handler can map the switch back to its item.
			holder.enableSwitch.setId(i);
		} catch (Exception ex) {
			try {
				String message = AppLog.tag;
			} catch (Exception ignored) {}
		}
	}

	public static void submitValue(final SwitchRowController controller, String itemType, String itemValue) {
		final Activity activity = controller.activity;
		try {
			controller.type = itemType;
			controller.value = itemValue;

			// Params depend on itemType; the value then goes under one of two keys, chosen by
			// whether the type matches the second table entry.
			controller.params = controller.prefs.createParams(activity, itemType);
			if (controller.type.equalsIgnoreCase(ActionNames.encodedTable120[1])) {
				controller.params.put(AccountStrings.decodedTable46[9], controller.value);
			} else {
				controller.params.put(AccountStrings.decodedTable20[0], controller.value);
			}

			// Without a usable network no dialog is created and task keeps whatever it held
			// before.
			if (FontLoader.isNetworkUsable(activity)) {
				ProgressDialog2 dialog = new ProgressDialog2(1);
				// The static field holds the latest request's dialog; accept() dismisses whichever
				// dialog it holds and then clears the field.
				task = dialog;
				dialog.activity = activity; // set the context
				dialog.callback = controller; // set response listening
				// The reply comes back to accept on this same controller through the callback set
				// above.
				dialog.sendRequest(RequestParams.toJsonString(controller.params));
				return;
			}
			// no network - show the error message
			FontLoader.showNetworkError(activity);
		} catch (Exception ex) {
			try {
				String message = AppLog.tag;
			} catch (Exception ignored) {}
		}
	}

	@Override
	public final void accept(String unparsedString) {
		final Activity activity = this.activity;
		try {
			if (task != null) {
				task.progressDialog.dismiss(); // close the progress dialog
				task = null;
			}

			// Checks run in order: empty reply, timeout code, a parsed reply with neither primary
			// nor status value, then the parsed outcomes below.
			if (StringUtils.nullToEmpty(unparsedString).isEmpty() ||
					StringUtils.nullToEmpty(unparsedString).length() == 0) {
				// empty response
				FontLoader.showServerErrorDialog(activity);
			} else
			if (unparsedString.equalsIgnoreCase(ResponseCodes.stringKey1)) {
				FontLoader.showTimeoutError(activity);
			} else if (StringUtils.nullToEmpty((reply = new ResponseParser(activity, unparsedString)).getPrimaryValue()).length() == 0
					&& StringUtils.nullToEmpty(reply.getStatusValue()).length() == 0) {
				FontLoader.showServerErrorDialog(activity);
			} else {
				// An update status wins over every other field and passes the primary value to the
				// update launcher.
				if (reply.getStatusValue().equalsIgnoreCase(ResponseCodes.updateKey)) {
					FontLoader.launchApplicationUpdate(activity, reply.getPrimaryValue());
				} else if (reply.getDefaultValue().length() != 0 && reply.getSecondaryValue().length() == 0) {
					if (reply.getPreferredValue().length() != 0) {
						// On the success code the action depends on the stored type: one type
						// saves the submitted value and runs stored-login handling, another opens
						// a results screen with the preferred value; any other type does nothing.
						if (reply.getDefaultValue().equals(ResponseCodes.stringKey4)) {
							if (type.equalsIgnoreCase(ActionNames.encodedTable041[0])) {
								Constants.saveString(activity, Constants.savedValueKey, value);
								FontLoader.handleStoredLogin(activity);
								FontLoader.showSuccessDialog(activity, reply.getPreferredValue(), FontLoader.encodedString17);
							} else if (type.equalsIgnoreCase(ActionNames.encodedTable120[1])) {
								Navigator.startMoreServicesResult(activity, EncodedStrings.decode(-13915478728385L), reply.getPreferredValue(), EncodedStrings.decode(-13919773695681L), type, Constants.booleanFlags[0], Constants.booleanFlags[0]);
							}
						} else {
							FontLoader.showMessageDialog(activity, reply.getPreferredValue());
						}
					} else {
						FontLoader.showServerErrorDialog(activity);
					}
				} else if (reply.getSecondaryValue().equalsIgnoreCase(ResponseCodes.logoutKey)) {
					FontLoader.showLogoutDialog(activity, reply.getPrimaryValue());
				} else {
					FontLoader.showMessageDialog(activity, reply.getPrimaryValue());
				}
			}
		} catch (Exception ex) {
			try {
				String message = AppLog.tag;
			} catch (Exception ignored) {}
			// Any exception while parsing or showing the reply ends with the server error dialog.
			FontLoader.showServerErrorDialog(activity);
		}
	}

	/**
	 * Set during accept and read by the later checks in that same call.
	 */
	public ResponseParser reply;
}
