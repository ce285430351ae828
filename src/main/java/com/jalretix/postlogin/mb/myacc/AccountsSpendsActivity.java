/*
 * Shows the spending of one account over a chosen number of days as a total, a pie chart of
 * category slices and a list. onCreate fills the day dropdown from an intent extra and the account
 * field from a stored value, preselects the first entry of each and calls submit at once; when
 * mode matches ResourceKeys.modes[0] it also draws from intent extras. submit maps the two
 * displayed choices to request values and runs a NetworkTask with this activity as callback.
 * accept sorts the reply into error, update, logout, message or success cases, replacing the lists
 * and redrawing on success. The accept button and each day selection call submit again.
 */
package com.jalretix.postlogin.mb.myacc;

import app.core.AccountDataHelper;
import app.core.ActionListener;
import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.AccountItem;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TransactionReceipt;
import app.core.TimedActivity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class AccountsSpendsActivity extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener {

	public String title = StringDecoder.decode(-237154993872577L), accountNumber,
			dateFormat, accountId, days;
	public ImageView backButton;
	public TextView headerTitle, accountLabel, calendarText, categoryTitle, categoryValue, expenseTitle, expenseAmount;
	public LinearLayout categoryLayout;
	public Button acceptButton;
	public MaterialAutoCompleteTextView accountSpinner;
	public MaterialAutoCompleteTextView daysSpinner;
	/**
	 * This field is static, so it holds the task most recently started by any instance. accept()
	 * dismisses the progress dialog of the task this instance started.
	 */
	public static NetworkTask requestTask;
	/**
	 * The task this instance started most recently; accept dismisses its dialog and onDestroy
	 * compares it with the shared requestTask.
	 */
	private NetworkTask ownTask;
	public Typeface mainTypeface, lightTypeface, boldTypeface;
	/**
	 * Builds the base request object for a service code in submit, to which the two lookup results
	 * are added.
	 */
	public final RemoteMessageData helper = new RemoteMessageData();
	public JsonObject requestParams;
	public BracketedList spendsList;
	public BracketedList categoryItems;
	/**
	 * Set once at construction, so the mode check in onCreate takes the same branch for every
	 * instance.
	 */
	public final String mode;
	public String amount, expenseLabel, currency, categoryName, startDate, dateRange, sliceValue, sliceColor;
	public JsonObject currentRecord;
	public RecyclerView categoryList;
	public PieChart pieChart;
	public final JsonParser recordStore;
	/**
	 * Holds AccountItem entries built in onCreate from the string in accountId; the first entry's
	 * name is the initial day choice.
	 */
	public ArrayList dayOptions = null;
	public ConfigLoader accountDetails;

	public AccountsSpendsActivity() {
		StringDecoder.decode(-237159288839873L);
		StringDecoder.decode(-237163583807169L);
		currentRecord = new JsonObject();
		spendsList = new BracketedList();
		categoryItems = new BracketedList();
		recordStore = new JsonParser(5, (byte) 0);
		mode = StringDecoder.decode(-237167878774465L);
		StringDecoder.decode(-237172173741761L);
		amount = StringDecoder.decode(-237176468709057L);
		expenseLabel = StringDecoder.decode(-237180763676353L);
		currency = StringDecoder.decode(-237185058643649L);
		categoryName = StringDecoder.decode(-237189353610945L);
		StringDecoder.decode(-237193648578241L);
		StringDecoder.decode(-237197943545537L);
		dateFormat = StringDecoder.decode(-237202238512833L);
		accountId = StringDecoder.decode(-237206533480129L);
		days = StringDecoder.decode(-237210828447425L);
		dateRange = StringDecoder.decode(-237215123414721L);
		accountNumber = StringDecoder.decode(-237219418382017L);
		startDate = StringDecoder.decode(-237223713349313L);
		dayOptions = null;
		sliceValue = StringDecoder.decode(-237228008316609L);
		StringDecoder.decode(-237232303283905L);
		sliceColor = StringDecoder.decode(-237236598251201L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expensemanagerlay);
		try {
			backButton = (ImageView) findViewById(R.id.hdrBack);
			headerTitle = (TextView) findViewById(R.id.hdrTitle);
			accountLabel = (TextView) findViewById(R.id.tvaccount);
			accountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComAccNumsSpin);
			calendarText = (TextView) findViewById(R.id.calendertext);
			acceptButton = (Button) findViewById(R.id.acceptBtn);
			categoryTitle = (TextView) findViewById(R.id.categorytitle);
			categoryLayout = (LinearLayout) findViewById(R.id.categoryLay);
			RelativeLayout footer = (RelativeLayout) findViewById(R.id.ftrLay);
			categoryValue = (TextView) findViewById(R.id.categoryvalue);
			categoryList = (RecyclerView) findViewById(R.id.categorylist);
			pieChart = (PieChart) findViewById(R.id.pieChartView);
			daysSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComNoOfdaysSpin);
			expenseTitle = (TextView) findViewById(R.id.tvtvexpenseTitle);
			expenseAmount = (TextView) findViewById(R.id.tvexpenseAmt);
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.autoComAccNumsSpin).setOnClickListener(this);
			findViewById(R.id.calendertext).setOnClickListener(this);
			findViewById(R.id.acceptBtn).setOnClickListener(this);
		} catch (Exception e4) {
			String primaryKey = AppConstants2.primaryKey;
		}
		final JsonParser cache = recordStore;
		try {
			String[] keys = ResourceKeys.fontNames;
			mainTypeface = DialogUtils.loadTypeface(this, keys[1]);
			lightTypeface = DialogUtils.loadTypeface(this, keys[2]);
			boldTypeface = DialogUtils.loadTypeface(this, keys[7]);
			DialogUtils.loadTypeface(this, keys[6]);
			backButton.setVisibility(View.VISIBLE);
			title = ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraTitle));
			// accountId holds the raw day options extra; it feeds both the dropdown items below
			// and the dateRange lookup in submit.
			accountId = ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraDayOptions));
			if (ParseUtils.orEmpty(title).length() == 0) {
				title = getResources().getString(R.string.spendstitle);
			}
			accountSpinner.setTypeface(lightTypeface);
			headerTitle.setTypeface(mainTypeface);
			headerTitle.setText(title);
			acceptButton.setTypeface(boldTypeface);
			categoryTitle.setTypeface(mainTypeface);
			categoryValue.setTypeface(mainTypeface);
			calendarText.setTypeface(mainTypeface);
			calendarText.setText(DateUtils.formatNow(ResourceKeys.dateFormats[8]));
			accountLabel.setTypeface(lightTypeface);
			expenseAmount.setTypeface(mainTypeface);
			expenseTitle.setTypeface(lightTypeface);
			daysSpinner.setTypeface(lightTypeface);
			dayOptions = AccountDataHelper.buildItems(accountId, ResourceKeys.flags[1], ResourceKeys.flags[1], new String[]{ResourceKeys.itemKeys[1], ResourceKeys.itemKeys[7], StringDecoder.decode(-237240893218497L), StringDecoder.decode(-237245188185793L)});
			DropdownHelper.setupListDropdown(daysSpinner, dayOptions, new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.flags[0], ResourceKeys.dropdownModes[19], this, this);
			// An empty option list makes get(0) throw, which skips the rest of this block,
			// including the first submit; registerAction below still runs.
			daysSpinner.setText(((AccountItem) dayOptions.get(0)).name, false);
			// dateFormat holds the stored account list string, the source for both the account
			// field and the startDate lookup in submit.
			dateFormat = ParseUtils.orEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.prefAccounts));
			ArrayList<TransactionReceipt> list = DropdownHelper.loadAccountList(dateFormat);
			// The first stored account is preselected; an empty list throws here, as the day
			// options do above.
			accountSpinner.setText(list.get(0).code);
			// Sends the first request with the preselected values before the mode branch below.
			submit(StringTables.serviceCodes[0]);
			if (mode.equalsIgnoreCase(ResourceKeys.modes[0])) {
				// Lists, amount, currency and category name come from the intent here; a later
				// successful reply in accept replaces the lists, amount and currency.
				spendsList = (BracketedList) cache.parse(ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraSpendsList)));
				categoryItems = (BracketedList) cache.parse(ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraCategoryList)));
				amount = ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraAmount));
				currency = ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.currencyKey));
				categoryName = ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraCategoryName));
				pieChart.setVisibility(View.VISIBLE);
				categoryLayout.setVisibility(View.VISIBLE);
				categoryTitle.setText(categoryName);
				categoryValue.setText(currency + StringDecoder.decode(-237249483153089L) + amount);
				try {
					populatePieChart();
				} catch (Exception e) {
					String primaryKey = AppConstants2.primaryKey;
				}
				populateCategoryList();
			} else {
				pieChart.setVisibility(View.GONE);
				categoryLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			String primaryKey = AppConstants2.primaryKey;
		}
		ActivityHelper.registerAction(this, new ActionRunnable(1, this));
	}

	public final void submit(String serviceCode) {
		try {
			// Reads the displayed texts, not stored indexes, so the values sent follow whatever
			// the two fields show at call time.
			accountNumber = accountSpinner.getText().toString();
			days = daysSpinner.getText().toString();
			// Each lookup searches a stored string for the entry matching the displayed text: the
			// account list for startDate and the day options for dateRange.
			startDate = AccountDataHelper.lookupValue(dateFormat, accountNumber, ResourceKeys.accountValueKey, ResourceKeys.accountLabelKey);
			dateRange = AccountDataHelper.lookupValue(accountId, days, ResourceKeys.itemKeys[7], ResourceKeys.itemKeys[1]);
			requestParams = helper.fetchSync(this, serviceCode);
			requestParams.put(StringTables2.requestKeys[1], startDate);
			requestParams.put(StringTables2.requestKeys[32], dateRange);
			// No task is created when the network is unusable, so ownTask keeps the previous task,
			// or stays null before the first send.
			if (DialogUtils.isNetworkUsable(this)) {
				requestTask = new NetworkTask(1);
				requestTask.activity = this;
				requestTask.callback = this;
				// Recorded before execute so accept finds this task's dialog even after another
				// instance replaces the static requestTask.
				ownTask = requestTask;
				requestTask.execute(JsonObject.toJson(requestParams));
			} else {
				DialogUtils.showNetworkError(this);
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
	}

	@Override
	public final void accept(String response) {
		try {
			// The dialog is dismissed first; if ownTask is null this throws and the catch below
			// shows the server error dialog.
			ownTask.progressDialog.dismiss();
			if (ParseUtils.orEmpty(response).isEmpty() || ParseUtils.orEmpty(response).length() == 0) {
				DialogUtils.showServerErrorDialog(this);
				return;
			}
			// A reply equal to this fixed marker is treated as a timeout and is not parsed.
			if (response.equalsIgnoreCase(StringDecoder.decode(-237335382499009L))) {
				DialogUtils.showTimeoutError(this);
			} else {
				accountDetails = new ConfigLoader(this, response);
				// The checks run in order and the first match wins: empty primary and tertiary
				// values mean a server error, a tertiary update code opens the update flow with
				// the primary text, and an empty default or any secondary value shows the logout
				// dialog for a session expired code or else the primary text as a message.
				if (ParseUtils.orEmpty(accountDetails.getPrimaryValue()).length() == 0 && ParseUtils.orEmpty(accountDetails.getTertiaryValue()).length() == 0) {
					DialogUtils.showServerErrorDialog(this);
				} else if (accountDetails.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateRequired)) {
					DialogUtils.launchApplicationUpdate(this, accountDetails.getPrimaryValue());
				} else if (accountDetails.getDefaultValue().length() == 0 || accountDetails.getSecondaryValue().length() != 0) {
					if (accountDetails.getSecondaryValue().equalsIgnoreCase(ResponseCodes.sessionExpired)) {
						DialogUtils.showLogoutDialog(this, accountDetails.getPrimaryValue());
					} else {
						DialogUtils.showSuccessDialog(this, accountDetails.getPrimaryValue());
					}
				} else if (accountDetails.getPreferredValue().length() == 0) {
					DialogUtils.showServerErrorDialog(this);
				} else if (accountDetails.getDefaultValue().equals(ResponseCodes.success)) {
					// The old list objects are emptied before the fields are pointed at the lists
					// read from the reply.
					this.spendsList.clear();
					this.categoryItems.clear();
					this.spendsList = accountDetails.getItems(ResourceKeys.spendsListKey);
					this.categoryItems = accountDetails.getItems(ResourceKeys.categoryListKey);
					amount = accountDetails.findValue(ResourceKeys.amountKey);
					expenseLabel = accountDetails.findValue(ResourceKeys.expenseTitleKey);
					currency = accountDetails.findValue(ResourceKeys.currencyKey);
					expenseTitle.setText(expenseLabel);
					// Shown as currency, a fixed separator, then amount, all taken from this
					// reply.
					expenseAmount.setText(currency + StringDecoder.decode(-237374037204673L) + amount);
					// When the new spends list is empty, the chart and category list are hidden.
					if (DialogUtils.isNonEmpty(this.spendsList)) {
						try {
							populatePieChart();
						} catch (Exception e2) {
							String primaryKey = AppConstants2.primaryKey;
						}
						populateCategoryList();
					} else {
						categoryList.setVisibility(View.GONE);
						pieChart.setVisibility(View.GONE);
						categoryLayout.setVisibility(View.GONE);
					}
				} else {
					categoryList.setVisibility(View.GONE);
					pieChart.setVisibility(View.GONE);
					categoryLayout.setVisibility(View.GONE);
					DialogUtils.showSuccessDialog(this, accountDetails.getPreferredValue());
				}
			}
		} catch (Exception e) {
			// Any exception while handling the reply, including a failed dismiss, ends in the
			// server error dialog.
			String primaryKey = AppConstants2.primaryKey;
			DialogUtils.showServerErrorDialog(this);
			return;
		}
	}

	public final void populateCategoryList() {
		try {
			categoryList.setVisibility(View.VISIBLE);
			// Rows are built from spendsList, not categoryItems, with the adapter and row type
			// picked from the resource tables.
			DialogUtils.setupAdapterForType(categoryList, BracketedList.formatList(spendsList), ResourceKeys.adapterTypes[34], StringTables.rowTypes[1], this);
		} catch (Exception e3) {
			String primaryKey = AppConstants2.primaryKey;
		}
	}

	public final void populatePieChart() {
		try {
			// All three views are shown before any data is read, so they stay visible even if
			// drawing fails below.
			categoryList.setVisibility(View.VISIBLE);
			pieChart.setVisibility(View.VISIBLE);
			categoryLayout.setVisibility(View.VISIBLE);
			ArrayList<PieEntry> entries = new ArrayList();
			ArrayList<Integer> colors = new ArrayList();
			for (int i = 0; i < spendsList.size(); i++) {
				// Each record is parsed from its string form; recordKeys[4] gives the amount and
				// recordKeys[5] the slice colour.
				currentRecord = ParseUtils.parseRecord(spendsList.get(i).toString());
				ParseUtils.asString(currentRecord.get(ResourceKeys.recordKeys[0]));
				float categoryAmount = 0;
				sliceValue = ParseUtils.asString(currentRecord.get(ResourceKeys.recordKeys[4]));
				sliceColor = ParseUtils.asString(currentRecord.get(ResourceKeys.recordKeys[5]));
				String value = sliceValue;
				try {
					// An amount that does not parse stays 0 and is skipped by the check below.
					categoryAmount = Float.parseFloat(value);
				} catch (Exception ignored) {
				}
				// Only positive amounts become slices, and entries and colors grow together, so
				// each colour index matches its slice; for example "250.75" gives a slice of
				// 250.75 labelled 250 plus a fixed suffix, while "0" or "-5" adds nothing.
				if (categoryAmount > 0) {
					entries.add(new PieEntry(categoryAmount, (int) categoryAmount + StringDecoder.decode(-237258073087681L)));
					// Color.parseColor throws IllegalArgumentException for an unparseable colour,
					// which ends the method before setData and leaves the chart's previous data in
					// place.
					colors.add(Color.parseColor(sliceColor));
				}
			}
			PieDataSet dataSet = new PieDataSet(entries, StringDecoder.decode(-237266663022273L));
			dataSet.setColors(colors);
			dataSet.setSliceSpace(0);
			dataSet.setDrawValues(false);
			PieData data = new PieData(dataSet);
			// Values and entry labels are hidden and the legend and description disabled, so the
			// center text with currency and amount is the only text drawn.
			pieChart.setData(data);
			pieChart.setUsePercentValues(false);
			pieChart.setDrawEntryLabels(false);
			pieChart.setDrawHoleEnabled(true);
			// A 60 percent hole with no transparent ring turns the pie into a ring with room for
			// the center text; animateY then draws it over 1500 ms.
			pieChart.setHoleRadius(60f);
			pieChart.setTransparentCircleRadius(0);
			pieChart.setCenterText(StringDecoder.decode(-237270957989569L) + currency + StringDecoder.decode(-237326792564417L) + amount);
			pieChart.setCenterTextSize(14f);
			pieChart.setCenterTextTypeface(boldTypeface);
			pieChart.getLegend().setEnabled(false);
			pieChart.getDescription().setEnabled(false);
			pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
			pieChart.invalidate();
		} catch (Exception e2) {
			String primaryKey = AppConstants2.primaryKey;
		}
	}

	@Override
	public void onClick(View view) {
		try {
			if (view.getId() == R.id.hdrBack){
				ActivityNavigator.goBack(this);
				return;}
			// Opens the account picker seeded with the current field text and the stored account
			// list.
			if (view.getId() == R.id.autoComAccNumsSpin){
				DropdownHelper.setupSpendsPicker(accountSpinner.getText().toString(), accountSpinner, dateFormat, ResourceKeys.flags[1], this, this);
				return;}
			if (view.getId() == R.id.acceptBtn){
				submit(StringTables.serviceCodes[0]);
				return;}
		} catch (Exception e3) {
			String primaryKey = AppConstants2.primaryKey;
		}
	}

	@Override
	public final void onItemSelected(String value, int position) {
		// Any selection resends; value and position are not used because submit reads the field
		// texts directly.
		submit(StringTables.serviceCodes[0]);
	}

	@Override
	public void onDestroy() {
		// The static requestTask is cleared only while it still points at this instance's task, so
		// a request started by another live instance keeps its reference.
		if (requestTask != null && requestTask == ownTask) {
			requestTask = null;
		}
		super.onDestroy();
	}

}
