/*
 * Runs a request in the background behind a progress dialog and hands the resulting string to a
 * callback, with behaviour chosen by mode. Mode 0 passes params[0] to ConfigLoader.uploadDocument
 * for an UpdateDocuments screen, while any other mode sends a general request, optionally signed
 * and encrypted. Either mode skips sending when a default proxy host is set, and the general mode
 * also skips on an invalid proxy, a mobile connection or a VPN flag, returning a marker string
 * instead. onPreExecute resolves screen, callback and title and shows the dialog; onPostExecute
 * checks the result for error and session markers before calling the callback.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Proxy;
import android.widget.ImageView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.profile.updatekyc.UpdateDocuments;

import java.io.IOException;

public final class NetworkTask extends BaseReportTask {

	public final int mode;

	public String title;
	public StringCallback callback;
	public Activity activity;
	public ProgressDialog progressDialog;
	public Activity context;
	public Activity timedActivityContext;
	public Activity activityContext;
	public ProgressDialog dialog;
	public ProgressDialog progress;
	public StringCallback listener;
	public String progressMessage;

	/**
	 * Mode 1 starts with a fixed title, while mode 0 and any other value leave title null unless
	 * progressMessage replaces it.
	 */
	public NetworkTask(int mode) {
		this.mode = mode;
		switch (mode) {
			case 0 -> {
			}
			case 1 -> this.title = EncodedStrings.decode(-31078168043201L);
		}
	}

	@Override
	public final void onPreExecute() {
		// Callers name the screen, the receiver and the message under these other fields too.
		if (this.activity == null) {
			// The first non-null of context, timedActivityContext and activityContext is used, and
			// an activity or callback that is already set is never overridden.
			this.activity = this.context != null ? this.context
					: this.timedActivityContext != null ? this.timedActivityContext : this.activityContext;
		}
		if (this.callback == null) {
			this.callback = this.listener;
		}
		if (this.progressMessage != null) {
			this.title = this.progressMessage;
		}
		switch (this.mode) {
			case 0 -> {
				// Mode 0 casts the screen to UpdateDocuments, so any other Activity type throws
				// ClassCastException here; the animation starts through post on the view's queue.
				this.progressDialog = ProgressDialog.show(
						(UpdateDocuments) this.activity, EncodedStrings.decode(-29647943933633L), this.title);
				this.progressDialog.setContentView(R.layout.customprogress);
				this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				final ImageView load = (ImageView) this.progressDialog.findViewById(R.id.progressLoad);
				final AnimationDrawable anim = (AnimationDrawable) load.getDrawable();
				load.post(new AnimationStarter(anim, 4));
			}
			default -> {
				final String title=this.title;
				// A missing or finishing screen gets no dialog, and failures while showing it are
				// ignored, so progressDialog can stay null in this mode.
				if(this.activity==null||this.activity.isFinishing()){
					break;
				}
				try{
					this.progressDialog=new ProgressDialog(this.activity,android.R.style.Theme_NoTitleBar);
					this.progressDialog=ProgressDialog.show(this.activity,EncodedStrings.decode(-31082463010497L),title,true);
					FontLoader.setupProgressDialog(this.progressDialog,title,this.activity);

				}catch(final Exception ignored){
				}
			}
		}
		// dialog and progress become aliases of whatever progressDialog holds after either branch.
		this.dialog = this.progress = this.progressDialog;
	}

	@Override
	public final String doInBackground(String... params) {
		try {
			switch (this.mode) {
				case 0 -> {
					// Mode 0 checks only for a system default proxy host; if one is set, the
					// upload is skipped and stringKey1 is returned.
					final boolean hasProxy =
							Proxy.getDefaultHost() != null;
					if (hasProxy) {
						this.progressDialog.dismiss();
						return ResponseCodes.stringKey1;
					} else {
						final UpdateDocuments ctx=
								(UpdateDocuments) this.activity;
						final String response=
								ConfigLoader
										.uploadDocument(params[0], ctx);
						this.progressDialog.dismiss();
						return response;
					}
				}
				default -> {
					final String url=
							this.activity.getResources().
									getString(R.string.reqLogTag)+params[0];
					FontLoader.logLongMessage(this.activity, url);
					// All connection states are read first. The checks below run in a fixed order:
					// default proxy host, invalid proxy, mobile connection, VPN flag. The first
					// match returns its own marker without sending.
					boolean vpnConn = FontLoader.isProxyEnabled();
					boolean isInvalidProxy = false;
					boolean isConnectedMobile = false;
					ConnectionStatus connectionInfo = ConnectionChecker.getStatus(this.activity);
					if (connectionInfo == ConnectionStatus.INVALID_PROXY) {
						isInvalidProxy = true;
					} else if (connectionInfo == ConnectionStatus.MOBILE) {
						isConnectedMobile = true;
					}
					if (Proxy.getDefaultHost() != null) {
						this.progressDialog.dismiss();
						return EncodedStrings.decode(-31086757977793L);
					}
					if (isInvalidProxy) {
						if (this.progressDialog != null && this.progressDialog.isShowing()) {
							this.progressDialog.dismiss();
						}
						return EncodedStrings.decode(-31125412683457L);
					}
					if (isConnectedMobile) {
						if (this.progressDialog != null && this.progressDialog.isShowing()) {
							this.progressDialog.dismiss();
						}
						return EncodedStrings.decode(-31164067389121L);
					}
					if (vpnConn) {
						this.progressDialog.dismiss();
						return EncodedStrings.decode(-31202722094785L);
					}
					String response;
					// With featureFlag2 off, params[0] is sent as-is; with it on, an HMAC of
					// params[0] keyed by the API key is computed, and the payload is encrypted
					// with that signature and key.
					if (!Defaults.featureFlag2) {
						response = ConfigLoader.requestData(activity, params[0], ResourceKeys.flags[1]);
					} else {
						String apiKey = ConfigLoader.getApiKey();
						String signature = HmacUtil.hmac(params[0], apiKey);
						response = ConfigLoader.requestData(activity, SecureCipher.encrypt(params[0], signature, apiKey), ResourceKeys.flags[1]);
					}
					this.progressDialog.dismiss();
					return response;
				}
			}
		} catch (final IOException ioException) {
			// In mode 0 any failure yields stringKey1, while other modes return different markers
			// for IOException and for other exceptions.
			return switch (this.mode) {
				case 0 -> {
					this.progressDialog.dismiss();
					try {
						if (Defaults.primaryKey != null) ;
					} catch (final Exception ignored) {
					}
					yield ResponseCodes.stringKey1;
				}
				default -> {
					this.progressDialog.dismiss();
					try {
						if (Defaults.primaryKey != null) ;
					} catch (final Exception ignored) {
					}
					yield EncodedStrings.decode(-31241376800449L);
				}
			};
		} catch (final Exception ex) {
			return switch (this.mode) {
				case 0 -> {
					this.progressDialog.dismiss();
					try {
						if (Defaults.primaryKey != null) ;
					} catch (final Exception ignored) {
					}
					yield ResponseCodes.stringKey1;
				}
				default -> {
					this.progressDialog.dismiss();
					try {
						if (Defaults.primaryKey != null) ;
					} catch (final Exception ignored) {
					}
					yield EncodedStrings.decode(-31280031506113L);
				}
			};
		}
	}

	@Override
	public final void onPostExecute(String result) {
		switch (this.mode) {
			case 0 -> {
				try {
					if (this.progressDialog.isShowing()) {
						this.progressDialog.dismiss();
					}
					// A result containing the first marker shows a server-error dialog. Either of
					// the next two markers leads to a logout dialog when the result also contains
					// a prefix plus stringKey19. Otherwise the callback gets the result, with an
					// empty one replaced by stringKey1. A null result throws here and is
					// swallowed, so no callback runs.
					if (result
							.contains(EncodedStrings.decode(-29652238900929L))) {
						FontLoader
								.showServerErrorDialog(
										(UpdateDocuments)
												this.activity);
					} else if (result
							.contains(EncodedStrings.decode(-29708073475777L))
							|| result
							.contains(EncodedStrings.decode(-29776792952513L))) {
						if (result
								.contains(EncodedStrings.decode(-29832627527361L)+
										ResponseCodes.stringKey19)) {
							final String message=
									FontLoader.getSessionExpiredMessage(
											(UpdateDocuments)
													this.activity);
							FontLoader.showLogoutDialog(
									(UpdateDocuments)
											this.activity, message);
						} else {
							if (result.toString()
									.length() != 0) {
								((UpdateDocuments) this.callback).accept(result);
							} else {
								((UpdateDocuments) this.callback).accept(
										ResponseCodes.stringKey1);
							}
						}
					} else {
						if (result.toString()
								.length() != 0) {
							((UpdateDocuments) this.callback).accept(result);
						} else {
							((UpdateDocuments) this.callback).accept(
									ResponseCodes.stringKey1);
						}
					}
				} catch (final Exception ignored) {
				}
			}
			default -> {
				try {
					if (this.progressDialog != null
							&& this.progressDialog.isShowing()) {
						this.progressDialog.dismiss();
					}
					// Unlike mode 0, the server-error dialog is skipped when the result also
					// contains the prefix plus stringKey19, and empty results become a fixed
					// marker instead of stringKey1.
					if (result
							.contains(EncodedStrings.decode(-31318686211777L))
							&& !result
							.contains(EncodedStrings.decode(-31374520786625L)+
									ResponseCodes.stringKey19)) {
						FontLoader.showServerErrorDialog(
								this.activity);
					} else if (result
							.contains(EncodedStrings.decode(-31430355361473L))
							|| result
							.contains(EncodedStrings.decode(-31499074838209L))) {
						if (result
								.contains(EncodedStrings.decode(-31554909413057L)+
										ResponseCodes.stringKey19)) {
							final String message=
									FontLoader.getSessionExpiredMessage(
											this.activity);
							FontLoader.showLogoutDialog(
									this.activity, message);
						} else {
							if (result.toString()
									.length() != 0) {
								this.callback.accept(result);
							} else {
								this.callback.accept(
										EncodedStrings.decode(-31610743987905L));
							}
						}
					} else {
						if (result.toString()
								.length() != 0) {
							this.callback.accept(result);
						} else {
							this.callback.accept(
									EncodedStrings.decode(-31610743987905L));
						}
					}
				} catch (final Exception ignored) {
				}
			}
		}
	}
}
