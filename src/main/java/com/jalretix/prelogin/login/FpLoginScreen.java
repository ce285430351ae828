/*
 * Runs the fingerprint login screen: it reads the stored fingerprint setting, checks whether the
 * device has a usable sensor, creates a keystore key and cipher, and starts fingerprint
 * authentication. A login request is built from the stored user name, sent through
 * ProgressDialog2, and its reply comes back to accept, which hands it to PostLoginNavigator. The
 * fields are state shared across these steps: the login mode, the preference key (prefKey) and the
 * registration flag decide whether authentication starts. The keyStore field is filled by
 * generateFingerprintKey and must be set before initCipher reads it. onPause stops authentication
 * and onResume checks the device again and restarts it.
 */
package com.jalretix.prelogin.login;

import app.core.ActionCallback;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ActivityTracker;
import app.core.ButtonConfigBuilder;
import app.core.ContactPermissions2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FingerprintAuthCallback;
import app.core.FontLoader;
import app.core.Hasher;
import app.core.IntentHolder;
import app.core.PostLoginNavigator;
import app.core.HashUtils;
import app.core.MenusRadioGroupBinding;
import app.core.MultiRoleWrapper;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.ViewBinder;
import app.core.WrapperException2;

import android.app.KeyguardManager;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Implements ResponseListener so the ProgressDialog2 started in sendLoginRequest can deliver its
 * reply to accept. Implements OnClickListener for the header back arrow and the MPIN text.
 */
public class FpLoginScreen extends InternalHostActivity implements ResponseListener, View.OnClickListener {

	/**
	 * Set to this in onCreate. Until then it is null, and calls that pass it, such as
	 * isDeviceSecure or the dialog set-up, receive null.
	 */
	public FpLoginScreen loginScreen;
	public Typeface typeface;
	public MenusRadioGroupBinding layoutBinding;
	public final String loginTag = StringDecoder.decode(-257169541471937L);
	public String username = StringDecoder.decode(-257160951537345L);
	public String userPwd = StringDecoder.decode(-257173836439233L);
	/**
	 * Overwritten from the stored preference in onCreate and onResume. It chooses which stored
	 * user name startLogin reads and which PostLoginNavigator method accept calls.
	 */
	public boolean fingerprintEnabled = Constants.flags[0];
	public int attemptCount = 0;
	/**
	 * When true, onResume stops listening and shows the failed-fingerprint message instead of
	 * restarting authentication.
	 */
	public boolean fingerprintFailed = false;
	/**
	 * Read from the preference named by prefKey. It is forced off and saved when the device has no
	 * secure lock screen.
	 */
	public boolean fingerprintRegistered = false;
	public boolean keyguardSecure = false;
	public String encryptedUsername = StringDecoder.decode(-257182426373825L);
	/**
	 * Name of the preference holding the registration flag. setFingerprintEnabled and onResume
	 * switch it between fingerprintRegisteredKey and registrationKey().
	 */
	public String prefKey = StringDecoder.decode(-257186721341121L);
	/**
	 * Rebuilt on every sendLoginRequest, so it holds only the most recent request.
	 */
	public RequestParams param;
	public final RequestBuilder2 paramBuilder = new RequestBuilder2();
	public KeyguardManager keyguardManager;
	public FingerprintManager fingerprintManager;
	public FingerprintAuthCallback fingerprintAuth;
	public ProgressDialog2 progressDialog;
	public KeyGenerator keyGenerator;
	/**
	 * Assigned only by generateFingerprintKey; initCipher reloads this same instance to fetch the
	 * key.
	 */
	public KeyStore keyStore;
	public Cipher cipher;
	/**
	 * Wraps the cipher after initCipher succeeds and is handed to
	 * FingerprintAuthCallback.startAuthentication.
	 */
	public FingerprintManager.CryptoObject cryptoObject;
	// The messaging token, set when Firebase hands it over (ActionCallback kind 29).
	public String userKey;

