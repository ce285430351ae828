/*
 * Shows a summary of the user's sessions by putting login times into a string template and handing
 * the result to a list view. The last and previous login timestamps are read from stored
 * preferences, parsed, re-formatted with one shared pattern, and used to compute a time
 * difference. The current time, the difference and the previous time then replace three tokens in
 * the template resource. All of this runs once in onCreate. Any exception there stops the
 * remaining setup without a message to the user.
 */
package com.jalretix.postlogin.mb.sessionsummery;

import app.core.BaseActivity;
import app.core.Constants;
import app.core.DateUtils;
import app.core.ErrorText;
import app.core.FontLoader;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerSessionInformation extends BaseActivity implements
		View.OnClickListener {
	public TextView titleView, headerView;
	public RecyclerView recyclerView;
	public String summaryText;
	public Typeface titleTextFont, headerTextFont;

	public CustomerSessionInformation() {
		StringDecoder.decode(-253583243779777L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customerprofileinfo);

		// View lookup is kept in its own try block so that a failure here is only printed. If it
		// fails, the fields stay null, and the first setText in the next block throws into that
		// block's catch.
		try {
			ImageView headerLeftImage = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			recyclerView = (RecyclerView) findViewById(R.id.comRecyList);
			headerView = (TextView) findViewById(R.id.tvHeader);
			findViewById(R.id.hdrBack).setOnClickListener(this);

		} catch (Exception e) { 
			e.printStackTrace(); 
		}

		try {
			// Five typefaces are loaded, but only indices 1 and 2 are kept, for the title and the
			// header; the other return values are discarded.
			titleTextFont = FontLoader.loadTypeface(this, Constants.fontNames[1]);
			FontLoader.loadTypeface(this, Constants.fontNames[5]);
			headerTextFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);

			String titleText = getResources().getString(R.string.sessionSummery);
			titleView.setText(titleText);
			titleView.setTypeface(titleTextFont); 

			headerView.setText(getResources().getString(R.string.lastLoginOne));
 
			summaryText = getResources().getString(R.string.sessionSummeryTemp);

			String lastLogin = FontLoader.getStringPref(this, Constants.lastLoginKey);
			String previousLogin = FontLoader.getStringPref(this, Constants.previousLoginKey);
			// Each stored string is parsed with its own decoded pattern. A missing or unparsable
			// preference makes the format calls below fail, which ends in the catch.
			Date currenttDate = DateUtils.parseDate(lastLogin, StringDecoder
					.decode(-253587538747073L));

			Date previousDate = DateUtils.parseDate(previousLogin,
					StringDecoder.decode(-253673438092993L));

			DateFormat currentDateTimeFormat = new SimpleDateFormat(
					StringDecoder.decode(-253759337438913L));

			// Both dates go through the same formatter, so the two strings share one layout before
			// being passed to timeDifference, which takes strings rather than Date objects.
			String currentDateTime = currentDateTimeFormat
					.format(currenttDate);
			String previousDateTime = currentDateTimeFormat
					.format(previousDate);

			StringDecoder.decode(-253853826719425L);

			String diff = DateUtils.timeDifference(currentDateTime,
					previousDateTime);
			// The tokens are replaced in sequence on the running result: current time first, then
			// the difference, then the previous time.
			summaryText = StringUtils.replaceToken(summaryText, StringDecoder.decode(-253892481425089L), currentDateTime, true);
			summaryText = StringUtils.replaceToken(summaryText, StringDecoder.decode(-253944021032641L), diff, true);
			summaryText = StringUtils.replaceToken(summaryText, StringDecoder.decode(-254004150574785L), previousDateTime, true);

			headerView.setText(getResources().getString(R.string.lastLoginOne));
			headerView.setTypeface(headerTextFont);

			StringDecoder.decode(-254059985149633L);

			// The fully substituted summary is given to the list setup together with the first
			// page size and the first two flags.
			FontLoader.setupGridOrList(
					recyclerView,summaryText,
					Constants.pageSizes[0], Constants.flags[0],
					Constants.flags[1], this);
		} catch (Exception e) {
			// The error texts are only read into locals, so a failure leaves whatever was already
			// set on screen.
			String[] messages = FontLoader.errorMessages;
			try {
				String message = ErrorText.message;
			} catch (Exception e2) {

			}
		}
	}

	/**
	 * The empty body does not call super, so pressing back does not close this screen.
	 */
	@Override
	public final void onBackPressed() {

	}

	/**
	 * The clicked view's id is read but nothing branches on it, so the header back button has no
	 * effect.
	 */
	@Override
	public void onClick(View view) {
		try {

			view.getId();

		} catch (Exception e) {

		}

	}

}
