/*
 * Fills a transaction result screen: inflates header and content layouts into given containers,
 * reads title, subtitle, message, reason and a detail list from one result string by
 * ResourceKeys.dataKeys, and shows or hides action buttons by comparing flags with
 * ResourceKeys.flagValueTexts. Entry methods read that string from the activity's extras and call
 * a header method (showHeaderResult or showBankResult) before an action method (bindActions or
 * bindButtons) on the same data. Views, texts and flags live in static fields, so each call
 * overwrites what the previous one left. Each method above the four final delegates catches every
 * Exception, leaving the screen filled only up to the failure.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cout.coutres.ViewTokenReceipt;

import org.json.JSONObject;

public abstract class TransactionResultViews {
	/**
	 * Action layouts found by id inside the caller's action containers; they stay null until
	 * bindActions or bindButtons runs, and each call replaces them with the current screen's
	 * views.
	 */
	public static LinearLayout homeLayout = null, addBenLayout = null, addFavLayout = null, downLayout = null, shareLayout = null;
	public static LinearLayout whatsAppLayout = null, emailLayout = null;
	/**
	 * bindActions sets repeatTrxLayout and remainderLayout, and bindButtons sets repeatTrxLayout,
	 * scheduleTrxLayout and reportIssueLayout, so a layout the current method does not look up
	 * keeps whatever an earlier call left.
	 */
	public static LinearLayout repeatTrxLayout = null, scheduleTrxLayout = null, reportIssueLayout = null, remainderLayout = null;
	/**
	 * Set only by bindActions.
	 */
	public static LinearLayout complainsLayout = null, wrongTrxLayout = null;

	/**
	 * Raw result string that the entry methods read from the activity extras; showReceiptCard
	 * fills it from a different extra key. bindActions and bindButtons take a parameter of the
	 * same name that shadows this field.
	 */
	public static String extraTrans;
	/**
	 * headerLayout, failDescLayout and detailsLayout are set only by showHeaderResult;
	 * recyclerView is also set by showDetailsCard and showReceiptCard.
	 */
	public static LinearLayout headerLayout;
	public static RecyclerView recyclerView;
	public static LinearLayout failDescLayout;
	public static LinearLayout detailsLayout;

	/**
	 * Views of the last inflated screen; each show method reassigns only the ones its own layout
	 * contains, so the others may still refer to an earlier screen's views.
	 */
	public static ImageView iconView;
	public static TextView titleView;
	public static TextView subTitleView;
	public static TextView messageTitleView;
	public static TextView messageView;
	public static TextView valueView;
	public static View headerView;
	public static View contentView;

	/**
	 * Texts taken from the result string, or the resource fallbacks chosen for them; they keep the
	 * last screen's values between calls.
	 */
	public static String defaultTitle;
	public static String titleText;
	public static String subTitleText;
	public static String listData;
	public static String reasonText;
	public static String messageText;
	public static String buttonTitle;
	/**
	 * Read from dataKeys[18] and handed to the send button's MenuItemClickListener.
	 */
	public static String actionData;

	/**
	 * Holds the nested data from which the per-action flags are read with ResourceKeys.flagKeyNames.
	 */
	public static String detailsFlag;

	// visibility flags of the result actions
	public static String addFavFlag;
	/**
	 * Each flag is compared, ignoring case, with ResourceKeys.flagValueTexts[1], and a match hides
	 * its layout; the remainder, complains and wrong-transaction flags are also compared with
	 * flagValueTexts[0], and a match there makes their layouts visible.
	 */
	public static String homeFlag;
	public static String whatsAppFlag;
	public static String addBenFlag;
	public static String downFlag;
	public static String button1Flag;
	public static String emailFlag;
	public static String shareFlag;
	/**
	 * Governs the whole first action container, bntLayout[0], rather than a single action.
	 */
	public static String mainLayoutFlag;
	public static String repeatTrxFlag;
	public static String scheduleFlag;
	public static String reportIssueFlag;
	public static String remainderFlag;
	public static String wrongTrxFlag;
	public static String complainsFlag;

	/**
	 * Set only by showBankResult.
	 */
	public static ImageView bankLogoView;

	static {
		StringDecoder.decode(-29188382432961L);
		// Starting values come from StringDecoder when the class loads; the show and bind methods
		// replace them with values taken from the result data.
		extraTrans = StringDecoder.decode(-29192677400257L);
		detailsFlag = StringDecoder.decode(-29196972367553L);
		defaultTitle = StringDecoder.decode(-29201267334849L);
		titleText = StringDecoder.decode(-29205562302145L);
		subTitleText = StringDecoder.decode(-29209857269441L);
		listData = StringDecoder.decode(-29214152236737L);
		StringDecoder.decode(-29218447204033L);
		StringDecoder.decode(-29222742171329L);
		StringDecoder.decode(-29227037138625L);
		StringDecoder.decode(-29231332105921L);
		StringDecoder.decode(-29235627073217L);
		reasonText = StringDecoder.decode(-29239922040513L);
		messageText = StringDecoder.decode(-29244217007809L);
		buttonTitle = StringDecoder.decode(-29248511975105L);
		actionData = StringDecoder.decode(-29252806942401L);
		StringDecoder.decode(-29257101909697L);
		StringDecoder.decode(-29261396876993L);
		StringDecoder.decode(-29265691844289L);
		StringDecoder.decode(-29269986811585L);
		StringDecoder.decode(-29274281778881L);
		StringDecoder.decode(-29278576746177L);
		addFavFlag = StringDecoder.decode(-29282871713473L);
		homeFlag = StringDecoder.decode(-29287166680769L);
		whatsAppFlag = StringDecoder.decode(-29291461648065L);
		addBenFlag = StringDecoder.decode(-29295756615361L);
		downFlag = StringDecoder.decode(-29300051582657L);
		button1Flag = StringDecoder.decode(-29304346549953L);
		emailFlag = StringDecoder.decode(-29308641517249L);
		shareFlag = StringDecoder.decode(-29312936484545L);
		mainLayoutFlag = StringDecoder.decode(-29317231451841L);
		repeatTrxFlag = StringDecoder.decode(-29321526419137L);
		scheduleFlag = StringDecoder.decode(-29325821386433L);
		reportIssueFlag = StringDecoder.decode(-29330116353729L);
		remainderFlag = StringDecoder.decode(-29334411321025L);
		wrongTrxFlag = StringDecoder.decode(-29338706288321L);
		complainsFlag = StringDecoder.decode(-29343001255617L);
		new JSONObject();
		Object lock = SharedState.lock;
		new BracketedList();
		boolean listFlag = ResourceKeys.boolFlags[1];
	}

	/**
	 * Draws a compact result: inflates reshdrlay into containers[0] and ressublay into
	 * containers[1], both attached, so containers needs two entries and fonts four. Title,
	 * subtitle and message come from dataKeys 0, 1 and 3 of resultData. isCredited selects the
	 * success or failure icon and the resource titles used when the data has none; showLogo only
	 * selects which fallback subtitle is used.
	 */
	public static void showBankResult(String resultData, ViewGroup[] containers,
									  Typeface[] fonts, boolean isCredited, boolean showLogo, Activity Activity) {
		try {
			headerView = Activity.getLayoutInflater().inflate(R.layout.reshdrlay, containers[0], true);
			iconView = headerView.findViewById(R.id.resIcon);
			titleView = headerView.findViewById(R.id.restTitle);
			subTitleView = headerView.findViewById(R.id.restSubTitle);
			contentView = Activity.getLayoutInflater().inflate(R.layout.ressublay, containers[1], true);
			messageView = contentView.findViewById(R.id.resultMessage);
			valueView = contentView.findViewById(R.id.resVal);
			bankLogoView = headerView.findViewById(R.id.resbankLogo);

			// The bank logo is shown on every call that gets this far, whatever showLogo is.
			bankLogoView.setImageResource(R.drawable.banklogo);
			bankLogoView.setVisibility(View.VISIBLE);

			titleView.setTypeface(fonts[3]);
			subTitleView.setTypeface(fonts[3]);
			messageView.setTypeface(fonts[2]);
			valueView.setTypeface(fonts[2]);

			String[] keys = ResourceKeys.dataKeys;
			titleText = AccountDataHelper.getValueIfPresent(keys[0], resultData);
			subTitleText = AccountDataHelper.getValueIfPresent(keys[1], resultData);
			messageText = AccountDataHelper.getValueIfPresent(keys[3], resultData);

			// the message falls back to the subtitle, then to the raw data
			if(ParseUtils.nullToEmpty(messageText).length()==0){
				messageText = AccountDataHelper.getValueIfPresent(keys[1], resultData);
				if(ParseUtils.nullToEmpty(messageText).length()==0){
					// Example: data with neither a message nor a subtitle entry shows the whole
					// resultData string as the message.
					messageText = resultData;
				}
			}
			if(isCredited){
				if(titleText.isEmpty()){
					// A title from the data wins; the resource text only fills an empty one.
					titleText = Activity.getResources().getString(R.string.success);
				}
				if(ParseUtils.nullToEmpty(subTitleText).length()==0){
					if(showLogo){
						// Credited with no subtitle in the data: showLogo picks between two
						// decoded fallback texts.
						subTitleText = StringDecoder.decode(-29166907596481L);
					}else {
						subTitleText = StringDecoder.decode(-29171202563777L);
					}
				}
				iconView.setImageResource(R.drawable.ressucc);
			}
			else {
				if(titleText.isEmpty()){
					titleText = Activity.getResources().getString(R.string.failure);
				}
				if(ParseUtils.nullToEmpty(subTitleText).length()==0){
					if(showLogo){
						// On failure the fallback subtitle is trxFail when showLogo is set and
						// reqFail otherwise.
						subTitleText = Activity.getResources().getString(R.string.trxFail);
					}else {
						subTitleText = Activity.getResources().getString(R.string.reqFail);
					}
				}
				iconView.setImageResource(R.drawable.resfail);
			}

			titleView.setText(titleText);

			// A subtitle still empty after the fallbacks is replaced by one more decoded text
			// instead of being set empty.
			if(ParseUtils.nullToEmpty(subTitleText).length()==0){
				subTitleView.setText(StringDecoder.decode(-29175497531073L));
			}
			else {
				subTitleView.setText(subTitleText);
			}
			messageView.setText(messageText);
		}
		catch (Exception exc){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}

	}


	/**
	 * Draws the full result header and body: reshdrlay goes into containers[0] and resdefsublay
	 * into containers[1], styled with fonts 0 and 1. Title, subtitle, detail list, reason and
	 * message come from dataKeys 0, 1, 2, 11 and 12. isCredited picks success or failure styling,
	 * dirLogs turns a credited result into a pending one, and the detail section appears only when
	 * the data has a list.
	 */
	public static void showHeaderResult(String resultData , ViewGroup[] containers,
										Typeface[] fonts, boolean isCredited,
										boolean dirDown, boolean dirLogs, Activity Activity) {
		try {
			headerView = Activity.getLayoutInflater().inflate(R.layout.reshdrlay, containers[0], true);
			headerLayout = headerView.findViewById(R.id.resHdrLay);
			iconView = headerView.findViewById(R.id.resIcon);
			titleView = headerView.findViewById(R.id.restTitle);
			subTitleView = headerView.findViewById(R.id.restSubTitle);

			contentView = Activity.getLayoutInflater().inflate(R.layout.resdefsublay, containers[1], true);
			TableLayout  tLayCtn = contentView.findViewById(R.id.resTabLay);
			recyclerView = contentView.findViewById(R.id.resRecyLay);
			failDescLayout = contentView.findViewById(R.id.resFailDesLay);
			detailsLayout = contentView.findViewById(R.id.layResDetails);

			messageTitleView = contentView.findViewById(R.id.resultMesgTitle);
			messageView = contentView.findViewById(R.id.resultMessage);


			titleView.setTypeface(fonts[0]);
			subTitleView.setTypeface(fonts[1]);
			messageTitleView.setTypeface(fonts[1]);
			messageView.setTypeface(fonts[1]);

			String[] keys = ResourceKeys.dataKeys;
			titleText = AccountDataHelper.getValueIfPresent(keys[0], resultData);
			subTitleText = AccountDataHelper.getValueIfPresent(keys[1], resultData);
			listData = AccountDataHelper.getValueIfPresent(keys[2], resultData);

			String actTitle = AccountDataHelper.getValueIfPresent(keys[4], resultData);
			String subTitleLabel = AccountDataHelper.getValueIfPresent(keys[5], resultData);
			String message = AccountDataHelper.getValueIfPresent(keys[6], resultData);
			String messageType = AccountDataHelper.getValueIfPresent(keys[7], resultData);
			reasonText = AccountDataHelper.getValueIfPresent(keys[11], resultData);
			messageText = AccountDataHelper.getValueIfPresent(keys[12], resultData);

			// Both outcomes give the header a transparent background; they differ in title colour,
			// icon, default title and whether failDescLayout is shown.
			if(isCredited){
				titleView.setTextColor(Activity.getColor(R.color.resHdrClr));
				headerLayout.setBackgroundColor(Activity.getColor(R.color.transparent));
				failDescLayout.setVisibility(View.GONE);
				// Credited with dirLogs set uses the pending title fallback and pending icon
				// instead of the success ones.
				if(dirLogs){
					if(titleText.isEmpty()){
						titleText = Activity.getResources().getString(R.string.pendingReq);
					}
					iconView.setImageResource(R.drawable.pendingtxnimg);
				}
				else{
					if(titleText.isEmpty()){
						titleText = Activity.getResources().getString(R.string.success);
					}
					iconView.setImageResource(R.drawable.ressucc);
				}
			}
			else {
				titleView.setTextColor(Activity.getColor(R.color.resUnSucHdrClr));
				headerLayout.setBackgroundColor(Activity.getColor(R.color.transparent));
				if(titleText.isEmpty()){
					titleText = Activity.getResources().getString(R.string.failure);
				}
				// The reason title falls back to the reason resource text when the data has none.
				if(reasonText.isEmpty()){
					reasonText = Activity.getResources().getString(R.string.reason);
				}
				// Only the failure branch makes failDescLayout visible; the credited branch hides
				// it.
				failDescLayout.setVisibility(View.VISIBLE);
				iconView.setImageResource(R.drawable.resfail);
			}
			titleView.setText(titleText);

			// The subtitle text is set even when empty and the view is then hidden below, so an
			// empty subtitle takes no space.
			subTitleView.setText(subTitleText);
			messageTitleView.setText(reasonText);
			messageView.setText(messageText);

			if(subTitleText.isEmpty()){
				subTitleView.setVisibility(View.GONE);
			}

			// Example: a non-empty list entry makes detailsLayout visible and hands the list text
			// to DialogUtils.setupSimpleList; an empty entry hides both the list and its section.
			if(!listData.isEmpty()){
				detailsLayout.setVisibility(View.VISIBLE);
				if(!dirDown){
					DialogUtils.setupSimpleList(recyclerView, listData, ResourceKeys.boolFlags[1], Activity);
				}
				else {
					DialogUtils.setupSimpleList(recyclerView, listData,  ResourceKeys.boolFlags[1], Activity);
				}
			}
			else {
				recyclerView.setVisibility(View.GONE);
				detailsLayout.setVisibility(View.GONE);
			}

		}
		catch (Exception exc){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}

	}





	/**
	 * Builds a result screen from the activity's EXTRA_STATUS extra, with null turned into an
	 * empty string: the header through showHeaderResult, with boolFlags[0] as dirDown and
	 * boolFlags[1] as dirLogs, then the actions through bindActions with no callback. isSuccess
	 * drives both steps, so header styling and the chosen actions agree.
	 */
	public static void showResultWithActions(ViewGroup[] views, LinearLayout[] bntLays, Button bntShare,
											 Button bntSend, Typeface[] fonts,
											 boolean isSuccess, Activity Activity) {
		try {
			extraTrans = ParseUtils.nullToEmpty(DialogUtils.getExtraString(Activity, AppConstants.EXTRA_STATUS));
			boolean[] boolFlags = ResourceKeys.boolFlags;
			showHeaderResult(extraTrans,  views, fonts, isSuccess, boolFlags[0],  boolFlags[1], Activity);
			bindActions(extraTrans, bntLays, bntShare, bntSend, fonts, isSuccess, boolFlags[1], null, Activity);
		}
		catch (Exception exce){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}
	}

	/**
	 * Same two steps as showResultWithActions, but on data the caller supplies instead of the
	 * extras. sharing is passed as dirLogs, so a checked result shows as pending when it is set,
	 * while bindActions gets boolFlags[1] as its sharing value and the caller's callbackListener
	 * for the complaints and send actions.
	 */
	public static void showResultWithCallback(ViewGroup[] containers,
											  LinearLayout[] bntLayout, Button bntShare, Button bntSend,
											  Typeface[] fonts, String data,
											  boolean isPChecked, boolean sharing, LifecycleCallback callbackListener, TimedActivity timedActivity) {

		try {
			boolean[] boolFlags = ResourceKeys.boolFlags;
			showHeaderResult(data, containers, fonts, isPChecked, boolFlags[0], sharing, timedActivity);
			bindActions(data, bntLayout, bntShare, bntSend, fonts, isPChecked, boolFlags[1], callbackListener, timedActivity);
		}
		catch (Exception exce){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}
	}




	/**
	 * Looks up the action layouts inside bntLayout[0], taking the download one from bntLayout[1]
	 * when a second container is given, styles their labels, sets the share and send texts and
	 * decides visibility from flags. A failed result hides bntLayout[0] and each action in it; a
	 * successful one shows the container, hides each action by default and lets detailsFlag set
	 * them one by one. Remainder, wrong-transaction, complaints and send get click listeners.
	 */
	public static void bindActions(String extraTrans, LinearLayout[] bntLayout, Button bntShare,
									Button bntSend, Typeface[] fonts,
									boolean isSuccess, boolean sharing, LifecycleCallback callbackListener, Activity Activity) {
		try {
			addFavLayout = bntLayout[0].findViewById(R.id.resAddFavLay);
			homeLayout = bntLayout[0].findViewById(R.id.resHomeLay);
			addBenLayout = bntLayout[0].findViewById(R.id.resAddBenLay);
			shareLayout = bntLayout[0].findViewById(R.id.resShareLay);
			if(bntLayout.length>1){
				downLayout = bntLayout[1].findViewById(R.id.resDownLay);
			}
			else {
				downLayout = bntLayout[0].findViewById(R.id.resDownLay);
			}
			whatsAppLayout = bntLayout[0].findViewById(R.id.resWhatsAppLay);
			emailLayout = bntLayout[0].findViewById(R.id.resEmailLay);
			complainsLayout = bntLayout[0].findViewById(R.id.resComplainsLay);
			wrongTrxLayout = bntLayout[0].findViewById(R.id.resWrongTrxLay);
			remainderLayout = bntLayout[0].findViewById(R.id.resRemainderLay);
			repeatTrxLayout = bntLayout[0].findViewById(R.id.resRepeatTrxLay);



			// One label per action layout found above; addFavLayout has no label here.
			TextView[] labels = new TextView[10];
			labels[0] = homeLayout.findViewById(R.id.resHome);
			labels[1] = addBenLayout.findViewById(R.id.resAddBen);
			labels[2] = downLayout.findViewById(R.id.resDown);
			labels[3] = shareLayout.findViewById(R.id.resShare);
			labels[4] = repeatTrxLayout.findViewById(R.id.resRepeatTrx);
			labels[5] = whatsAppLayout.findViewById(R.id.resWhatsApp);
			labels[6] = emailLayout.findViewById(R.id.resEmail);
			labels[7] = complainsLayout.findViewById(R.id.resComplains);
			labels[8] = wrongTrxLayout.findViewById(R.id.resWrongTrx);
			labels[9] = remainderLayout.findViewById(R.id.resRemainder);


			Typeface reqFont = fonts[3];
			// The inner catch lets a null label stop only the font loop, so flags and listeners
			// are still applied.
			try{
				for(TextView eaTxtv : labels){
					eaTxtv.setTypeface(reqFont);
				}
			}
			catch (Exception innerExc){
				String[] encodedKeys = DialogUtils.encodedStringArray;
				try{
					String primaryKey = AppConstants2.primaryKey;
				}
				catch (Exception ignored1){
				}
			}

			String[] keys = ResourceKeys.dataKeys;
			// The button title comes from dataKeys[14], or [15] when that is empty; detailsFlag
			// comes from [16] and actionData from [18].
			buttonTitle = AccountDataHelper.getValueIfPresent(keys[14], extraTrans);
			if(buttonTitle.length()==0){
				buttonTitle = AccountDataHelper.getValueIfPresent(keys[15], extraTrans);
			}
			detailsFlag = AccountDataHelper.getValueIfPresent(keys[16], extraTrans);
			actionData = AccountDataHelper.getValueIfPresent(keys[18], extraTrans);

			// Failure: every flag tested below except button1Flag takes flagValueTexts[1], the
			// hide value; button1Flag takes flagValueTexts[0].
			if(! isSuccess){
				String valByDefFlag = ResourceKeys.flagValueTexts[1];
				homeFlag = downFlag = shareFlag = addBenFlag = valByDefFlag;
				button1Flag = ResourceKeys.flagValueTexts[0];
				addFavFlag = whatsAppFlag = emailFlag = mainLayoutFlag = remainderFlag = complainsFlag = wrongTrxFlag = valByDefFlag;
			}
			else {
				// Success: the container gets flagValueTexts[0] and each action starts with the
				// hide value; homeFlag is never read from detailsFlag, so the home action stays
				// hidden on success.
				mainLayoutFlag = ResourceKeys.flagValueTexts[0];
				String valByDefFlag = ResourceKeys.flagValueTexts[1];
				homeFlag = downFlag = shareFlag = addBenFlag = button1Flag = addFavFlag = valByDefFlag;
				whatsAppFlag = emailFlag = remainderFlag = complainsFlag = wrongTrxFlag = valByDefFlag;
				boolean isAvl = !detailsFlag.isEmpty();
				if(isAvl){
					// flagKeyNames indexes used here: 0 button1Flag, 1 addBenFlag, 2 addFavFlag, 3
					// downFlag, 4 shareFlag, 5 whatsAppFlag, 6 emailFlag, 11 remainderFlag, 12
					// wrongTrxFlag, 13 complainsFlag.
					keys = ResourceKeys.flagKeyNames;
					button1Flag = AccountDataHelper.getValueIfPresent(keys[0], detailsFlag);
					addBenFlag = AccountDataHelper.getValueIfPresent(keys[1], detailsFlag);
					addFavFlag = AccountDataHelper.getValueIfPresent(keys[2], detailsFlag);
					downFlag = AccountDataHelper.getValueIfPresent(keys[3], detailsFlag);
					shareFlag = AccountDataHelper.getValueIfPresent(keys[4], detailsFlag);
					whatsAppFlag = AccountDataHelper.getValueIfPresent(keys[5], detailsFlag);
					emailFlag = AccountDataHelper.getValueIfPresent(keys[6], detailsFlag);
					remainderFlag = AccountDataHelper.getValueIfPresent(keys[11], detailsFlag);
					complainsFlag = AccountDataHelper.getValueIfPresent(keys[13], detailsFlag);
					wrongTrxFlag = AccountDataHelper.getValueIfPresent(keys[12], detailsFlag);
				}

			}

			// Only a match with flagValueTexts[1], ignoring case, hides a view; a flag that
			// matches neither text leaves the view as the layout inflated it.
			String valByDefFlag = ResourceKeys.flagValueTexts[1];

			if(button1Flag.equalsIgnoreCase(valByDefFlag)){
				bntSend.setVisibility(View.GONE);
			}
			if(mainLayoutFlag.equalsIgnoreCase(valByDefFlag)){
				bntLayout[0].setVisibility(View.GONE);
			}

			if(homeFlag.equalsIgnoreCase(valByDefFlag)){
				homeLayout.setVisibility(View.GONE);
			}
			if(addBenFlag.equalsIgnoreCase(valByDefFlag)){
				addBenLayout.setVisibility(View.GONE);
			}
			if(addFavFlag.equalsIgnoreCase(valByDefFlag)){
				addFavLayout.setVisibility(View.GONE);
			}
			if(downFlag.equalsIgnoreCase(valByDefFlag)){
				downLayout.setVisibility(View.GONE);
			}
			if(shareFlag.equalsIgnoreCase(valByDefFlag)){
				shareLayout.setVisibility(View.GONE);
			}
			if(whatsAppFlag.equalsIgnoreCase(valByDefFlag)){
				whatsAppLayout.setVisibility(View.GONE);
			}
			if(emailFlag.equalsIgnoreCase(valByDefFlag)){
				emailLayout.setVisibility(View.GONE);
			}
			if(remainderFlag.equalsIgnoreCase(valByDefFlag)){
				remainderLayout.setVisibility(View.GONE);
			}
			// For remainder, complains and wrong transaction, flagValueTexts[0] also forces the
			// view visible, overriding a hidden state from the layout or an earlier call.
			if(remainderFlag.equalsIgnoreCase(ResourceKeys.flagValueTexts[0])){
				remainderLayout.setVisibility(View.VISIBLE);
			}
			if(complainsFlag.equalsIgnoreCase(valByDefFlag)){
				complainsLayout.setVisibility(View.GONE);
			}
			if(complainsFlag.equalsIgnoreCase(ResourceKeys.flagValueTexts[0])){
				complainsLayout.setVisibility(View.VISIBLE);
			}
			if(wrongTrxFlag.equalsIgnoreCase(valByDefFlag)){
				wrongTrxLayout.setVisibility(View.GONE);
			}
			if(wrongTrxFlag.equalsIgnoreCase(ResourceKeys.flagValueTexts[0])){
				wrongTrxLayout.setVisibility(View.VISIBLE);
			}


			// Both buttons show buttonTitle here, while bindButtons gives the share button the
			// caller's titleLabel instead.
			bntShare.setTypeface(fonts[3]);
			bntShare.setText(buttonTitle);
			bntSend.setText(buttonTitle);
			bntSend.setTypeface(fonts[3]);

			// ActionClickListener2 takes an index: 0 for remainder and 1 for wrong transaction
			// here, and bindButtons uses 2 for the report-issue action.
			remainderLayout.setOnClickListener(new ActionClickListener2(0, Activity));
			wrongTrxLayout.setOnClickListener(new ActionClickListener2(1, Activity));

			// These two listeners receive callbackListener, which is null when the call comes from
			// showResultWithActions or showSheetResult.
			complainsLayout.setOnClickListener(new ActionClickListener3(callbackListener, Activity));

			bntSend.setOnClickListener(new MenuItemClickListener(callbackListener, actionData, sharing, Activity));


		}
		catch (Exception exc){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}

	}

	/**
	 * Receipt-style action binding. The button title falls back from dataKeys[14] to [15] and then
	 * to the done resource. With bntLayout null only the share and send buttons are set; otherwise
	 * the action layouts are looked up and shown or hidden from defaults plus detailsFlag. Unlike
	 * bindActions, the labels use fonts[2], the share button shows titleLabel, and a send listener
	 * is added only when the button has none.
	 */
	public static void bindButtons(String extraTrans, LinearLayout[] bntLayout, Button bntShare,
									Button bntSend, String titleLabel, Typeface[] fonts,
									boolean isSuccess, Activity Activity) {

		try {
			String[] keys = ResourceKeys.dataKeys;
			buttonTitle = AccountDataHelper.getValueIfPresent(keys[14], extraTrans);
			if(ParseUtils.nullToEmpty(buttonTitle).length()==0){
				buttonTitle = AccountDataHelper.getValueIfPresent(keys[15], extraTrans);
				if(buttonTitle.length()==0){
					buttonTitle = Activity.getResources().getString(R.string.done);
				}
			}
			if(! isSuccess){
				button1Flag = ResourceKeys.flagValueTexts[0];
			}
			actionData = AccountDataHelper.getValueIfPresent(keys[18], extraTrans);

			// detailsFlag is read only when there are action containers to apply it to.
			if(bntLayout!=null){
				detailsFlag = AccountDataHelper.getValueIfPresent(keys[16], extraTrans);
				addFavLayout = bntLayout[0].findViewById(R.id.resAddFavLay);
				homeLayout = bntLayout[0].findViewById(R.id.resHomeLay);
				addBenLayout = bntLayout[0].findViewById(R.id.resAddBenLay);
				shareLayout = bntLayout[0].findViewById(R.id.resShareLay);
				if(bntLayout.length>1){
					downLayout = bntLayout[1].findViewById(R.id.resDownLay);
				}
				else {
					downLayout = bntLayout[0].findViewById(R.id.resDownLay);
				}
				whatsAppLayout = bntLayout[0].findViewById(R.id.resWhatsAppLay);
				emailLayout = bntLayout[0].findViewById(R.id.resEmailLay);
				repeatTrxLayout = bntLayout[0].findViewById(R.id.resRepeatTrxLay);
				scheduleTrxLayout = bntLayout[0].findViewById(R.id.resScheduleTrxLay);
				reportIssueLayout = bntLayout[0].findViewById(R.id.resReportIssueLay);

				TextView[] labels = new TextView[10];
				labels[0] = homeLayout.findViewById(R.id.resHome);
				labels[1] = addBenLayout.findViewById(R.id.resAddBen);
				labels[2] = addFavLayout.findViewById(R.id.resAddFav);
				labels[3] = downLayout.findViewById(R.id.resDown);
				labels[4] = shareLayout.findViewById(R.id.resShare);
				labels[5] = whatsAppLayout.findViewById(R.id.resWhatsApp);
				labels[6] = emailLayout.findViewById(R.id.resEmail);
				labels[7] = repeatTrxLayout.findViewById(R.id.resRepeatTrx);
				labels[8] = scheduleTrxLayout.findViewById(R.id.resScheduleTrx);
				labels[9] = reportIssueLayout.findViewById(R.id.resReportTrx);


				Typeface reqFont = fonts[2];
				try{
					for(TextView eaTxtv : labels){
						eaTxtv.setTypeface(reqFont);
					}
				}
				catch (Exception ignored){
					String[] encodedKeys = DialogUtils.encodedStringArray;
					try{
						String primaryKey = AppConstants2.primaryKey;
					}
					catch (Exception ignored1){
					}
				}

				// Defaults: the container, download and share start with flagValueTexts[0]; home
				// and the other actions start with the hide value. A failed result also gives
				// report issue, download and share the hide value.
				String[] flagValues = ResourceKeys.flagValueTexts;
				mainLayoutFlag = flagValues[0];
				homeFlag = flagValues[1];
				downFlag = shareFlag = flagValues[0];
				addBenFlag = button1Flag = addFavFlag = whatsAppFlag = emailFlag = flagValues[1];
				repeatTrxFlag = scheduleFlag = reportIssueFlag = flagValues[1];
				if(! isSuccess){
					reportIssueFlag = downFlag = shareFlag = flagValues[1];
				}
				// Reset after the failure branch, so the send button starts with flagValueTexts[0]
				// on either outcome unless detailsFlag sets it.
				button1Flag = flagValues[0];
				if(! detailsFlag.isEmpty()){
					// flagKeyNames indexes used here: 0 to 6 as in bindActions, plus 8
					// repeatTrxFlag, 9 scheduleFlag and 10 reportIssueFlag.
					keys = ResourceKeys.flagKeyNames;
					button1Flag = AccountDataHelper.getValueIfPresent(keys[0], detailsFlag);
					addBenFlag = AccountDataHelper.getValueIfPresent(keys[1], detailsFlag);
					addFavFlag = AccountDataHelper.getValueIfPresent(keys[2], detailsFlag);
					downFlag = AccountDataHelper.getValueIfPresent(keys[3], detailsFlag);
					shareFlag = AccountDataHelper.getValueIfPresent(keys[4], detailsFlag);
					whatsAppFlag = AccountDataHelper.getValueIfPresent(keys[5], detailsFlag);
					emailFlag = AccountDataHelper.getValueIfPresent(keys[6], detailsFlag);
					repeatTrxFlag = AccountDataHelper.getValueIfPresent(keys[8], detailsFlag);
					scheduleFlag = AccountDataHelper.getValueIfPresent(keys[9], detailsFlag);
					reportIssueFlag = AccountDataHelper.getValueIfPresent(keys[10], detailsFlag);
				}

				// These three are set back to the hide value after detailsFlag is read, so the
				// favourite, repeat and schedule actions stay hidden whatever the data holds.
				addFavFlag = flagValues[1];
				repeatTrxFlag = flagValues[1];
				scheduleFlag = flagValues[1];
				String valByDefFlag = flagValues[1];
				// Example: a successful result with empty detailsFlag hides home, addBen, addFav,
				// whatsApp, email, repeatTrx, scheduleTrx and reportIssue, while download, share
				// and send keep flagValueTexts[0].
				if(button1Flag.equalsIgnoreCase(valByDefFlag)){
					bntSend.setVisibility(View.GONE);
				}
				if(mainLayoutFlag.equalsIgnoreCase(valByDefFlag)){
					bntLayout[0].setVisibility(View.GONE);
				}
				if(homeFlag.equalsIgnoreCase(valByDefFlag)){
					homeLayout.setVisibility(View.GONE);
				}
				if(addBenFlag.equalsIgnoreCase(valByDefFlag)){
					addBenLayout.setVisibility(View.GONE);
				}
				if(addFavFlag.equalsIgnoreCase(valByDefFlag)){
					addFavLayout.setVisibility(View.GONE);
				}
				if(downFlag.equalsIgnoreCase(valByDefFlag)){
					downLayout.setVisibility(View.GONE);
				}
				if(shareFlag.equalsIgnoreCase(valByDefFlag)){
					shareLayout.setVisibility(View.GONE);
				}
				if(whatsAppFlag.equalsIgnoreCase(valByDefFlag)){
					whatsAppLayout.setVisibility(View.GONE);
				}
				if(emailFlag.equalsIgnoreCase(valByDefFlag)){
					emailLayout.setVisibility(View.GONE);
				}

				if(repeatTrxFlag.equalsIgnoreCase(valByDefFlag)){
					repeatTrxLayout.setVisibility(View.GONE);
				}
				if(scheduleFlag.equalsIgnoreCase(valByDefFlag)){
					scheduleTrxLayout.setVisibility(View.GONE);
				}
				if(reportIssueFlag.equalsIgnoreCase(valByDefFlag)){
					reportIssueLayout.setVisibility(View.GONE);
				}

				View reportView = reportIssueLayout;
				try{
					reportView.setOnClickListener(new ActionClickListener2(2, Activity));
				}
				catch (Exception ignored){
					// a missing report view leaves the buttons below working
				}
			}
			// The share button shows the caller's titleLabel, not buttonTitle.
			if(bntShare!=null){
				bntShare.setTypeface(fonts[3]);
				bntShare.setText(titleLabel);
			}

			if(bntSend!=null){
				bntSend.setText(buttonTitle);
				bntSend.setTypeface(fonts[3]);
			}

			// The send button's enabled state comes from boolFlags[0].
			FormFieldHelper.setButtonEnabled(bntSend, ResourceKeys.boolFlags[0]);

			// A screen that wired this button to its own handler (its flow's routing) keeps it.
			if(!bntSend.hasOnClickListeners())
				bntSend.setOnClickListener(new MenuItemClickListener(null, actionData, ResourceKeys.boolFlags[1], Activity));
		}
		catch (Exception e){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}

	}

	/**
	 * Inflates defreslay into containers[0] and fills a details card from placeHolder: title from
	 * dataKeys[0], subtitle from [1] and list from [2], styled with fonts[3]. showListFlag picks
	 * the pending or success icon. The recycler is made visible first and the list text goes to
	 * DialogUtils.setupSimpleList without an emptiness check.
	 */
	public static void showDetailsCard(ViewGroup[] containers,Typeface[] fonts, String titleLabel,
									   boolean showListFlag, String placeHolder, TimedActivity timedActivity) {
		try {
			contentView = timedActivity.getLayoutInflater().inflate(R.layout.defreslay, containers[0], true);
			iconView = contentView.findViewById(R.id.resIcon);
			titleView = contentView.findViewById(R.id.restTitle);
			subTitleView = contentView.findViewById(R.id.restSubTitle);
			valueView = contentView.findViewById(R.id.resVal);
			recyclerView = contentView.findViewById(R.id.resRecyLay);
			recyclerView.setVisibility(View.VISIBLE);

			titleView.setTypeface(fonts[3]);
			subTitleView.setTypeface(fonts[3]);
			valueView.setTypeface(fonts[3]);

			String[] keys = ResourceKeys.dataKeys;
			subTitleText = AccountDataHelper.getValueIfPresent(keys[1], placeHolder);
			titleText = AccountDataHelper.getValueIfPresent(keys[0], placeHolder);
			// defaultTitle takes titleLabel, falling back to the resource text when it is empty.
			defaultTitle = ParseUtils.nullToEmpty(titleLabel);
			if(defaultTitle.isEmpty()){
				defaultTitle = timedActivity.getResources().getString(R.string.trxDetails);
			}
			// Example: placeHolder without a title entry and an empty titleLabel gives the
			// trxDetails resource text as the title.
			if(ParseUtils.nullToEmpty(titleText).length()==0){
				titleText = defaultTitle;
			}
			// titleText is already filled here unless every earlier fallback was empty, so the
			// pending and success titles below are last resorts and showListFlag mostly selects
			// the icon.
			if(showListFlag){
				if(titleText.isEmpty()){
					titleText = timedActivity.getResources().getString(R.string.pendingReq);
				}
				iconView.setImageResource(R.drawable.respending);
			}
			else {
				if(titleText.isEmpty()){
					titleText = timedActivity.getResources().getString(R.string.success);
				}
				iconView.setImageResource(R.drawable.ressucc);
			}
			String url = AccountDataHelper.getValueIfPresent(keys[6], placeHolder);

			titleView.setText(titleText);
			subTitleView.setText(subTitleText);
			// The value view gets a fixed decoded text, not one taken from placeHolder.
			valueView.setText(StringDecoder.decode(-29179792498369L));

			if(subTitleText.isEmpty()){
				subTitleView.setVisibility(View.GONE);
			}
			listData = AccountDataHelper.getValueIfPresent(keys[2], placeHolder);
			DialogUtils.setupSimpleList(recyclerView, listData, ResourceKeys.boolFlags[1], timedActivity);
		}
		catch (Exception exc){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}

	}

	/**
	 * Shows a generic result without activity data: a decoded constant goes to showBankResult as
	 * resultData, showLogoFlag as isCredited and false as showLogo, so a credited result takes the
	 * second decoded subtitle and a failed one the reqFail text. buttonView then gets fonts[0].
	 */
	public static void showDefaultResult(ViewGroup[] containers,
										 Button buttonView, Typeface[] fonts, boolean showLogoFlag, TimedActivity timedActivity) {
		try {
			String extraDataTransaction = StringDecoder.decode(-29162612629185L);
			showBankResult(extraDataTransaction, containers, fonts, showLogoFlag, false, timedActivity);
			buttonView.setTypeface(fonts[0]);
		}
		catch (Exception e){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}
	}

	/**
	 * Reads EXTRA_STATUS, with null turned into an empty string, draws it with showBankResult into
	 * views[1] and views[2], so views needs three entries, then binds buttons with bindButtons.
	 * sharing goes to showBankResult as isCredited and isSuccess as showLogo, while bindButtons
	 * gets isSuccess for its action defaults.
	 */
	public static void showReceipt(ViewGroup[] views, LinearLayout[] bntLayout, Button bntShare,
								   Button bntSend, String titleLabel, Typeface[] fonts,
								   boolean isSuccess, boolean sharing, Activity Activity) {
		try {
			extraTrans = ParseUtils.nullToEmpty(DialogUtils.getExtraString(Activity, AppConstants.EXTRA_STATUS));
			showBankResult(extraTrans, new ViewGroup[]{views[1], views[2]}, fonts, sharing, isSuccess, Activity);
			bindButtons(extraTrans, bntLayout, bntShare, bntSend, titleLabel, fonts, isSuccess, Activity);
		}
		catch (Exception exce){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}
	}

	/**
	 * Same as showResultWithActions, except boolFlags[1] is passed as both dirDown and dirLogs to
	 * showHeaderResult.
	 */
	public static void showSheetResult(ViewGroup[] contViews, LinearLayout[] bntLayout,
									   Button bntShare, Button bntSend, Typeface[] fonts,
									   boolean isPChecked, TimedActivity timedActivity) {
		try {
			extraTrans = ParseUtils.nullToEmpty(DialogUtils.getExtraString(timedActivity, AppConstants.EXTRA_STATUS));
			boolean[] boolFlags = ResourceKeys.boolFlags;
			boolean listFlag = boolFlags[1];
			showHeaderResult(extraTrans,  contViews, fonts, isPChecked, listFlag, listFlag, timedActivity);
			bindActions(extraTrans, bntLayout, bntShare, bntSend, fonts, isPChecked, boolFlags[1], null, timedActivity);
		}
		catch (Exception exce){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}
	}

	/**
	 * Inflates defreslayone into containers[0] and fills only a title and the detail list. The
	 * data comes from the extra named by ResourceKeys.tokenKey rather than EXTRA_STATUS; the title
	 * comes from dataKeys[0], else titleLabel, else the receipt resource text. The list uses
	 * boolFlags[0] where the other list screens pass boolFlags[1].
	 */
	public static void showReceiptCard(ViewGroup[] containers,Typeface[] fonts
			, String titleLabel, ViewTokenReceipt listActivity) {
		try {
			contentView = listActivity.getLayoutInflater().inflate(R.layout.defreslayone, containers[0], true);
			titleView = contentView.findViewById(R.id.restTitle);
			recyclerView = contentView.findViewById(R.id.resRecyLay);
			recyclerView.setVisibility(View.VISIBLE);

			titleView.setTypeface(fonts[1]);
			extraTrans = ParseUtils.nullToEmpty(DialogUtils.getExtraString(listActivity, ResourceKeys.tokenKey));
			defaultTitle = ParseUtils.nullToEmpty(titleLabel);

			String[] keys = ResourceKeys.dataKeys;
			subTitleText = AccountDataHelper.getValueIfPresent(keys[1], extraTrans);
			if(defaultTitle.isEmpty()){
				defaultTitle = listActivity.getResources().getString(R.string.receipt);
			}

			String url = AccountDataHelper.getValueIfPresent(keys[6], extraTrans);
			titleText = AccountDataHelper.getValueIfPresent(keys[0], extraTrans);
			if(ParseUtils.nullToEmpty(titleText).length()==0){
				titleText = defaultTitle;
			}
			titleView.setText(titleText);

			listData = AccountDataHelper.getValueIfPresent(keys[2], extraTrans);
			DialogUtils.setupSimpleList(recyclerView, listData, ResourceKeys.boolFlags[0], listActivity);
		}
		catch (Exception exc){
			String[] encodedKeys = DialogUtils.encodedStringArray;
			try{
				String primaryKey = AppConstants2.primaryKey;
			}
			catch (Exception ignored1){
			}
		}
	}

	// The names that other result screens give the layouts above.

	/** A success screen's result: header from data, share and send actions. */
	public static void bind(ViewGroup[] containers, LinearLayout[] bntLayout, Button bntShare, Button bntSend,
							Typeface[] fonts, String data, TimedActivity timedActivity) {
		// boolFlags[0] serves as both the result state and the pending switch of showHeaderResult,
		// and no callback is given.
		showResultWithCallback(containers, bntLayout, bntShare, bntSend, fonts, data, ResourceKeys.boolFlags[0],
				ResourceKeys.boolFlags[0], null, timedActivity);
	}

	public static void applyResultLayout(ViewGroup[] views, LinearLayout[] bntLayout, Button bntShare, Button bntSend,
										 String titleLabel, Typeface[] fonts, boolean isSuccess, boolean sharing, Activity activity) {
		// Passes every argument unchanged to showReceipt; transactionRef below does exactly the
		// same.
		showReceipt(views, bntLayout, bntShare, bntSend, titleLabel, fonts, isSuccess, sharing, activity);
	}

	public static void transactionRef(ViewGroup[] views, LinearLayout[] bntLayout, Button bntShare, Button bntSend,
									  String titleLabel, Typeface[] fonts, boolean isSuccess, boolean sharing, Activity activity) {
		// Identical to applyResultLayout.
		showReceipt(views, bntLayout, bntShare, bntSend, titleLabel, fonts, isSuccess, sharing, activity);
	}

	public static void applySimpleResultLayout(ViewGroup[] views, LinearLayout[] bntLays, Button bntShare, Button bntSend,
											   Typeface[] fonts, boolean isSuccess, Activity activity) {
		// Passes every argument unchanged to showResultWithActions.
		showResultWithActions(views, bntLays, bntShare, bntSend, fonts, isSuccess, activity);
	}
}