	// Logs in with the user name stored for the current login mode.
	public static void startLogin(FpLoginScreen screen) {
		try {
			ActivityTracker.track(screen);
			// A repeated click skips the whole login, so no request is sent twice.
			if (!FontLoader.isRepeatedClick()) {
				if (screen.fingerprintEnabled) {
					// In fingerprint mode the name saved under the fingerprint key is used;
					// otherwise the key from ButtonConfigBuilder.usernameKey() is read.
					screen.username = FontLoader.readString(screen, Constants.fingerprintUserKey);
				} else {
					screen.username = FontLoader.readString(screen, ButtonConfigBuilder.usernameKey());
				}
				// The hash covers the user name plus a fixed suffix and goes into the request
				// under extraKeys[1].
				screen.encryptedUsername = HashUtils.hash(screen.username + StringDecoder.decode(-257203901210305L));
				screen.sendLoginRequest(ActionNames.actions[0]);
			}
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so whatever it sets on the activity is already in place
		// when the base class runs.
		FontLoader.prepareActivity(this);

		super.onCreate(savedInstanceState);
		View rootView = getLayoutInflater().inflate(R.layout.fploginlay, null, false);
		// Each required view is checked; the id of the first missing one is reported.
		int missingId = R.id.hdrLay;
		// The checks are nested. Before each lookup, missingId or missingHeaderId is set to the id
		// about to be looked up, so on failure it names the first missing view. For example, if
		// hdrSubTitle is absent, missingHeaderId is R.id.hdrSubTitle and the exception thrown
		// after the nesting carries that resource name.
		View hdrLay = ViewBinder.findChildViewById(rootView, R.id.hdrLay);
		if (hdrLay != null) {
			int missingHeaderId = R.id.hdrBack;
			ImageView backButton = (ImageView) ViewBinder.findChildViewById(hdrLay, R.id.hdrBack);
			if (backButton != null) {
				missingHeaderId = R.id.hdrLogOut;
				if (ViewBinder.findChildViewById(hdrLay, R.id.hdrLogOut) != null) {
					missingHeaderId = R.id.hdrMainLay;
					if (ViewBinder.findChildViewById(hdrLay, R.id.hdrMainLay) != null) {
						missingHeaderId = R.id.hdrSubTitle;
						TextView subTitle = (TextView) ViewBinder.findChildViewById(hdrLay, R.id.hdrSubTitle);
						if (subTitle != null) {
							missingHeaderId = R.id.hdrTitle;
							TextView title = (TextView) ViewBinder.findChildViewById(hdrLay, R.id.hdrTitle);
							if (title != null) {
								missingHeaderId = R.id.tvSkip;
								if (ViewBinder.findChildViewById(hdrLay, R.id.tvSkip) != null) {
									AnimationCallback header = new AnimationCallback(backButton, subTitle, title, 10);
									missingId = R.id.tvLoginWith;
									TextView loginWith = (TextView) ViewBinder.findChildViewById(rootView,
											R.id.tvLoginWith);
									if (loginWith != null) {
										missingId = R.id.tvUseMpinLogin;
										TextView useMpin = (TextView) ViewBinder.findChildViewById(rootView,
												R.id.tvUseMpinLogin);
										if (useMpin != null) {
											missingId = R.id.tvUseTouchId;
											TextView useTouchId = (TextView) ViewBinder.findChildViewById(rootView,
													R.id.tvUseTouchId);
											if (useTouchId != null) {
												LinearLayout root = (LinearLayout) rootView;
												layoutBinding = new MenusRadioGroupBinding(root, header, loginWith,
														useMpin, useTouchId, 19);
												setContentView(root);

												// Set before the rest of the setup, which passes
												// loginScreen on to later dialogs and device checks.
												loginScreen = this;
												try {
													ImageView hdrBack = ((AnimationCallback) layoutBinding.header).image;
													hdrBack.setImageResource(R.drawable.backarrow);

													FontLoader.loadFont(this, Constants.fontNames[1]);
													// Only the typeface from fontNames[2] is kept; it is
													// applied to the header and to all three text views
													// below.
													typeface = FontLoader.loadFont(this, Constants.fontNames[2]);
													FontLoader.loadFont(this, Constants.fontNames[5]);
													FontLoader.loadFont(this, Constants.fontNames[7]);
													FontLoader.loadFont(this, Constants.fontNames[6]);

													FontLoader.initScreen(this);

													// The stored flag is passed on together with
													// Constants.flags[0] as firstTime. When that is
													// true, the registration check and authentication
													// start are left to onResume.
													fingerprintEnabled = FontLoader.readBoolean(this, Constants.fingerprintEnabledKey);
													setFingerprintEnabled(fingerprintEnabled, Constants.flags[0]);

													AnimationCallback headerBinding = (AnimationCallback) layoutBinding.header;
													headerBinding.title.setTypeface(typeface);
													headerBinding.subtitle.setTypeface(typeface);
													headerBinding.title.setText(getResources().getString(R.string.fpAuth));
													headerBinding.subtitle.setText(getResources().getString(R.string.touchFpScan));
													((TextView) layoutBinding.thirdText).setTypeface(typeface);
													((TextView) layoutBinding.firstText).setTypeface(typeface);
													((TextView) layoutBinding.secondText).setTypeface(typeface);

													// The token arrives asynchronously through
													// ActionCallback, so it may be set only after
													// onCreate returns.
													FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ActionCallback(29, this));
													hdrBack.setOnClickListener(this);
													((TextView) layoutBinding.secondText).setOnClickListener(this);
												} catch (Exception e) {
													String logTag = Defaults.logTag;
												}
												// Normal exit. Falling past this point means a
												// top-level view was missing, and one of the
												// exceptions below is thrown.
												return;
											}
										}
									}
									// Reached when tvLoginWith, tvUseMpinLogin or tvUseTouchId is
									// missing; missingId holds the first one not found.
									String resourceName = rootView.getResources().getResourceName(missingId);
									throw new NullPointerException(StringDecoder.decode(-92607869525697L).concat(resourceName));
								}
							}
						}
					}
				}
			}
			// Reached when a view inside hdrLay is missing, so the id is resolved against the
			// header's resources.
			String resourceName = hdrLay.getResources().getResourceName(missingHeaderId);
			throw new NullPointerException(StringDecoder.decode(-60979730357953L).concat(resourceName));
		}
		// Reached only when hdrLay itself is missing, since missingId still holds R.id.hdrLay.
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException(StringDecoder.decode(-92607869525697L).concat(resourceName));
	}

