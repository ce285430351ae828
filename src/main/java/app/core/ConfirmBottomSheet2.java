/*
 * Confirmation bottom sheet that shows a message, hands off to a PIN dialog on confirm, and later
 * sends a request carrying the reference it is given. Fonts are loaded once in the constructor and
 * applied in onCreateView, which also wires the close, confirm and cancel clicks. setReference
 * stores the reference and calls sendRequest, which builds parameters with the RequestBuilder2 and
 * starts a ProgressDialog2 with this sheet as its callback. accept then dismisses that progress
 * dialog and chooses which dialog or screen to show from the parsed response.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.discover.DiscoverImgMenus;

public final class ConfirmBottomSheet2 extends BaseSheetFragment implements ResponseListener,View.OnClickListener, ItemActionListener {
    /**
     * Host activity, used as the context for fonts, drawables, colours, requests and every result
     * dialog.
     */
    public final DiscoverImgMenus menu;
    /**
     * Menu id of the last request; sendRequest overwrites it and accept passes it on when opening
     * the accounts success screen.
     */
    public String menuId;
    public String message;
    /**
     * Biller list loaded once at construction; accept only checks whether it is empty.
     */
    public final AccountList items;
    public RequestParams params;
    public final RequestBuilder2 cache;
    /**
     * Parsed form of the last response, set in accept before any branch reads it.
     */
    public ResponseParser result;
    /**
     * Set by sendRequest; accept dismisses its progress dialog, so accept relies on a request
     * having been started first.
     */
    public ProgressDialog2 request;
    public Button btnConfirmSub;
    public String reference;
    public TextView tvHeader, tvHeaderMsg, tvDetails;
    public TextView resultTitle,resultValue;
    public Button btnCancel;
    /**
     * Set to this in onCreateView; the cancel button dismisses through it.
     */
    public ConfirmBottomSheet2 owner;
    public final  Typeface headerFont,titleFont, valueFont;
    public ConfirmBottomSheet2(String message,DiscoverImgMenus menu) {
        new AccountList();
        new AccountList();
        StringDecoder.decode(-38340957740737L);
        this.message = StringDecoder.decode(-38345252708033L);
        items = BillerRegistry.listFor(-38349547675329L);
        cache = new RequestBuilder2();
        this.menuId = StringDecoder.decode(-38353842642625L);
        StringDecoder.decode(-38358137609921L);
        new RequestParams();
        StringDecoder.decode(-38362432577217L);
        reference = StringDecoder.decode(-38366727544513L);
        this.menu = menu;
        // The caller's message replaces the value set above, and onCreateView shows it in the
        // header message view.
        this.message = message;
        // Locals come first because each final font field may be assigned only once; if loading
        // throws part way, fonts loaded before the failure keep their value and the rest stay
        // null.
        Typeface headerFont = null;
        Typeface titleFont = null;
        Typeface valueFont = null;

        try{
            // Each font comes from a fixed index in Constants.fontNames: index 1 for headers and
            // buttons, 7 for the result title, 2 for values.
            headerFont = FontLoader.loadTypeface(menu, Constants.fontNames[1]);
            titleFont  = FontLoader.loadTypeface(menu, Constants.fontNames[7]);
            valueFont  = FontLoader.loadTypeface(menu, Constants.fontNames[2]);
        }
        catch(Exception e){
            // only reads the shared error state; nothing is reported
            String[] tags = FontLoader.errorTags;
            try {
                String last = ErrorState.lastMessage;
            } catch (Exception ignored) {
            }

        }
        this.headerFont = headerFont;
        this.titleFont = titleFont;
        this.valueFont = valueFont;
    }
    @Override
    public final void setReference(String ref) {
        // A failure while building or sending the request is caught here and not passed back to
        // the caller.
        try { reference = ref; sendRequest(ActionNames.encodedTable174[0]);}
        catch(Exception e){
            // ignored
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        FontLoader.initializeApp(menu);
        onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.confirmbottomsheetlay, container, false);
        owner=this;
        try{
            tvHeader = view.findViewById(R.id.tvHeader);
            ImageView closeImage = view.findViewById(R.id.closeImage);
            tvHeaderMsg = view.findViewById(R.id.tvHeaderMsg);
            tvDetails = view.findViewById(R.id.tvDetails);
            btnConfirmSub = view.findViewById(R.id.btnConfirmSub);
            btnCancel = view.findViewById(R.id.btnCancel);
            LinearLayout resRowLay= view.findViewById(R.id.resRowLay);
            // The result row starts hidden but, being INVISIBLE rather than GONE, still takes its
            // space in the layout.
            resRowLay.setVisibility(View.INVISIBLE);
            resultTitle = view.findViewById(R.id.resultTitle);
            resultValue = view.findViewById(R.id.resultValue);
            closeImage = view.findViewById(R.id.closeImage);
            closeImage.setOnClickListener(this);
            btnConfirmSub =  view.findViewById(R.id.btnConfirmSub);
            btnConfirmSub.setOnClickListener(this);
            btnCancel = view.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(this);

        }
        catch(Exception e){
            String[] tags = FontLoader.errorTags;
            try {
                String last = ErrorState.lastMessage;
            } catch (Exception ignored) {
            }

        }

        Typeface valueFontt = valueFont;

        Typeface headerFontt = headerFont;
        // Fonts are applied in a separate try, so if a lookup above failed the remaining views
        // stay null, this block throws and is caught, and the inflated view is still returned,
        // possibly only partly styled.
        try{

            tvHeader.setTypeface(headerFontt);
            tvHeaderMsg.setTypeface(headerFontt);
            tvDetails.setTypeface(valueFontt);

            tvHeaderMsg.setText(message);

            resultTitle.setTypeface(titleFont);
            resultValue.setTypeface(valueFontt);

            // The confirm button is enabled again every time the view is built.
            btnConfirmSub.setTypeface(headerFontt);btnConfirmSub.setEnabled(true);
            btnCancel.setTypeface(headerFontt);
            btnConfirmSub.setBackground(menu.getDrawable(R.drawable.defbtnbg));

            // The tint colours the default button drawable with btnbgClr.
            btnConfirmSub.setBackgroundTintList(ColorStateList.valueOf(menu.getColor(R.color.btnbgClr)));

        }
        catch(Exception e){
            String[] tags = FontLoader.errorTags;
            try {
                String last = ErrorState.lastMessage;
            } catch (Exception ignored) {
            }

        }

        return view;
    }

    @Override
    public final void onClick(View view) {

        try {
            // Each click is recorded against the host activity before it is handled.
            ActivityTracker.recordInteraction(menu);
            int id = view.getId();

            if (id == R.id.closeImage) {
                dismissSheet();
                PinVerifyDialog pin = new PinVerifyDialog(
                        resolveString(R.string.entertpin),
                        resolveString(R.string.cardtpin),
                        this,
                        (getOwnerHost()));
                pin.showSheet(getHostManager(), pin.tag);
            } else if (id == R.id.btnCancel) {
                // Cancel only dismisses the sheet; no request is sent.
                owner.dismissSheet();
            } else if (id == R.id.btnConfirmSub) {
                try {
                    // The sheet dismisses itself first, then shows a PIN dialog in the host's
                    // fragment manager with this sheet passed to it; the close image takes the
                    // same path.
                    dismissSheet();
                    PinVerifyDialog pin = new PinVerifyDialog(
                            resolveString(R.string.entertpin),
                            resolveString(R.string.cardtpin),
                            this,
                            (getOwnerHost()));
                    pin.showSheet(getHostManager(), pin.tag);
                }
                catch (Exception ee) {
                    String[] tags = FontLoader.errorTags;
                    try {
                        String last = ErrorState.lastMessage;
                    } catch (Exception ignored) {
                    }

                }
            }
        }
        catch (Exception e)
        {
            String[] tags = FontLoader.errorTags;
            try {
                String last = ErrorState.lastMessage;
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public final int getTheme() {
        // Style whose dialog window has no background.
        return R.style.NoBackgroundDialogTheme;
    }

    public final void sendRequest(final String menuId) {
        final DiscoverImgMenus act = menu;

        {
            try {
                // Stored so accept can pass the same id to the accounts success screen.
                this.menuId = menuId;
                params = cache.build(act, menuId);
                // The reference from setReference is added under a fixed key on top of the
                // parameters the builder produced.
                params.put(AccountStrings.decodedTable16[1], reference);

                // With no usable network nothing is sent and a not-registered dialog is shown
                // instead.
                if (FontLoader.isNetworkUsable(act)) {
                    // A new ProgressDialog2 is made for each request and kept in request, which
                    // accept later dismisses.
                    request = new ProgressDialog2(1);
                    request.activity=act;
                    request.callback=this;
                    request.execute(params.toJsonString());
                } else {
                    FontLoader.showNotRegisteredDialog(menu);
                }
            }
            catch(Exception e){
                String[] tags = FontLoader.errorTags;
                try {
                    String last = ErrorState.lastMessage;
                } catch (Exception ignored) {
                }

            }
        }
    }

    @Override
    public final void accept(String response) {

        final DiscoverImgMenus act = menu;

        try {


            // Dismissing first clears the progress dialog on every path; if no request was
            // started, request is null, this call throws and the catch shows a server error.
            request.progressDialog.dismiss();

            if(StringUtils.nullToEmpty(response).isEmpty())
            {
                FontLoader.showServerErrorDialog(act);
            }
            else if(StringUtils.nullToEmpty(response).length()==0)
            {
                FontLoader.showServerErrorDialog(act);
            }
            else {
            // A response equal to a fixed marker is treated as a timeout and is not parsed.
            if(response.equalsIgnoreCase(StringDecoder.decode(-38371022511809L))){
                FontLoader.showTimeoutError(act);
            } else{

                result = new ResponseParser(act, response);

                // The response counts as a server error only when both the primary and tertiary
                // values are empty.
                if(StringUtils.nullToEmpty(result.getPrimaryValue()).length()==0&&StringUtils.nullToEmpty(result.getTertiaryValue()).length()==0) {
                    FontLoader.showServerErrorDialog(act);
                }else {

                    // A tertiary value matching a fixed marker ends handling with no dialog; the
                    // progress dialog is already gone.
                    if (!result.getTertiaryValue().equalsIgnoreCase(StringDecoder.decode(-38409677217473L))) {
                            // Example: an empty default value, or any non-empty secondary value,
                            // leads to showing the primary value; only a non-empty default with an
                            // empty secondary reaches the preferred value below.
                            if (result.getDefaultValue().length() == 0 || result.getSecondaryValue().length() != 0) {

                                // A secondary value matching a fixed marker shows the primary
                                // value in a logout dialog instead of a success dialog.
                                if (result.getSecondaryValue().equalsIgnoreCase(StringDecoder.decode(-38435447021249L))) {
                                    FontLoader.showLogoutDialog(act, result.getPrimaryValue());
                                } else {
                                    FontLoader.showSuccessDialog(act, result.getPrimaryValue());
                                }
                            } else {
                                // On this path the preferred value carries the payload, so an
                                // empty one is shown as a server error.
                                if (result.getPreferredValue().length() == 0) {
                                    FontLoader.showServerErrorDialog(act);
                                } else if (result.getDefaultValue().equals(StringDecoder.decode(-38448331923137L))) {
                                    String detailsStr = result.getPreferredValue();
                                    String id = menuId;
                                    boolean logged = Constants.stateFlags[0];
                                    Navigator.startMyAccountsSuccess(act,detailsStr,id);
                                    // An empty biller list also shows the data-empty message after
                                    // the screen has been opened.
                                    if (items.size() == 0) {
                                        FontLoader.showTypefaceText(act, getHostResources().getString(R.string.dataEmptyErr));
                                    }
                                } else {
                                    FontLoader.showSuccessDialog(act, result.getPreferredValue());
                                }
                            }
                    }
                }
            }
            }
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String last = ErrorState.lastMessage;
            } catch (Exception ignored) {
            }

            // Any exception while handling, including a null value from the parser, ends in the
            // server error dialog.
            FontLoader.showServerErrorDialog(act);
        }
    }
}
