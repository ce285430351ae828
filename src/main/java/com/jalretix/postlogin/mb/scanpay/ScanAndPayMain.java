/*
 * Runs a scan-and-pay screen. A merchant is found from a QR code read off the live camera, a QR
 * code decoded from a gallery image, a typed merchant code, or a typed beneficiary account.
 * sendRequest turns the fields selectedAccount, qrContent and Merchant_code into a request,
 * records actionType, and starts a ProgressDialog2 with this activity as resultListener. accept
 * routes each reply on actionType: it fills the account dropdown, opens transaction history, or
 * opens the sub-form for the merchant found. The static AppConstants2.featureFlag7 latches camera
 * reads while a lookup is pending. Permission request codes 210 (scanner) and 209 (gallery)
 * re-enter their flows once granted.
 */
package com.jalretix.postlogin.mb.scanpay;

import app.core.ActionListener;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.AccountStrings;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ButtonUtils;
import app.core.ContactPermissions;
import app.core.ErrorMessages;
import app.core.FocusHelper;
import app.core.FontLoader;
import app.core.ViewAnimator;
import app.core.FormValidator;
import app.core.InputFields;
import app.core.LayoutListener;
import app.core.ListUtil;
import app.core.SessionFactory;
import app.core.Navigator;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.ProgressDialog2;
import app.core.QrReadListener;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.ViewTextWatcher;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.io.IOException;
import java.util.Hashtable;

public class ScanAndPayMain extends TimedActivity implements ResponseListener, QrReadListener, ActionListener, View.OnClickListener
{

	//Flash light related parameters
	public Boolean flashOn = Boolean.FALSE;

	/**
	 * Stays null until startScanner inflates the scanner view, which needs the camera permission
	 * first. onResume, onPause and both flash methods check for null, so before that they leave
	 * the camera alone.
	 */
	public QRCodeReaderView qrReader;

	public Typeface fontBold;
	public Typeface fontRegular;
	//header flds
	public ImageView headerLogo;
	public TextView headerTitle;

	// submit flds
	public TextInputEditText merchantCodeInput;
	/**
	 * submitButtonsLayout holds the verify button. showBeneficiaryDetails hides it once a dropdown
	 * of several accounts takes its place.
	 */
	public LinearLayout submitButtonsLayout, linearLayoutEnterBenficiaryAcc, commonButtonsLayout;
	public TextView tvBenAcc, overLapText, formHeaderTitle, tvBenfName, tvToAcc;

	public TextInputEditText edtBenAcc, edtBenfName;
	public Button btnVerify;
	public Button btnOk;

	/**
	 * Replaced by the items of each account-lookup reply in accept. selectAccount reads from it by
	 * dropdown position.
	 */
	public BracketedList accountList = new BracketedList();
	public MaterialAutoCompleteTextView spinnerAccounts;
	/**
	 * Account number sent with requests. verifyAccount sets it from the typed field and
	 * selectAccount from the chosen list entry. sendRequest files it under one key or two,
	 * depending on the action.
	 */
	public String selectedAccount = StringDecoder.decodeString(-252883164110529L);
	/**
	 * String form of the chosen accountList entry, from which selectAccount pulls the account
	 * number.
	 */
	public String selectedItem = StringDecoder.decodeString(-252900343979713L);
	// Parameters to maintain request/response
	public BracketedList trxHistoryList = new BracketedList();
	/**
	 * Replaced on every sendRequest by what msgFactory.fetchSync returns for the action, before
	 * this screen's own keys are added.
	 */
	public RequestParams rp = new RequestParams();
	/**
	 * Parser for the most recent reply. accept reads every outcome value from it.
	 */
	public ResponseParser qrPayload;
	/**
	 * Value read from an account-lookup reply. It is shown as the beneficiary name in
	 * showBeneficiaryDetails and forwarded to the sub-form.
	 */
	public String accountId = StringDecoder.decodeString(-252853099339457L);
	public LinearLayout scannerBar;

	/**
	 * Task of the latest request. accept dismisses its dialog, so accept expects sendRequest to
	 * have set this first.
	 */
	public ProgressDialog2 progressDialog;
	/**
	 * Scanned text. Each click resets it, handleQrContent sets it, and sendRequest sends it for
	 * every action other than account lookup. After a merchant reply, accept replaces it with a
	 * value taken from the merchant name.
	 */
	public String qrContent = StringDecoder.decodeString(-252840214437569L);

	/**
	 * Merchant code typed in submitForm. It is sent with merchant requests and forwarded to the
	 * sub-form.
	 */
	public String Merchant_code = StringDecoder.decodeString(-252831624502977L);
	/**
	 * Session-wide source of the base parameters for each request action.
	 */
	public final RemoteMessageData msgFactory = SessionFactory.getInstance();
	public String merchantName = StringDecoder.decodeString(-252835919470273L);
	/**
	 * Action of the request most recently sent. accept branches on it, so a reply is always read
	 * as belonging to the latest request.
	 */
	public String actionType = StringDecoder.decodeString(-252904638947009L);
	/**
	 * Loaded from resources in onCreate, then passed on to the history screen and the sub-form.
	 */
	public String screenTitle = StringDecoder.decodeString(-252827329535681L);
	public ScanAndPayMain activity;