	public final void setFingerprintEnabled(boolean status, boolean firstTime) {
		try {
			// Any running authentication is cancelled first, so no listener from the previous mode
			// stays active while the mode changes.
			stopFingerprintListener();
			fingerprintEnabled = status;
			// The status and the login mode are both persisted. The mode is loginModes[4] when
			// fingerprint is on and loginModes[0] when it is off, and prefKey is switched to
			// match.
			Constants.saveBoolean(this, Constants.fingerprintEnabledKey, status);
			if (!status) {
				Constants.saveString(this, Constants.loginModeKey, Constants.loginModes[0]);
				prefKey = ButtonConfigBuilder.registrationKey();
			} else {
				Constants.saveString(this, Constants.loginModeKey, Constants.loginModes[4]);
				prefKey = Constants.fingerprintRegisteredKey;
			}
			if (!firstTime) {
				fingerprintRegistered = FontLoader.readBoolean(this, prefKey);
				keyguardSecure = FontLoader.isDeviceSecure(loginScreen);
				// For example, if the flag reads true but the lock screen is not secure, the flag
				// becomes Constants.flags[1] and is saved, so later reads see the same value.
				if (fingerprintRegistered && !keyguardSecure) {
					fingerprintRegistered = Constants.flags[1];
					Constants.saveBoolean(this, prefKey, fingerprintRegistered);
				}
				updateFingerprintState(fingerprintRegistered);
			}

		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}

	}

	public final void updateFingerprintState(boolean hasFingerprint) {
		try {
			boolean showFingerprint = false;
			// The MultiRoleWrapper callback is created only when a registration exists; otherwise
			// null is later assigned as the authentication callback.
			MultiRoleWrapper spayUtils = hasFingerprint ? new MultiRoleWrapper(27, this) : null;
			// Availability is reset to false first, so an exception before the final save leaves
			// it false.
			Constants.saveBoolean(this, Constants.fingerprintAvailableKey, false);
			keyguardManager = (KeyguardManager) getSystemService(StringDecoder.decode(-257221081079489L));
			fingerprintManager = (FingerprintManager) getSystemService(StringDecoder.decode(-257259735785153L));
			// On this path the sensor counts as available if hardware is detected. If not, but
			// fingerprints are enrolled, the Spass feature check decides. With nothing enrolled it
			// is unavailable.
			if (SsdkVendorCheck.isSamsungDevice()) {
				// Samsung devices may expose the sensor only through the Pass SDK.
				try {
					fingerprintManager = (FingerprintManager) getSystemService(
							StringDecoder.decode(-257461599248065L));
					if (fingerprintManager != null
							&& fingerprintManager.isHardwareDetected()) {
						showFingerprint = true;
					}
					if (fingerprintManager.hasEnrolledFingerprints()) {
						if (!showFingerprint && SsdkVendorCheck.isSamsungDevice()) {
							Spass spass = new Spass();
							try {
								spass.initialize(this);
								// The Spass SDK being unsupported leaves showFingerprint false,
								// because both exception types are caught and ignored.
								showFingerprint = spass.isFeatureEnabled(0);
							} catch (SsdkUnsupportedException | UnsupportedOperationException e) {

							}
						}

					} else {
						showFingerprint = false;
					}
				} catch (Exception e) {
					String logTag = Defaults.logTag;
				}
				if (showFingerprint) {
					Constants.saveBoolean(this, Constants.fingerprintAvailableKey, Constants.flags[0]);
				} else {
					Constants.saveBoolean(this, Constants.fingerprintAvailableKey, Constants.flags[1]);
				}

			} else {
				// On other devices availability depends only on whether the sensor hardware is
				// detected.
				if (!fingerprintManager.isHardwareDetected()) {
					Constants.saveBoolean(this, Constants.fingerprintAvailableKey, Constants.flags[1]);
				} else {
					Constants.saveBoolean(this, Constants.fingerprintAvailableKey, Constants.flags[0]);
				}
			}
			ContactPermissions2.checkPermission(this, StringDecoder.decode(-257311275392705L));
			// Authentication starts only when a registration exists and the keyguard is secure,
			// because the generated key requires user authentication.
			if (hasFingerprint) {
				if (keyguardManager.isKeyguardSecure()) {
					try {
						// A failure here is swallowed. If keyStore was never assigned, initCipher
						// fails on it and returns false, so no authentication starts.
						generateFingerprintKey();
					} catch (WrapperException2 e) {

					} catch (Exception e) {
						String logTag = Defaults.logTag;
					}
					if (initCipher()) {
						cryptoObject = new FingerprintManager.CryptoObject(cipher);
						fingerprintAuth = new FingerprintAuthCallback(this);
						fingerprintAuth.startAuthentication(fingerprintManager, cryptoObject);
						// The callback is attached right after startAuthentication returns.
						fingerprintAuth.callback = spayUtils;
					}
				}
			}
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}

	}

