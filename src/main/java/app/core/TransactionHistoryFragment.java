/*
 * Fragment that shows transaction history for a chosen service. startRequest builds request
 * parameters and opens a ProgressDialog2 that executes them as JSON and calls accept with the raw
 * reply. accept parses the reply with ResponseParser and then passes history records to
 * showHistory, passes formatted service types to showErrorState, or opens a dialog. The two
 * RecyclerViews are swapped by visibility, and the more button hands a follow-up request to the
 * host TransactionHistoryMain. The progress dialog is held in a static field, so all instances
 * share it, and accept clears it.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.tranhis.TransactionHistoryMain;

import java.util.ArrayList;

public final class TransactionHistoryFragment extends BaseFragment implements ResponseListener, View.OnClickListener {
    public AccountList serviceTypes;
    public String serviceName;
    public boolean showMore;
    public Button moreButton;
    public String currentSelection;
    public String sessionKey;
    public final RequestBuilder2 requestTracker;
    public TextView transHeader;
    public TextView selectedService;
    public RecyclerView tranTypesList;
    public RecyclerView recordsList;
    public AccountList historyRecords;
    public TextView errorView;
    public Typeface headerFont;
    public RequestParams pendingRequest;
    public ResponseParser response;
    public Typeface buttonFont;
    public String lookupKey;
    public static ProgressDialog2 activeDialog;
    public final TransactionHistoryMain host;
    public ArrayList historyItems;
    private RecyclerView.OnItemTouchListener itemTouchListener;

    /**
     * Defaults are set first. serviceName and showMore are then overwritten by the arguments, and
     * host is taken as given.
     */
    public TransactionHistoryFragment(String selectedServiceName, boolean showMoreFlag, TransactionHistoryMain hostScreen) {
        StringDecoder.decode(-256271893307073L);
        StringDecoder.decode(-256276188274369L);
        this.lookupKey = StringDecoder.decode(-256280483241665L);
        StringDecoder.decode(-256284778208961L);
        StringDecoder.decode(-256289073176257L);
        this.serviceName = StringDecoder.decode(-256293368143553L);
        this.showMore = Constants.BOOLEAN_FLAGS[1];
        this.serviceTypes = new AccountList();
        Object defaultValue = DefaultValues.DEFAULT_OBJECT;
        this.historyRecords = new AccountList();
        this.requestTracker = new RequestBuilder2();
        this.currentSelection = StringDecoder.decode(-256297663110849L);
        this.sessionKey = StringDecoder.decode(-256301958078145L);
        this.serviceName = selectedServiceName;
        this.showMore = showMoreFlag;
        this.host = hostScreen;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The records, the
     * more flag and the host are then not given; the host screen places a new list with them.
     */
    public TransactionHistoryFragment() {
        this(null, false, null);
    }

    @Override
    public final void accept(String s) {
        try {
            // The dialog is dismissed before anything else. If no request opened one, activeDialog
            // is null, the call throws, and the catch shows the server error dialog.
            activeDialog.progressDialog.dismiss();
            activeDialog = null;
            // A null or empty reply falls through to the server error dialog at the end.
            if (!StringUtils.nullToEmpty(s).isEmpty() && StringUtils.nullToEmpty(s).length() != 0) {
                // A reply equal to the timeout code, compared ignoring case, is shown as a timeout
                // without being parsed.
                if (s.equalsIgnoreCase(ResponseCodes.TIMEOUT)) {
                    FontLoader.showTimeoutError(this.getHostActivity());
                    return;
                }
                // The reply is parsed once and kept in response. If both the primary and tertiary
                // values are empty, nothing usable came back.
                if (StringUtils.nullToEmpty((this.response = new ResponseParser(this.getHostActivity(), s)).getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this.getHostActivity());
                    return;
                }
                // A tertiary value equal to the force-update code takes priority over every status
                // check below and passes the primary value as the update message.
                if (this.response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.FORCE_UPDATE)) {
                    String message = this.response.getPrimaryValue();
                    FontLoader.launchApplicationUpdate(this.getHostActivity(), message);
                    return;
                }
                // The normal path needs a non-empty default value and an empty secondary value.
                // Without a preferred value it ends in the server error dialog, and a default
                // value other than SUCCESS shows the preferred value as a message.
                if (this.response.getDefaultValue().length() != 0 && this.response.getSecondaryValue().length() == 0) {
                    if (this.response.getPreferredValue().length() != 0) {
                        if (this.response.getDefaultValue().equals(ResponseCodes.SUCCESS)) {
                            this.serviceTypes = this.response.getItems(Constants.SERVICE_TYPES_KEY);
                            this.historyRecords = this.response.getItems(Constants.HISTORY_KEY);
                            // currentSelection was set by startRequest. A request for ACTIONS[0]
                            // shows the history records, or the servListEmptyErr text when there
                            // are none. Any other request shows the formatted service types in the
                            // records list, or trxHistEmptyErr when there are none.
                            if (this.currentSelection.equalsIgnoreCase(ActionNames.ACTIONS[0])) {
                                if (this.historyRecords.size() != 0) {
                                    this.showHistory(this.historyRecords);
                                    return;
                                }
                                String message = this.getResources().getString(R.string.servListEmptyErr);
                                FontLoader.showTypefaceText(this.getHostActivity(), message);
                                return;
                            }
                            if (this.serviceTypes.size() != 0) {
                                AccountList types = this.serviceTypes;
                                String formatted = AccountList.formatList(types);
                                String title = StringDecoder.decode(-256310548012737L);
                                this.showErrorState(formatted, Constants.INT_CODES[1], title);
                                return;
                            }
                            String message = this.getResources().getString(R.string.trxHistEmptyErr);
                            FontLoader.showTypefaceText(this.getHostActivity(), message);
                            return;
                        }
                        String message = this.response.getPreferredValue();
                        FontLoader.showSuccessDialog(this.getHostActivity(), message);
                        return;
                    }
                    FontLoader.showServerErrorDialog(this.getHostActivity());
                    return;
                }
                // Outside the normal path, a secondary value equal to the logout code opens the
                // logout dialog; any other reply shows the primary value.
                if (this.response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.LOGOUT)) {
                    String message = this.response.getPrimaryValue();
                    FontLoader.showLogoutDialog(this.getHostActivity(), message);
                    return;
                }
                String message = this.response.getPrimaryValue();
                FontLoader.showSuccessDialog(this.getHostActivity(), message);
                return;
            }
            FontLoader.showServerErrorDialog(this.getHostActivity());
        } catch (Exception e) {
            // Any exception thrown above ends in the server error dialog; getStackTrace only reads
            // the trace.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this.getHostActivity());
        }
    }

    /**
     * Inflates the layout, binds the views, applies the header and button typefaces, shows the
     * records list for serviceName, and sets the more button's visibility from showMore.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initializeApp(this.getHostActivity());
        View root = inflater.inflate(R.layout.commtrxhistlay, container, false);
        // A failure while binding a view is printed and setup continues, leaving that field null;
        // later steps that use it then throw and are caught.
        try {
            this.selectedService = (TextView) root.findViewById(R.id.tvSelServ);
            this.transHeader = (TextView) root.findViewById(R.id.tvTransHdr);
            this.errorView = (TextView) root.findViewById(R.id.tvTrxHisErr);
            this.tranTypesList = (RecyclerView) root.findViewById(R.id.comRecyTranTypesList);
            this.recordsList = (RecyclerView) root.findViewById(R.id.commTrxHisRecLay);
            this.moreButton = (Button) root.findViewById(R.id.btnMore);
            LinearLayout footer = (LinearLayout) root.findViewById(R.id.ftrLay);
            root.findViewById(R.id.btnMore).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean showMoreButton;
        Exception error;
        try {
            // Only the typefaces at indices 2 and 7 are kept in fields.
            String[] fontPaths = Constants.FONT_PATHS;
            FontLoader.loadTypeface(this.getHostActivity(), fontPaths[1]);
            this.headerFont = FontLoader.loadTypeface(this.getHostActivity(), fontPaths[2]);
            FontLoader.loadTypeface(this.getHostActivity(), fontPaths[5]);
            this.buttonFont = FontLoader.loadTypeface(this.getHostActivity(), fontPaths[7]);
            FontLoader.loadTypeface(this.getHostActivity(), fontPaths[6]);
            GlobalClass application = (GlobalClass) this.getHostActivity().getApplicationContext();
            this.selectedService.setTypeface(this.headerFont);
            this.transHeader.setTypeface(this.headerFont);
            this.moreButton.setTypeface(this.buttonFont);
            String name = this.serviceName;
            String title = StringDecoder.decode(-256306253045441L);
            // The first display is the records list for the service passed in, using INT_CODES[1]
            // and the decoded title.
            this.showErrorState(name, Constants.INT_CODES[1], title);
            showMoreButton = this.showMore;
        } catch (Exception e) {
            // A failure while styling returns the view at once, so the more button keeps the
            // visibility set in the layout.
            String[] strings = FontLoader.encodedStringArray;
            try {
                String tag = LogTags.tag;
                return root;
            } catch (Exception e2) {
                error = e2;
                return root;
            }
        }
        try {
            // showMore, set by the constructor, decides whether the more button appears or is
            // removed from the layout with GONE.
            if (showMoreButton) {
                this.moreButton.setVisibility(View.VISIBLE);
            } else {
                this.moreButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            error = e;
        }
        return root;
    }

    /**
     * Stores the records in the static GlobalClass.dataStore, shows the options list in place of
     * the records list and header, and rebuilds that list's adapter from historyData.
     */
    public final void showHistory(AccountList historyData) {
        try {
            GlobalClass.dataStore = historyData;
            this.tranTypesList.setVisibility(View.VISIBLE);
            this.recordsList.setVisibility(View.GONE);
            this.transHeader.setVisibility(View.GONE);
            this.selectedService.setVisibility(View.VISIBLE);
            this.historyRecords = historyData;
            String key = Constants.STRING_KEYS[0];
            boolean[] flags = Constants.BOOLEAN_FLAGS;
            boolean flag = flags[0];
            // The option rows are built from historyData with STRING_KEYS[0] and kept in
            // historyItems.
            ArrayList items = this.historyItems = ListUtil.buildOptionsWithIcons((BracketedList) historyData, key, flag, flag);
            RecyclerView list = this.tranTypesList;
            boolean first = flags[0];
            boolean second = flags[1];
            int listType = Constants.INT_KEYS[0];
            FontLoader.setupVariantList(list, items, first, second, first, this.getHostActivity());
            // The touch listener from an earlier call is removed before a new one is added.
            if (this.itemTouchListener != null) {
                this.tranTypesList.removeOnItemTouchListener(this.itemTouchListener);
            }
            // Taps on list items are handled by a Bundle2 bound to this fragment.
            this.itemTouchListener = new ItemClickListener(this.getHostActivity(), new Bundle2(20, this));
            this.tranTypesList.addOnItemTouchListener(this.itemTouchListener);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the options list, header and service label, shows the records list, and hands the
     * text, title, type, error view and session key to FontLoader.updateListState. Both the
     * initial screen and the service-type list use it.
     */
    public final void showErrorState(String selectedService, int type, String title) {
        try {
            this.tranTypesList.setVisibility(View.GONE);
            this.recordsList.setVisibility(View.VISIBLE);
            this.transHeader.setVisibility(View.GONE);
            this.selectedService.setVisibility(View.GONE);
            FontLoader.updateListState(selectedService, title, type, this.errorView, this.recordsList, this.sessionKey, Constants.BOOLEAN_FLAGS[1], this.getHostActivity());
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String tag = LogTags.tag;
            } catch (Exception e1) {
            }
        }
    }

    public final void startRequest(String action) {
        try {
            // currentSelection is stored before sending so that accept knows which list the reply
            // is for; the lookup key is added under REQUEST_KEYS[4].
            this.currentSelection = action;
            (this.pendingRequest = this.requestTracker.fetchSync(this.getHostActivity(), action)).put(AccountStrings.REQUEST_KEYS[4], this.lookupKey);
            // Without a usable network the error is shown and no dialog is opened, so no reply
            // reaches accept.
            if (FontLoader.isNetworkUsable(this.getHostActivity())) {
                (activeDialog = new ProgressDialog2(1)).activity = this.getHostActivity();
                // The new dialog replaces whatever the static activeDialog held; it runs the
                // request as JSON and calls accept on this fragment.
                ProgressDialog2 dialog = activeDialog;
                dialog.callback = this;
                RequestParams request = this.pendingRequest;
                dialog.execute(RequestParams.toJsonString(request));
                return;
            }
            FontLoader.showNetworkError(this.getHostActivity());
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        Exception error;
        try {
            // Only the more button is handled. The host is switched off its default view and asked
            // to send ACTIONS[1] with its selected filter.
            if (v.getId() != R.id.btnMore) {
                return;
            }
            TransactionHistoryMain hostScreen = this.host;
            try {
                hostScreen.isDefaultView = Constants.BOOLEAN_FLAGS[0];
                hostScreen.sendRequest(ActionNames.ACTIONS[1], hostScreen.selectedFilter);
                return;
            } catch (Exception e) {
                String[] strings = FontLoader.encodedStringArray;
            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String tag = LogTags.tag;
                return;
            } catch (Exception e2) {
                error = e2;
                return;
            }
        }
        try {
            String tag = LogTags.tag;
        } catch (Exception e) {
            error = e;
        }
    }
}