	/**
	 * Field initializers have already run when this body starts, so every string field holds its
	 * decoded default before onCreate binds any view.
	 */
	public ScanAndPayMain() {
		// results are not stored; the calls are kept as they are
		new RequestParams();
		new RequestParams();
		new RequestParams();
		StringDecoder.decodeString(-252844509404865L);
		StringDecoder.decodeString(-252848804372161L);
		StringDecoder.decodeString(-252857394306753L);
		StringDecoder.decodeString(-252861689274049L);
		StringDecoder.decodeString(-252865984241345L);
		StringDecoder.decodeString(-252870279208641L);
		StringDecoder.decodeString(-252874574175937L);
		StringDecoder.decodeString(-252878869143233L);
		StringDecoder.decodeString(-252887459077825L);
		StringDecoder.decodeString(-252891754045121L);
		StringDecoder.decodeString(-252896049012417L);
		boolean defaultFlag = ResourceKeys.boolFlags[0];
		StringDecoder.decodeString(-252908933914305L);
	}

	@Override public void onClick(View v) {

		try {
			// Clearing the scanned text first means a request started from a button here never
			// carries the content of an earlier scan.
			qrContent = StringDecoder.decodeString(-252956178554561L);
			ActivityTracker.track(this);
			int id = v.getId();
			// Same effect as the hardware back key, which also goes through
			// Navigator.startDashboard.
			if (id == R.id.hdrBack) {

				Navigator.startDashboard(this);

			} else if (id == R.id.tvScanPayFrmGallery) {

			} else if (id == R.id.scanGrallay) {

				openGallery();

			} else if (id == R.id.tvTurnOnOffFlash) {

			} else if (id == R.id.onOffFlash) {
				// The flash icon toggles the torch. The called method updates flashOn and the icon
				// itself.
				if (flashOn) {

					turnFlashOff();

				} else {

					turnFlashOn();
				}
			} else if (id == R.id.trxHis) {
				// Requests transaction history. accept recognises the reply by the same action
				// name, encodedTable030[1].
				sendRequest(ActionNames.encodedTable030[1], AccountStrings.historyRequestTypes[11]);
			} else if (id == R.id.btnVerify) {
				verifyAccount();
			} else if (id == R.id.btnSub) {
				submitForm();
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * FontLoader.initializeApp runs before super.onCreate. View binding and styling sit in
	 * separate try blocks, and checkCameraPermission runs after both even if either fails.
	 */
	@Override public final void onCreate(Bundle savedInstanceState) {
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.scanpaymainfrmlay);
		try {

			ImageView backKey = (ImageView) this.findViewById(R.id.hdrBack);
			headerTitle = (TextView) this.findViewById(R.id.hdrTitle);
			headerLogo = (ImageView) this.findViewById(R.id.hdrLogo);
			formHeaderTitle = (TextView) this.findViewById(R.id.frmHeaderTitle);
			merchantCodeInput = (TextInputEditText) this.findViewById(R.id.edtMerCd);
			tvBenAcc = (TextView) this.findViewById(R.id.tvBenAccNo);
			edtBenAcc = (TextInputEditText) this.findViewById(R.id.edtBenAcc);
			linearLayoutEnterBenficiaryAcc = (LinearLayout) this.findViewById(R.id.paySubFrmLay);
			tvToAcc = (TextView) this.findViewById(R.id.tvToAccNo);
			spinnerAccounts = (MaterialAutoCompleteTextView) this.findViewById(R.id.autoComToAccsSpin);
			tvBenfName = (TextView) this.findViewById(R.id.tvBenName);
			edtBenfName = (TextInputEditText) this.findViewById(R.id.edtBenName);
			submitButtonsLayout = (LinearLayout) this.findViewById(R.id.commonBtnVerifyLay);
			RelativeLayout ftrLayout = (RelativeLayout) this.findViewById(R.id.ftrLay);
			btnVerify = (Button) this.findViewById(R.id.btnVerify);
			commonButtonsLayout = (LinearLayout) this.findViewById(R.id.commonBtnsLay);
			btnOk = (Button) this.findViewById(R.id.btnSub);
			TextView tvScanPayNote = (TextView) this.findViewById(R.id.tvScanPayNote);
			// Container that startScanner inflates the scanner view into. It must be bound before
			// checkCameraPermission runs at the end of onCreate.
			topLayout = (ViewGroup) this.findViewById(R.id.layoutTop);
			overLapText =(TextView) this.findViewById(R.id.overlapText);
			ImageView trxHis = (ImageView) this.findViewById(R.id.trxHis);
			ImageView imgScanGallery = (ImageView) this.findViewById(R.id.scanGrallay);
			// Icon that turnFlashOn and turnFlashOff switch between the flash and flashoff
			// drawables.
			flashTrxOpOnOff = (ImageView) this.findViewById(R.id.onOffFlash);
			TextView tvTurnOnOffFlash = (TextView) this.findViewById(R.id.tvTurnOnOffFlash);
			TextView tvScanPayFrmGallery = (TextView) this.findViewById(R.id.tvScanPayFrmGallery);
			LinearLayout recentTrxLay = (LinearLayout) this.findViewById(R.id.recentTrxLay);

			// Click listeners

			this.findViewById(R.id.hdrBack).setOnClickListener(this);
			this.findViewById(R.id.scanGrallay).setOnClickListener(this);
			this.findViewById(R.id.tvScanPayFrmGallery).setOnClickListener(this);
			this.findViewById(R.id.onOffFlash).setOnClickListener(this);
			this.findViewById(R.id.tvTurnOnOffFlash).setOnClickListener(this);

			// Recent trx click code
			this.findViewById(R.id.trxHis).setOnClickListener(this);

			this.findViewById(R.id.btnVerify).setOnClickListener(this);
			this.findViewById(R.id.btnSub).setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

		activity = this;
		try {

			// Four typefaces are loaded. Only the regular and bold ones are kept in fields and
			// applied below.
			FontLoader.loadTypeface(this, ResourceKeys.stringKeys[1]);
			this.fontRegular = FontLoader.loadTypeface(this, ResourceKeys.stringKeys[2]);
			this.fontBold = FontLoader.loadTypeface(this, ResourceKeys.stringKeys[7]);
			FontLoader.loadTypeface(this, ResourceKeys.stringKeys[6]);

			screenTitle = this.getResources().getString(R.string.scanPay);
			this.headerTitle.setTypeface(this.fontRegular);
			headerTitle.setText(screenTitle);
			// The header shows the scan-pay logo in place of the text title, though the title text
			// is still set.
			headerTitle.setVisibility(View.GONE);
			headerLogo.setVisibility(View.VISIBLE);
			headerLogo.setImageResource(R.drawable.scanpay);
			overLapText.setTypeface(fontRegular);
			this.formHeaderTitle.setTypeface(this.fontRegular);
			this.formHeaderTitle.setText(this.getResources().getString(R.string.enterMerCode));
			merchantCodeInput.setTypeface(this.fontRegular);
			this.tvBenAcc.setTypeface(this.fontRegular);
			this.tvBenfName.setTypeface(this.fontBold);
			this.tvToAcc.setTypeface(this.fontRegular);
			this.spinnerAccounts.setTypeface(this.fontRegular);
			this.edtBenAcc.setTypeface(this.fontRegular);
			this.edtBenfName.setTypeface(this.fontBold);
			// Applied to all three text inputs: merchant code, beneficiary account and beneficiary
			// name.
			ButtonUtils.blockCopyPaste(new TextInputEditText[]{merchantCodeInput, edtBenAcc, edtBenfName});
			this.btnOk.setTypeface(this.fontBold);
			this.btnOk.setText(this.getResources().getString(R.string.Continue));
			this.btnVerify.setTypeface(this.fontBold);
			this.edtBenAcc.addTextChangedListener(new ViewTextWatcher(2,this));
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

		// Scanner setup comes last, because startScanner inflates into topLayout bound above.
		checkCameraPermission();

	}

	/**
	 * With hasMediaPermission true the scanner starts at once. Otherwise the storage permissions
	 * are requested under code 210, and onRequestPermissionsResult calls back here on a grant, so
	 * the check runs again before the scanner starts.
	 */
	public final void checkCameraPermission(){
		try {
			if (ContactPermissions.hasMediaPermission(this)) {
				startScanner();
			}else{
				requestPermissions(ContactPermissions.getStoragePermissions(), 210);
			}

		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}
	public ViewGroup topLayout;
	public ObjectAnimator animator;
	public ImageView flashTrxOpOnOff;

	/**
	 * Inflates the scanner view into topLayout, starts the camera, and registers this activity for
	 * decoded QR frames. The latch is cleared first, so the first code seen after setup is acted
	 * on.
	 */
	public final void startScanner() {
		AppConstants2.featureFlag7 = false;
		try {

			View layout;

				// With attachToRoot true, inflate returns topLayout itself, so the lookups below
				// search the whole container.
				layout = getLayoutInflater().inflate(R.layout.qrscanviewlay, topLayout,true);
				qrReader= (QRCodeReaderView) layout.findViewById(R.id.qrCodeReaderView);
				scannerBar= (LinearLayout) layout.findViewById(R.id.scannerBar);

				qrReader.startCamera();
				// From here on, each decoded frame reaches onQrRead.
				qrReader.setOnQRCodeReadListener(this);
				qrReader.setQRDecodingEnabled(true);
				// The autofocus interval is in milliseconds: the camera refocuses every 2000 ms,
				// that is every 2 seconds.
				qrReader.setAutofocusInterval(2000L);
				// Torch starts off, which matches flashOn's initial FALSE and the flashoff icon.
				qrReader.setTorchEnabled(false);

				topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(4,this));

				qrReader.setPreviewCameraId(0);

		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Restarts the preview stopped in onPause. Before the permission is granted qrReader is null
	 * and nothing happens.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		try {
			if (qrReader != null) {
				qrReader.startCamera();
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Stops the preview and puts the torch out, so flashOn is false on return. onResume then
	 * restarts the camera without the torch, matching the flashoff icon.
	 */
	@Override public final void onPause() {
		try {
			super.onPause();
			if (qrReader != null) {
				qrReader.stopCamera();
			}

			if (flashOn) {
				turnFlashOff();
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Replaces the default back handling with Navigator.startDashboard, and super.onBackPressed is
	 * not called.
	 */
	@Override public final void onBackPressed() {
		try {
			Navigator.startDashboard(this);
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Builds and sends one request. The account-lookup action (encodedTable065[0]) carries only
	 * selectedAccount. Every other action carries selectedAccount under two keys, plus qrContent
	 * and Merchant_code. requestType is written under two keys for all actions. With a usable
	 * network the parameters go out as JSON through a new ProgressDialog2, and reply handling is
	 * in accept.
	 */
	public final void sendRequest(String mvaction, String requestType) {
		try {
			// Must be set before the request goes out, since accept routes the reply on it.
			actionType = mvaction;
			rp = msgFactory.fetchSync(this, mvaction);


			if (actionType.equalsIgnoreCase(ActionNames.encodedTable065[0])) {
				rp.put(AccountStrings.accountKeys[7], selectedAccount);
			} else {

				rp.put(AccountStrings.decodedTable40[1], selectedAccount);
				rp.put(AccountStrings.decodedTable40[7], selectedAccount);

				rp.put(AccountStrings.decodedTable42[17], qrContent);
				rp.put(AccountStrings.decodedTable40[25], Merchant_code);

			}
			rp.put(AccountStrings.decodedTable42[15], requestType);
			rp.put(AccountStrings.tranTypeKeys[4], requestType);
			if (FontLoader.isNetworkUsable(this)) {
				// A new task is made per request and kept in the field, so accept can dismiss its
				// dialog.
				ProgressDialog2 progressDialog = new ProgressDialog2(1);
				this.progressDialog = progressDialog;
				progressDialog.activity = this;
				progressDialog.resultListener = this;
				progressDialog.execute(RequestParams.toJsonString(rp));
			} else {
				// No reply will come to clear the scan latch, so it is cleared here and camera
				// reads work again.
				AppConstants2.featureFlag7 = false;
				FontLoader.showNetworkError(this);
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Checks run in a fixed order. Empty or null result: server error. Timeout marker: timeout
	 * message. Primary and tertiary both empty: server error. Tertiary equal to annyRespMareKro:
	 * app update. Default set and secondary empty: a success code routes on actionType, anything
	 * else shows the preferred value. Secondary equal to alertRespCode: alert. Otherwise the
	 * primary value is shown. Exceptions end in the server error dialog.
	 */
	@Override public final void accept(String result) {
		try {
			// Cleared first, so the next camera read is accepted whatever this reply turns out to
			// be.
			AppConstants2.featureFlag7 = false;
			this.progressDialog.progressDialog.dismiss();

			// A null result and an empty one both fall to the server error dialog at the end.
			if (!ParseUtils.nullToEmpty(result).isEmpty() && ParseUtils.nullToEmpty(result).length() != 0) {
				if (result.equalsIgnoreCase(ResponseCodes.nwRespTimeOut)) {
					FontLoader.showTimeoutError(this);
				} else {
					qrPayload = new ResponseParser(this, result);
					if (ParseUtils.nullToEmpty(qrPayload.getPrimaryValue()).length() == 0
							&& ParseUtils.nullToEmpty(qrPayload.getTertiaryValue()).length() == 0) {
						FontLoader.showServerErrorDialog(this);
					} else if (qrPayload.getTertiaryValue().equalsIgnoreCase(ResponseCodes.annyRespMareKro)) {
						FontLoader.launchApplicationUpdate(this, qrPayload.getPrimaryValue());
					} else if (qrPayload.getDefaultValue().length() != 0
							&& qrPayload.getSecondaryValue().length() == 0) {
						// A reply with a default value but no preferred value counts as a server
						// error even when the default value is the success code.
						if (qrPayload.getPreferredValue().length() == 0) {
							FontLoader.showServerErrorDialog(this);
						} else if (qrPayload.getDefaultValue().equals(ResponseCodes.ese)) {
							if (actionType.equalsIgnoreCase(ActionNames.encodedTable065[0])) {
								accountList = qrPayload.getItems(ResourceKeys.itemsKey);
								// This value becomes the name shown by showBeneficiaryDetails.
								accountId = qrPayload.findValue(AccountStrings.decodedTable40[9]);
								if (FontLoader.isNonEmpty(accountList)) {
									showBeneficiaryDetails(accountList, accountId);
								} else {
									FontLoader.showTypefaceText(this, this.getResources().getString(R.string.accDetailsEmptyErr));
								}
							} else if (actionType.equalsIgnoreCase(ActionNames.encodedTable030[1])) {
								trxHistoryList = qrPayload.getItems(ResourceKeys.listKey);
								if (FontLoader.isNonEmpty(trxHistoryList)) {
									// The history screen gets the formatted list, a setting and a
									// flag from the reply, plus the screen title.
									Navigator.startTransactionHistory(this, screenTitle, null, BracketedList.formatList(trxHistoryList), qrPayload.findSetting(ResourceKeys.settingKey), ResourceKeys.boolFlags[0], qrPayload.isTrue(ResourceKeys.flagKey));
								} else {
									FontLoader.showTypefaceText(this, this.getResources().getString(R.string.trxHistEmptyErr));
								}
							} else {
								// The name comes from alternateKey, or from fallbackKey when the
								// first is empty.
								merchantName = qrPayload.findAlternative(ResourceKeys.alternateKey);
								if (merchantName.isEmpty()) {
									merchantName = qrPayload.findAlternative(ResourceKeys.fallbackKey);
								}

								if (ParseUtils.nullToEmpty(merchantName).length() == 0) {
									FontLoader.showTypefaceText(this, this.getResources().getString(R.string.merDetailsErr));
								} else {
									// The value is pulled from merchantName under
									// decodedTable42[17], the same key sendRequest uses for
									// qrContent. When absent, the whole name string is used.
									qrContent = ListUtil.getValueIfPresent(AccountStrings.decodedTable42[17], merchantName);
									if (qrContent.isEmpty()) {
										qrContent = merchantName;
									}

									try {
										AppConstants2.featureFlag7 = false;
										// Opens the payment sub-form with the title, content,
										// merchant code, accountId and the follow-up action
										// encodedTable145[1].
										Navigator.startScanAndPaySubForm(this.screenTitle, StringDecoder.decodeString(-253231056461505L), qrContent, Merchant_code, accountId, ActionNames.encodedTable145[1], this);
									} catch (Exception e) {
										String[] logTags = FontLoader.logTags;
										try {
											String logKey = AppConstants2.primaryKey;
										} catch (Exception ignored) {
										}
									}
								}
							}
						} else {
							FontLoader.showSuccessDialog(this, qrPayload.getPreferredValue());
						}
					} else if (qrPayload.getSecondaryValue().equalsIgnoreCase(ResponseCodes.alertRespCode)) {
						FontLoader.showAlertDialog(this, qrPayload.getPrimaryValue());
					} else {
						FontLoader.showSuccessDialog(this, qrPayload.getPrimaryValue());
					}
				}
			} else {
				FontLoader.showServerErrorDialog(this);
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}

			FontLoader.showServerErrorDialog(this);
		}

	}

	@Override public final void onQrRead(String qrResult) {
		try {

			// One-shot latch on the static featureFlag7: the first QR read sets it and sends a
			// lookup, and every later read is ignored until startScanner, a response to the
			// request, or an unusable network clears it again. Without it, the camera would fire a request for
			// every preview frame that holds the code.
			if (!AppConstants2.featureFlag7) {
				AppConstants2.featureFlag7 = true;
				handleQrContent(qrResult);

			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
			// A failure while handling the read is shown to the user as an invalid QR code.
			FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
		}

	}

	/**
	 * Shared by the camera path and the gallery decoders. Non-empty text is stored in qrContent
	 * and sent as a merchant lookup with requestTypes[2]. Null or empty text shows the invalid-QR
	 * message and sends nothing.
	 */
	public final void handleQrContent(String qrResult) {
		try {
			if (ParseUtils.nullToEmpty(qrResult).length() != 0) {
				qrContent = ParseUtils.nullToEmpty(qrResult);
				String logKey = AppConstants2.primaryKey;
				sendRequest(ActionNames.encodedTable145[0], AccountStrings.requestTypes[2]);
			} else {
				FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}

			FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
		}

	}

	/**
	 * A request is sent only when areAllFieldsFilled returns false and validateFields accepts the
	 * typed account within the limitsTen2 bounds. Length picks the action. A 10-character value
	 * such as 0123456789 goes out as a merchant lookup with requestTypes[6]. A 9-character value
	 * such as 012345678 goes out as an account lookup, whose reply fills the dropdown.
	 */
	public final void verifyAccount() {
		try {
			selectedAccount = edtBenAcc.getText().toString().trim();
			if (!FormValidator.areAllFieldsFilled(new String[]{selectedAccount})
					&& FormValidator.validateFields(new String[]{selectedAccount}, new String[]{ErrorMessages.stringTable[21]}, new int[]{ErrorMessages.limitsTen2[0]}, new int[]{ErrorMessages.limitsTen2[1]}, new boolean[]{ResourceKeys.boolFlags[0]}, new boolean[]{ResourceKeys.boolFlags[1]}, this)) {
				if (selectedAccount.length() >= 10) {
					sendRequest(ActionNames.encodedTable145[0], AccountStrings.requestTypes[6]);
				} else {
					sendRequest(ActionNames.encodedTable065[0], AccountStrings.accountRequestTypes[0]);
				}
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Dropdown callback. Whether picking an entry also sends a request depends on
	 * ResourceKeys.boolFlags[1] being passed as submit.
	 */
	@Override public final void onItemSelected(String item, int position) {
		try {
			this.selectAccount(position, ResourceKeys.boolFlags[1]);
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}

	/**
	 * Takes the entry at position, pulls its account under decodedTable40[0] into selectedAccount,
	 * and with submit true sends a merchant lookup with requestTypes[6]. That is the same request
	 * verifyAccount sends for a long typed account. Exceptions leave the method without a message.
	 */
	public final void selectAccount(int position, boolean submit) {
		try {
			selectedItem = this.accountList.get(position).toString();
			selectedAccount = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[0], selectedItem);

			ListUtil.getValueIfPresent(AccountStrings.decodedTable42[54], selectedItem);
			ListUtil.getValueIfPresent(AccountStrings.decodedTable40[17], selectedItem);
			ListUtil.getValueIfPresent(AccountStrings.decodedTable40[18], selectedItem);
			if (submit) {
				sendRequest(ActionNames.encodedTable145[0], AccountStrings.requestTypes[6]);
			}

		} catch (Exception ignored) {
		}

	}

	/**
	 * When the package manager lacks the feature checked, this shows the flash error and shows the
	 * flashoff icon. Otherwise, if the scanner exists, it disables the torch, then records flashOn
	 * false and shows the off icon. With no scanner, nothing changes.
	 */
	public final void turnFlashOff() {

		try {
			if (!this.getPackageManager().hasSystemFeature(StringDecoder.decodeString(-253089322540737L))) {
				FontLoader.showTypefaceText(this, this.getResources().getString(R.string.flashLightErr));
				this.flashTrxOpOnOff.setImageResource(R.drawable.flashoff);
			} else if (this.qrReader != null) {
				this.qrReader.setTorchEnabled(false);
				flashOn = Boolean.FALSE;
				this.flashTrxOpOnOff.setImageResource(R.drawable.flashoff);
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}

	/**
	 * Mirror of turnFlashOff. flashOn becomes TRUE only after the torch is enabled on an existing
	 * scanner, so the field never claims a lit torch that was not requested.
	 */
	public final void turnFlashOn() {

		try {
			if (!this.getPackageManager().hasSystemFeature(StringDecoder.decodeString(-252960473521857L))) {
				FontLoader.showTypefaceText(this, this.getResources().getString(R.string.flashLightErr));
				this.flashTrxOpOnOff.setImageResource(R.drawable.flashoff);
			} else if (this.qrReader != null) {
				this.qrReader.setTorchEnabled(true);
				flashOn = Boolean.TRUE;
				this.flashTrxOpOnOff.setImageResource(R.drawable.flash);
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}

	/**
	 * Without hasNotificationPermission, the legacy storage permissions are requested under code
	 * 209, and a grant calls back here. With it, an image picker over external images is started,
	 * and onActivityResult handles its result.
	 */
	public final void openGallery() {
		try {
			if (!ContactPermissions.hasNotificationPermission(this)) {
				requestPermissions(ContactPermissions.getLegacyStoragePermissions(), 209);
			} else {
				try {
					Intent pickIntent = new Intent(StringDecoder.decodeString(-253235351428801L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					// Request code 9 must match the check in onActivityResult.
					startActivityForResult(pickIntent, 9);
				} catch (Exception e) {
					String[] logTags = FontLoader.logTags;
					try {
						String logKey = AppConstants2.primaryKey;
					} catch (Exception ignored) {
					}
				}

			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 9 matches the gallery pick in openGallery. Cancelled picks and other results are
		// ignored.
		if (requestCode == 9 && resultCode == RESULT_OK && data != null) {
			// A failure anywhere in this block, including the cursor step, ends in the invalid-QR
			// message.
			try {
				Uri imageUri = data.getData();
				String[] filePathColumn = new String[]{StringDecoder.decodeString(-252913228881601L)};
				Cursor cursor = this.getContentResolver().query(imageUri, filePathColumn, null, null, null);
				try {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
				} finally {
					// Closed in finally, so the cursor is released even when reading its column
					// throws.
					cursor.close();
				}

				try {
					if (false) {
						throw new IOException();
					}
					// The image is read through its content URI, not through the path taken from
					// the cursor.
					Bitmap bMap = this.loadBitmapFromUri(imageUri);
					if (bMap == null) {
						// An image that cannot be read or decoded ends the flow with no message.
						return;
					}

					this.decodeQrFromBitmap(bMap);
				} catch (IOException e) {
					String[] logTags = FontLoader.logTags;
					try {
						String logKey = AppConstants2.primaryKey;
					} catch (Exception ignored) {
					}
				}
			} catch (Exception e) {
				String[] logTags = FontLoader.logTags;
				try {
					String logKey = AppConstants2.primaryKey;
				} catch (Exception ignored) {
				}
				FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
			}
		}

	}

	/**
	 * Opens the URI as a file descriptor, decodes it with BitmapFactory, and closes the
	 * descriptor. It returns null when opening fails or when BitmapFactory cannot decode the
	 * content.
	 */
	public final Bitmap loadBitmapFromUri(Uri uri) {
		Bitmap bitmap = null;

		try {
			ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, StringDecoder.decodeString(-252938998685377L));
			bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
			parcelFileDescriptor.close();
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

		return bitmap;
	}

	/**
	 * First decode attempt, on a downscaled copy with the TRY_HARDER hint. Found text goes to
	 * handleQrContent. A missing, malformed or checksum-failing code, or any other exception,
	 * passes the original bitmap to decodeQrFallback.
	 */
	public final void decodeQrFromBitmap(Bitmap bitmap) {
		StringDecoder.decodeString(-252947588619969L);
		try {
			// Scaling ignores aspect ratio and drops filtering. A 4000x3000 photo becomes 256x256,
			// so the pixel array holds 65,536 ints instead of 12,000,000.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
			int x = scaledBitmap.getWidth();
			int y = scaledBitmap.getHeight();
			int[] pixels = new int[x * y];
			scaledBitmap.getPixels(pixels, 0, x, 0, 0, x, y);
			RGBLuminanceSource pixelSource = new RGBLuminanceSource(x, y, pixels);
			BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(pixelSource));
			Hashtable hints = new Hashtable();
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			QRCodeReader qrDecoder = new QRCodeReader();
			try {
				if (false) throw NotFoundException.getNotFoundInstance();
				if (false) throw ChecksumException.getChecksumInstance();
				// QRCodeReader.decode throws on failure rather than returning null, so the catches
				// below are the usual route to the fallback.
				Result qrResult = qrDecoder.decode(binaryBitmap, hints);
				if (qrResult != null) {
					this.handleQrContent(qrResult.getText());
				} else {
					this.decodeQrFallback(bitmap);
				}
			} catch (FormatException e) {
				String[] logTags = FontLoader.logTags;
				try {
					String logKey = AppConstants2.primaryKey;
				} catch (Exception ignored) {
				}
				this.decodeQrFallback(bitmap);
			} catch (NotFoundException e) {
				String[] logTags = FontLoader.logTags;
				try {
					String logKey = AppConstants2.primaryKey;
				} catch (Exception ignored) {
				}
				this.decodeQrFallback(bitmap);
			} catch (ChecksumException e) {
				String[] logTags = FontLoader.logTags;
				try {
					String logKey = AppConstants2.primaryKey;
				} catch (Exception ignored) {
				}
				this.decodeQrFallback(bitmap);
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
			this.decodeQrFallback(bitmap);
		}
	}

	/**
	 * Second and last attempt: full resolution, no hints. Found text goes to handleQrContent, and
	 * every failure shows the invalid-QR message.
	 */
	public final void decodeQrFallback(Bitmap bitmap) {
		StringDecoder.decodeString(-252951883587265L);
		try {
			Hashtable hints = new Hashtable();
			QRCodeReader qrDecoder = new QRCodeReader();


			// One int per pixel at full size. A 4000x3000 image needs 12,000,000 ints, about 48
			// MB.
			int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];

			bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
			RGBLuminanceSource pixelSource = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);

			BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(pixelSource));
			try {
				if (false) throw NotFoundException.getNotFoundInstance();
				if (false) throw ChecksumException.getChecksumInstance();
				Result qrResult = qrDecoder.decode(binaryBitmap, hints);
				if (qrResult != null) {
					this.handleQrContent(qrResult.getText());
				} else {
					FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
				}
			} catch (FormatException e) {
				String[] logTags = FontLoader.logTags;
				try {
					String logKey = AppConstants2.primaryKey;
				} catch (Exception ignored) {
				}
				FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
			} catch (NotFoundException e) {
				String[] logTags = FontLoader.logTags;
				try {
					String logKey = AppConstants2.primaryKey;
				} catch (Exception ignored) {
				}
				FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
			} catch (ChecksumException e) {
				String[] logTags = FontLoader.logTags;
				try {
					String logKey = AppConstants2.primaryKey;
				} catch (Exception ignored) {
				}
				FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
			FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
		}

	}

	/**
	 * A non-blank merchant code goes out with requestTypes[3], but only after passing
	 * validateFields within the limitsOneTwentyFive bounds. A blank code goes out with
	 * requestTypes[6], the type used for account-based merchant lookups, using whatever
	 * selectedAccount holds.
	 */
	public final void submitForm() {
		try {
			Merchant_code = this.merchantCodeInput.getText().toString().trim();
			if (!FormValidator.isBlank(Merchant_code)) {
				if (FormValidator.validateFields(new String[]{Merchant_code}, new String[]{ErrorMessages.stringTable[81]}, new int[]{ErrorMessages.limitsOneTwentyFive[0]}, new int[]{ErrorMessages.limitsOneTwentyFive[1]}, new boolean[]{ResourceKeys.boolFlags[0]}, new boolean[]{ResourceKeys.boolFlags[1]}, this)) {
					this.sendRequest(ActionNames.encodedTable145[0], AccountStrings.requestTypes[3]);
				}
			} else {
				this.sendRequest(ActionNames.encodedTable145[0], AccountStrings.requestTypes[6]);
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean granted = true;

		try {
			// granted stays true unless some result is not PERMISSION_GRANTED. An empty grantResults array counts
			// as granted.
			if (grantResults.length > 0) {
				int resultCount = grantResults.length;

				for (int index = 0; index < resultCount; ++index) {
					int grantResult = grantResults[index];
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						granted = false;
					}
				}
			}

			// Each callback re-checks its permission before acting, so a partial grant does not
			// start the scanner or picker unchecked.
			if (granted) {
				// each request code resumes only its own flow
				switch (requestCode) {
					case 210:
						checkCameraPermission();
						break;
					case 209:
						openGallery();
				}

			} else {
				boolean deniedAlways = false;
				String[] deniedPermissions = permissions;
				int deniedPermissionsCount = permissions.length;

				for (int deniedPermissionCount = 0; deniedPermissionCount < deniedPermissionsCount; ++deniedPermissionCount) {
					String alwaysDeniedPermission = deniedPermissions[deniedPermissionCount];
					// A permission that still allows a rationale leads to the settings dialog below.
					if (PermissionChecker.shouldShowRationale(this, alwaysDeniedPermission)) {
						deniedAlways = true;
						break;
					}

					// So does a permission not granted.
					if (PermissionChecker.checkPermission(this, alwaysDeniedPermission) != PackageManager.PERMISSION_GRANTED) {
						deniedAlways = true;
					}
				}

				// The dialog uses the camera-and-storage permission text.
				if (deniedAlways) {
					String btnLabel = this.getResources().getString(R.string.camAndStoragePermission);
					FontLoader.showPermissionDialog(this, btnLabel);
				}
			}
		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}

	/**
	 * accept calls this only after FontLoader.isNonEmpty passes on the list. The name field is
	 * cleared first. With a non-blank name, the dropdown is filled from each entry's valueKey
	 * values, with this activity as its listener. A list of three accounts shows the name, the
	 * dropdown and the form state and hides the verify buttons. A one-entry list goes straight to
	 * selectAccount(0, boolFlags[0]).
	 */
	public final void showBeneficiaryDetails(BracketedList bL_lAccountList, String accountName) {

		try {

			InputFields.clearTexts(new TextInputEditText[]{edtBenfName});

			if (FormValidator.allNonBlank(new String[]{accountName})) {

				String[] spinnerItems = ListUtil.collectNonEmptyValues(BracketedList.formatList(bL_lAccountList), ResourceKeys.valueKey);

				SpinnerHelper.setupTextClickDropdown(spinnerAccounts, spinnerItems, spinnerItems, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.dropdownKeys[1], this, this);

				if (bL_lAccountList.size() > 1) {
					tvBenfName.setText(this.getResources().getString(R.string.nameColon) + accountName);
					edtBenfName.setText(accountName);
					tvBenfName.setVisibility(View.VISIBLE);
					FocusHelper.resetInputs(new TextInputEditText[]{edtBenfName}, this);
					submitButtonsLayout.setVisibility(View.GONE);
					tvToAcc.setVisibility(View.VISIBLE);
					spinnerAccounts.setVisibility(View.VISIBLE);
					ViewAnimator.applyFormStateChecked(this.linearLayoutEnterBenficiaryAcc, new TextInputEditText[]{edtBenAcc, edtBenfName}, new MaterialAutoCompleteTextView[]{this.spinnerAccounts}, this.commonButtonsLayout, ResourceKeys.boolFlags[0], this);
				} else {
					this.selectAccount(0, ResourceKeys.boolFlags[0]);
				}
			} else {
				// A blank name is reported as empty account details even when the list has
				// entries.
				FontLoader.showTypefaceText(this, this.getResources().getString(R.string.accDetailsEmptyErr));
			}

		} catch (Exception e) {
			String[] logTags = FontLoader.logTags;
			try {
				String logKey = AppConstants2.primaryKey;
			} catch (Exception ignored) {
			}
		}

	}
}