	public final void generateFingerprintKey() throws WrapperException2, CertificateException {
		try {
			// The keystore and key generator types, the provider, the alias, the block mode and
			// the padding all come from decoded constants.
			keyStore = KeyStore.getInstance(StringDecoder.decode(-257513138855617L));
			keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(-257581858332353L),
					StringDecoder.decode(-257599038201537L));
			// Loading with null initializes a keystore that is backed by the provider and has no
			// file input.
			keyStore.load(null);
			// The key allows encryption and decryption and requires user authentication, so the
			// cipher built from it is usable only through the fingerprint CryptoObject.
			keyGenerator.init(new KeyGenParameterSpec.Builder(StringDecoder.decode(-257667757678273L),
					KeyProperties.PURPOSE_ENCRYPT |
							KeyProperties.PURPOSE_DECRYPT)
					.setBlockModes(StringDecoder.decode(-257732182187713L))
					.setUserAuthenticationRequired(true)
					.setEncryptionPaddings(StringDecoder.decode(-257749362056897L))
					.build());
			keyGenerator.generateKey();
		} catch (KeyStoreException
				| NoSuchAlgorithmException
				| NoSuchProviderException
				| InvalidAlgorithmParameterException
				| IOException exc) {
			// Checked keystore and generator failures are wrapped in WrapperException2.
			// CertificateException from load propagates as declared.
			throw new WrapperException2(exc);
		}
	}

	/**
	 * Builds and serializes the login request and runs it through ProgressDialog2 with this screen
	 * as listener, so the result arrives in accept.
	 */
	public final void sendLoginRequest(String params) {
		try {
			// The action string passed in selects the request type. The fields below add the user
			// name, login tag, password, device id (empty if none is stored), hashed name and app
			// name.
			param = paramBuilder.build(loginScreen, params);
			param.put(AccountStrings.requestKeys[0], username);
			param.put(AccountStrings.requestKeys[1], loginTag);
			param.put(AccountStrings.requestKeys[2], Constants.requestValues[0]);
			param.put(AccountStrings.requestKeys[5], userPwd);
			param.put(AccountStrings.extraKeys[0],
					StringUtils.nullToEmpty(FontLoader.readString(this, AccountStrings.deviceIdKey)));
			param.put(AccountStrings.extraKeys[1], encryptedUsername);
			param.put(AccountStrings.extraKeys[2], Constants.requestValues[0]);
			param.put(AccountStrings.extraKeys[3], getResources().getString(R.string.appName));

			// The request is serialized before the network check, but it is sent only when a
			// network is available.
			String response = RequestParams.serialize(param);
			if (FontLoader.isNetworkAvailable(loginScreen)) {
				// A new dialog is created for each request. The activity and listener are set
				// before execute so the reply reaches accept on this screen.
				progressDialog = new ProgressDialog2(1);
				ProgressDialog2 dialog = progressDialog;
				dialog.activity = loginScreen;
				dialog.listener = loginScreen;
				dialog.execute(response);
			} else {
				// With no network nothing is sent and progressDialog keeps its previous value.
				FontLoader.showNoNetwork(loginScreen);
			}
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}
	}

	public final boolean initCipher() {
		try {
			String transformation = StringDecoder.decode(-257805196631745L);
			String[] symbols = Constants.symbols;
			// The transformation is three decoded parts joined by Constants.symbols[12].
			cipher = Cipher.getInstance(
					transformation + symbols[12] + StringDecoder.decode(-257822376500929L) + symbols[12]
							+ StringDecoder.decode(-257839556370113L));
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			// An unsupported transformation returns false, and updateFingerprintState then skips
			// authentication.
			return false;
		}
		try {
			// Reloads the keystore that generateFingerprintKey assigned. If it is null, the
			// exception is caught below and false is returned.
			keyStore.load(null);
			SecretKey key = (SecretKey) keyStore.getKey(StringDecoder.decode(-257895390944961L), null);
			// Encrypt mode with the authentication-bound key. Any failure here, including a
			// missing key, returns false.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public final void stopFingerprintListener() {
		try {
			// Does nothing when authentication was never started.
			if (fingerprintAuth != null) {
				fingerprintAuth.cancelAuthentication();
			}
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}
	}

	@Override
	public final void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}
	}

	@Override
	public void onClick(View view) {
		try {
			// The last action is recorded before the repeated-click check, so it is saved even for
			// ignored clicks.
			Constants.saveString(this, AccountStrings.lastActionKey, StringDecoder.decode(-257195311275713L));
			ActivityTracker.track(this);
			if (FontLoader.isRepeatedClick()) {
				return;
			}
			// Both the back arrow and the MPIN link open PIN login; only the MPIN path cancels
			// fingerprint authentication first.
			if (view.getId() == R.id.hdrBack) {
				IntentHolder.openPinLogin(this);
			} else if (view.getId() == R.id.tvUseMpinLogin) {
				stopFingerprintListener();
				IntentHolder.openPinLogin(this);
			}
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}
	}

	@Override
	public final void accept(String response) {
		try {
			// Assumes sendLoginRequest created the dialog, since replies arrive only through it.
			progressDialog.dialog.dismiss();
			// Fingerprint authentication is restarted using the current registration flag before
			// the reply is handled.
			updateFingerprintState(fingerprintRegistered);
			// An empty or null reply shows the generic error; the configured error code gets its
			// own handling. Any other reply counts as a successful login and is routed by login
			// mode.
			if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
				FontLoader.showGenericError(loginScreen);
			} else if (response.equalsIgnoreCase(ResponseCodes.errorCode)) {
				FontLoader.handleErrorCode(loginScreen);
			} else if (fingerprintEnabled) {
				new PostLoginNavigator().postLog(username, response, fingerprintAuth, this);
			} else {
				new PostLoginNavigator().navigateToDashboard(username, response, fingerprintAuth, this);
			}
		} catch (Exception e2) {
			String logTag = Defaults.logTag;
			// Any exception while handling the reply also ends in the generic error.
			FontLoader.showGenericError(this);
		}
	}

	@Override
	public final void onPause() {
		try {
			// Authentication is cancelled before super.onPause, so it does not keep running while
			// the screen is hidden.
			stopFingerprintListener();
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The stored flag is reread on every resume, and prefKey is recomputed from the same
		// preference to keep both in step.
		fingerprintEnabled = FontLoader.readBoolean(this, Constants.fingerprintEnabledKey);
		prefKey = FontLoader.readBoolean(this, Constants.fingerprintEnabledKey)
				? Constants.fingerprintRegisteredKey
				: ButtonConfigBuilder.registrationKey();
		try {
			keyguardSecure = FontLoader.isDeviceSecure(loginScreen);
			// With a secure lock screen, authentication restarts unless a fingerprint failure was
			// recorded. Without one, any running authentication is stopped.
			if (keyguardSecure) {
				if (fingerprintFailed) {
					stopFingerprintListener();
					FontLoader.showMessage(this, getResources().getString(R.string.moreAtmFailedFp));
				} else {
					fingerprintRegistered = FontLoader.readBoolean(this, prefKey);
					if (fingerprintRegistered && !keyguardSecure) {
						fingerprintRegistered = Constants.flags[1];
						Constants.saveBoolean(this, prefKey, fingerprintRegistered);
					}
					updateFingerprintState(fingerprintRegistered);
				}
			} else {
				stopFingerprintListener();
			}
		} catch (Exception e) {
			String logTag = Defaults.logTag;
		}
	}

}
