/*
 * Shows a list of the user's cards for one card operation, chosen by the EXTRA_TITLE intent extra.
 * onCreate binds the header and list views, loads fonts, then compares the title, ignoring case,
 * with several string resources; each match reads a cached card list keyed by the
 * EXTRA_CARD_NUMBER extra from dataStore, filters it by the status field at recordKeys[3] with
 * filterCardsByStatus, filterActiveCards or an inline loop, and either binds recyclerView with a
 * menu key or shows an info dialog when no card qualifies. accept shows a server error for every
 * reply, and onClick closes the screen from the header back button.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.JsonObject;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.ClickHandler2;
import app.core.ActivityHelper;
import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.AccountCache;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class MyCardDetails extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView titleText;
    public TextView headerTitle;
    public RecyclerView recyclerView;

    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Source of the cached card lists read in onCreate, looked up by the card number extra.
     */
    public final AccountCache dataStore;
    /**
     * Evaluates to 0; used as a font index offset, as the ClickHandler2 code and as the empty size
     * that filtered list sizes are compared with.
     */
    public static final int DEFAULT_INDEX = (int) 0L ^ 0;

    /**
     * dataStore is the one field set here; it is final and created with the arguments 5 and (byte)
     * 0.
     */
    public MyCardDetails() {
        StringDecoder.decode(-204749465624257L);
        StringDecoder.decode(-204753760591553L);
        StringDecoder.decode(-204758055558849L);
        StringDecoder.decode(-204762350526145L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-204766645493441L);
        StringDecoder.decode(-204770940460737L);
        StringDecoder.decode(-204775235428033L);
        dataStore = new AccountCache(5, (byte) 0);
    }

    /**
     * The message argument is never read; the thrown null becomes a NullPointerException, which
     * the catch turns into the server error dialog.
     */
    @Override
    public final void accept(String message) {
        try {
            // always falls through to the error dialog
            throw null;
        } catch (Exception e) {

            String[] strings = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }

    }


    /**
     * Only the header back button acts, by finishing the activity; taps on tvAddAcc, which also
     * uses this listener, reach the default branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.hdrBack:
                    finish();
                    break;
                default:
                    break;

            }

        } catch (Exception e) {

            String[] strings = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }

        }

    }


    /**
     * initializeApp runs before super.onCreate. View lookups sit in their own try, so a failure
     * there is only printed; a null titleText or headerTitle then makes the second block throw,
     * and that block shows the server error dialog.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.myaccountslay);
        try {
            ImageView menuBack = (ImageView) findViewById(R.id.hdrBack);
            titleText = (TextView) findViewById(R.id.hdrTitle);

            TextView tvAllAccNo = (TextView) findViewById(R.id.tvAllAccNos);
            RelativeLayout rlHideAccNo = (RelativeLayout) findViewById(R.id.cardreldetails);
            TextView addAccNo = (TextView) findViewById(R.id.tvAddAcc);
            headerTitle = findViewById(R.id.menusHeaderTitle);
            String headText = getResources().getString(R.string.linkcardsDetails);

            headerTitle.setText(headText);
            recyclerView = findViewById(R.id.comRecyList);

            // Both the back arrow and tvAddAcc send their clicks to onClick.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvAddAcc).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            String[] fontKeys = ResourceKeys.fontKeys;
            // The indices work out to fontKeys[1] for boldFont and fontKeys[7] (6 + 1) for
            // regularFont.
            boldFont = DialogUtils.loadTypeface(this, fontKeys[DEFAULT_INDEX + 1]);
            Typeface textBold = DialogUtils.loadTypeface(this, fontKeys[DEFAULT_INDEX + 2]);
            Typeface textBold2 = DialogUtils.loadTypeface(this, fontKeys[5]);
            regularFont = DialogUtils.loadTypeface(this, fontKeys[6 + 1]);
            Typeface semiBoldFont = DialogUtils.loadTypeface(this, fontKeys[6]);

            titleText.setTypeface(boldFont);

            headerTitle.setTypeface(regularFont);
            // nullToEmpty guards only this read; the later equalsIgnoreCase calls on the same
            // extra throw if getExtraString returns null, sending control to the server error
            // dialog.
            titleText.setText(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE)));

            // A ClickHandler2 with code DEFAULT_INDEX (0) is handed to ActivityHelper.attach for
            // this activity.
            ClickHandler2 clickHandler = new ClickHandler2(DEFAULT_INDEX, this);
            ActivityHelper.attach(this, clickHandler);

            // The block/unblock title is tested in its own if, separate from the else-if chain
            // below, so it is checked ahead of every other title and the chain still runs after
            // it.
            boolean status = DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE).equalsIgnoreCase(getResources().getString(R.string.blkunblkcrds));


            BracketedList cardlist;

            if (status) {
                // The cached value is cast to BracketedList; if the cache returns null for this
                // key, the filter's loop throws and the outer catch reports it.
                cardlist = (BracketedList) dataStore.getCached(DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER));
                ArrayList<JsonObject> activeCards = filterCardsByStatus(cardlist);
                // The size is compared with DEFAULT_INDEX, that is 0: two qualifying cards give 2
                // != 0 and the adapter is bound. The adapter receives the cache key and a menu
                // key, not the filtered list, which serves only to choose between the list and the
                // dialog.
                if (activeCards.size() != DEFAULT_INDEX) {
                    DialogUtils.setupAdapterForType(recyclerView,
                            DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER),
                            ResourceKeys.menuKeys[41],
                            ResourceKeys.menuKeys[41],
                            this);
                } else {

                    DialogUtils.showInfoDialog(this, StringDecoder.decode(-204779530395329L), getResources().getString(R.string.noActiveCardFound));

                }

            }


            // The limits title uses filterActiveCards, which accepts one status value instead of
            // two, and also renames the header.
            if (DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE).equalsIgnoreCase(getResources().getString(R.string.crdslimittitle))) {

                headerTitle.setText(getResources().getString(R.string.cardslmtlistDetails));
                cardlist = (BracketedList) dataStore.getCached(DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER));
                ArrayList<JsonObject> activeCards = filterActiveCards(cardlist);
                if (activeCards.size() != DEFAULT_INDEX) {
                    DialogUtils.setupAdapterForType(recyclerView,
                            DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER),
                            ResourceKeys.menuKeys[42],
                            ResourceKeys.menuKeys[42], this);
                } else {

                    DialogUtils.showInfoDialog(this, StringDecoder.decode(-204783825362625L), getResources().getString(R.string.noActiveCardFound));

                }

            } else if (DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE).equalsIgnoreCase(getResources().getString(R.string.actcard))) {

                // Activation collects cards by a status value of its own in an inline loop; items
                // that are not JsonObject are skipped.
                cardlist = (BracketedList) dataStore.getCached(DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER));
                ArrayList<JsonObject> inActiveCards = new ArrayList<>();

                for (Object cardItem : cardlist) {
                    if (cardItem instanceof JsonObject) {
                        JsonObject card = (JsonObject) cardItem;
                        String statusValue = ParseUtils.toTrimmedString(card.get(ResourceKeys.recordKeys[3]));
                        if (StringDecoder.decode(-204843954904769L).equals(statusValue)) {
                            inActiveCards.add(card);
                        }
                    }
                }

                // Same size test as above: any card with that status binds the list with menu key
                // 38.
                if (inActiveCards.size() != DEFAULT_INDEX) {

                    DialogUtils.setupAdapterForType(recyclerView,
                            DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER),
                            ResourceKeys.menuKeys[38],
                            ResourceKeys.menuKeys[38],
                            this);
                } else {

                    DialogUtils.showInfoDialog(this, StringDecoder.decode(-204788120329921L), getResources().getString(R.string.noInActiveCardFound));

                }

            } else if (DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE).equalsIgnoreCase(getResources().getString(R.string.cardStatement))) {


                // Statements share menu key 38 with activation but filter with
                // filterCardsByStatus.
                cardlist = (BracketedList) dataStore.getCached(DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER));
                ArrayList<JsonObject> activeCards = filterCardsByStatus(cardlist);
                if (activeCards.size() != DEFAULT_INDEX) {
                    DialogUtils.setupAdapterForType(recyclerView,
                            DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER),
                            ResourceKeys.menuKeys[38],
                            ResourceKeys.menuKeys[38],
                            this);
                } else {

                    DialogUtils.showInfoDialog(this, StringDecoder.decode(-204792415297217L), getResources().getString(R.string.noActiveCardFound));

                }


            } else if (DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE).equalsIgnoreCase(getResources().getString(R.string.creditpaytitle))) {


                // Credit payment filters with filterCardsByStatus and binds with menu key 44.
                headerTitle.setText(getResources().getString(R.string.creditcardslistDetails));
                cardlist = (BracketedList) dataStore.getCached(DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER));
                ArrayList<JsonObject> activeCards = filterCardsByStatus(cardlist);
                if (activeCards.size() != DEFAULT_INDEX) {
                    DialogUtils.setupAdapterForType(recyclerView, DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER), ResourceKeys.menuKeys[44], ResourceKeys.menuKeys[44], this);
                } else {
                    DialogUtils.showInfoDialog(this, StringDecoder.decode(-204796710264513L), getResources().getString(R.string.noActiveCardFound));
                }


            } else if (DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE).equalsIgnoreCase(getResources().getString(R.string.cardsbalnlimitstitle))) {


                // Balance and limits reuse the credit card header text and differ from credit
                // payment only in menu key 45.
                headerTitle.setText(getResources().getString(R.string.creditcardslistDetails));
                cardlist = (BracketedList) dataStore.getCached(DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER));
                ArrayList<JsonObject> activeCards = filterCardsByStatus(cardlist);
                if (activeCards.size() != DEFAULT_INDEX) {
                    DialogUtils.setupAdapterForType(recyclerView, DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER), ResourceKeys.menuKeys[45], ResourceKeys.menuKeys[45], this);
                } else {
                    DialogUtils.showInfoDialog(this, StringDecoder.decode(-204801005231809L), getResources().getString(R.string.noActiveCardFound));
                }
            }


        } catch (Exception e) {

            // Any exception in setup, including a failed cast or a null list, ends here with the
            // server error dialog; a title matching none of the resources raises nothing and
            // leaves recyclerView without an adapter from this method.
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }

            DialogUtils.showServerErrorDialog(this);

        }

    }

    /**
     * Keeps, in their original order, the JsonObject entries whose trimmed status at recordKeys[3]
     * equals either of two decoded values; other entries and non-JsonObject items are dropped. For
     * example, statuses matching the first value, the second value and neither give a list of 2. A
     * null list throws from the for-each loop.
     */
    public static ArrayList<JsonObject> filterCardsByStatus(BracketedList cardlist) {
        ArrayList<JsonObject> activeCards = new ArrayList<>();

        for (Object cardItem : cardlist) {
            if (cardItem instanceof JsonObject) {
                JsonObject card = (JsonObject) cardItem;
                String cardStatus = ParseUtils.toTrimmedString(card.get(ResourceKeys.recordKeys[3]));

                if (StringDecoder.decode(-204852544839361L).equals(cardStatus)) {

                    activeCards.add(card);

                } else if (StringDecoder.decode(-204861134773953L).equals(cardStatus)) {

                    activeCards.add(card);

                }
            }
        }
        return activeCards;
    }

    /**
     * Keeps only JsonObject entries whose trimmed status equals the first decoded value; a card
     * matching the second compared value is not added. Three cards with first, second and first
     * statuses give a list of 2. A null list throws from the for-each loop.
     */
    public static ArrayList<JsonObject> filterActiveCards(BracketedList cardlist) {
        ArrayList<JsonObject> activeCards = new ArrayList<>();

        for (Object cardItem : cardlist) {
            if (cardItem instanceof JsonObject) {
                JsonObject card = (JsonObject) cardItem;
                String cardStatus = ParseUtils.toTrimmedString(card.get(ResourceKeys.recordKeys[3]));

                if (StringDecoder.decode(-204869724708545L).equals(cardStatus)) {
                    activeCards.add(card);
                } else if (StringDecoder.decode(-204878314643137L).equals(cardStatus)) {
                }
            }
        }
        return activeCards;
    }
}
