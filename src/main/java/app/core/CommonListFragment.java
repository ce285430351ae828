/*
 * Fragment that shows an account menu in a RecyclerView grid and sends a session's cached JSON
 * request over a NetworkTask. onCreateView inflates the layout, loads fonts, hides the header,
 * fills the list from MenuLoader with the fixed category and routes item taps to a
 * MenuInvalidator. loadSession stores the session id, reads the request from the store, adds one
 * entry and, when the network is usable, runs the task with this fragment as callback. accept
 * dismisses that task's progress dialog and chooses one dialog from the fields a ConfigLoader
 * reads out of the reply.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class CommonListFragment extends BaseFragment implements StringCallback {
    /**
     * Created in the constructor; loadSession reads the per-session request JSON from it.
     */
    public final RemoteMessageData store;
    /**
     * Set by the latest loadSession that found a network; accept dismisses its progress dialog, so
     * a reply arriving while it is null ends in the server-error dialog.
     */
    public NetworkTask presenter;
    public LinearLayout menuHeader;

    /**
     * Rebuilt from MenuLoader each time the view is created, then bound to the grid.
     */
    public ArrayList items;

    public RecyclerView recyclerView;
    public String titleKey = StringDecoder.decode(-237399807008449L);
    public String subtitleKey = StringDecoder.decode(-237404101975745L);
    /**
     * Replaced by loadSession; accept compares it with an entry of encodedTable038 before showing
     * the terms alert.
     */
    public String sessionId;
    public String[] args;
    /**
     * Replaced on each reply that passes the empty and timeout checks.
     */
    public ConfigLoader loader;
    /**
     * Request body; starts as an empty object and is replaced by the store's result in
     * loadSession.
     */
    public JsonObject cache;
    /**
     * Set once in the constructor and passed to MenuLoader.loadAccountMenu.
     */
    public final String category;

    public CommonListFragment() {
        // decoded values that are not kept
        StringDecoder.decode(-237408396943041L);
        StringDecoder.decode(-237412691910337L);
        StringDecoder.decode(-237416986877633L);
        StringDecoder.decode(-237421281844929L);
        StringDecoder.decode(-237425576812225L);
        category = StringDecoder.decode(-237429871779521L);
        // Starting with an empty object keeps cache non-null before any loadSession call.
        cache = new JsonObject();
        store = new RemoteMessageData();
        sessionId = StringDecoder.decode(-237434166746817L);
        StringDecoder.decode(-237438461714113L);
    }

    public final void loadSession(final String session) {
        try {
            this.sessionId = session;
            // requireActivity throws when the fragment is not attached; that lands in the catch
            // below, so nothing is sent.
            this.cache = this.store.fetchSync(this.requireActivity(), session);
            // Adds one fixed key and value to the request before it is serialized.
            cache.put(StringTables2.decodedTable24[1],StringTables2.decodedTable26[7]);
            // Without a usable network no task is created, and presenter keeps any earlier task.
            if(DialogUtils.isNetworkUsable(requireActivity())){
                presenter = new NetworkTask(1);
                presenter.activity = requireActivity();
                // This fragment, as a StringCallback, is the task's callback.
                presenter.callback = this;
                // The request goes out as the JSON string form of cache.
                presenter.execute(JsonObject.toJsonString(cache));
            }else{
                DialogUtils.showNetworkError(requireActivity());
            }
        } catch (Exception e) {
            // the error is swallowed
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUtils.initializeApp(requireActivity());
        View view = inflater.inflate(R.layout.commonrecyfraglistlay, container, false);
        // A failed lookup is only printed; the next block then works with null fields.
        try {
            this.menuHeader = view.findViewById(R.id.menusHdrTitleLay);
            this.recyclerView = view.findViewById(R.id.comRecyList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fonts, header and list share one try, so the first failure skips the remaining steps,
        // but the inflated view is still returned.
        try {
            DialogUtils.loadTypeface(this.requireActivity(), ResourceKeys.headerKeys[1]);
            DialogUtils.loadTypeface(this.requireActivity(), ResourceKeys.headerKeys[2]);
            DialogUtils.loadTypeface(this.requireActivity(), ResourceKeys.headerKeys[5]);
            DialogUtils.loadTypeface(this.requireActivity(), ResourceKeys.headerKeys[7]);
            DialogUtils.loadTypeface(this.requireActivity(), ResourceKeys.headerKeys[6]);
            this.menuHeader.setVisibility(View.GONE);
            this.items = MenuLoader.loadAccountMenu(category, this.getHostActivity());
            DialogUtils.setupTabbedGrid(this.recyclerView, this.items, ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[0], ResourceKeys.limits[0], this.requireActivity());
            // Taps on list rows go to a MenuInvalidator that is given this fragment.
            this.recyclerView.addOnItemTouchListener(new ItemClickListener(this.requireActivity(), new MenuInvalidator(23, this)));
        } catch (Exception e) {
            // the error is swallowed
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception ignored) {
            }
        }
        return view;
    }
    @Override
    public final void accept(String value) {
        try {
            String errorVal;
            // Runs first, so every branch below starts with the progress dialog closed; a null
            // presenter or dialog throws into the catch.
            presenter.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(value).isEmpty()){
                if (StringUtils.nullToEmpty(value).length()!=0){
                    // The match ignores case; a reply equal to stringKey1 is shown as a timeout.
                    if(!value.equalsIgnoreCase(ResponseCodes.stringKey1)){
                        this.loader = new ConfigLoader(this.requireActivity(), value);
                        // A reply with neither a primary nor a tertiary value counts as a server
                        // error.
                        if (StringUtils.nullToEmpty(this.loader.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(this.loader.getTertiaryValue()).length() != 0) {
                            String total;
                            // A tertiary value of stringKey21 starts an application update, with
                            // the primary value as its argument.
                            if(this.loader.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)){
                                total = this.loader.getPrimaryValue();
                                DialogUtils.launchApplicationUpdate(requireActivity(),total);
                            }else{
                                // This branch needs a default value and an empty secondary value;
                                // the default is compared against a code and the preferred value
                                // is the text shown.
                                if(this.loader.getDefaultValue().length()!=0 && this.loader.getSecondaryValue().length()==0){

                                    if(this.loader.getPreferredValue().length()!=0){
                                        errorVal = this.loader.getDefaultValue();
                                        total = this.loader.getPreferredValue();
                                        // This check is case-sensitive, unlike the others; when it
                                        // matches but the session is not encodedTable038[2], no
                                        // dialog appears.
                                        if(errorVal.equals(ResponseCodes.stringKey4)){
                                            if(this.sessionId.equalsIgnoreCase(StringTables.encodedTable038[2])) {
                                                TermsDialogs.showAlertDialog(this.loader.findValue(ResourceKeys.alertKeys[2]), this.loader.findValue(ResourceKeys.alertKeys[4]), StringDecoder.decode(-237442756681409L), StringTables.encodedTable038[3], StringDecoder.decode(-237447051648705L), this.requireActivity());
                                            }
                                        }else{
                                            DialogUtils.showSuccessDialog(requireActivity(),total);
                                        }
                                    }else{
                                        // A default value with no preferred value is shown as a
                                        // server error.
                                        DialogUtils.showServerErrorDialog(requireActivity());
                                    }

                                }else{
                                    // Otherwise the secondary value decides: stringKey19 (any
                                    // case) shows the logout dialog with the primary value, and
                                    // anything else shows the primary value as success.
                                    if(this.loader.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)){
                                        errorVal = this.loader.getPrimaryValue();
                                        DialogUtils.showLogoutDialog(requireActivity(),errorVal);
                                    }else{
                                        errorVal = this.loader.getPrimaryValue();
                                        DialogUtils.showSuccessDialog(requireActivity(),errorVal);
                                    }
                                }

                            }
                        }else {
                            DialogUtils.showServerErrorDialog(requireActivity());
                        }
                    }else{
                        DialogUtils.showTimeoutError(requireActivity());
                    }
                }else {
                    DialogUtils.showServerErrorDialog(requireActivity());
                }
            }else {
                DialogUtils.showServerErrorDialog(requireActivity());
            }
        } catch (Exception e) {
            // Any failure, such as a null value from the loader, ends in the server-error dialog
            // after the catch.
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(requireActivity());
        }

    }
}
