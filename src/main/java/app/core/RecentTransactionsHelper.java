package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

                        /**
                         * Fills a caller-supplied LinearLayout with the recent transactions block.
                         * Typefaces, texts, adapters and listVisible are public statics, so
                         * whichever show method ran last sets what every other reader sees.
                         */
                        public final class RecentTransactionsHelper {

                            public View rootView;
                            static {
                                // both instances are created and discarded
                                new JsonObject();
                                new JsonObject();
                            }
                            public static Typeface bodyTypeface;
                            public static Typeface altTitleTypeface;
                            public static Typeface titleTypeface;
                            /**
                             * Each showTypedTransactions call replaces this with the parsed JSON,
                             * and it is kept between calls.
                             */
                            public static BracketedList session = new BracketedList();
                            static {
                                // read only so that AppState gets initialised
                                Object state = AppState.INSTANCE;
                            }
                            /**
                             * These are placeholder texts until a show method loads them from
                             * string resources.
                             */
                            public static String titleText = StringDecoder.dec(-4230327475905L);
                            public static String emptyText = StringDecoder.dec(-4234622443201L);
                            /**
                             * This holds the last decision between showing the list and showing
                             * the empty message.
                             */
                            public static boolean listVisible = false;
                            static {
                                StringDecoder.dec(-4238917410497L);
                            }
                            public TextView titleView, viewAllView, subtitleView;
                            public RecyclerView listView;
                            /**
                             * Only showTypedTransactions sets this adapter.
                             */
                            public static RecentTransactionsAdapter transactionsAdapter;
                            /**
                             * Only showRecentTransactions and showRecentTransactionsFor set this
                             * adapter.
                             */
                            public static RecentTransactionAdapter recentAdapter;


        /**
         * Rebuilds the block from source. Visibility follows mmMode alone, not whether source has
         * any entries. Any exception ends the call silently, possibly after list has already been
         * cleared or partly filled.
         */
        public final void showRecentTransactions(LinearLayout list, String type, BracketedList source, boolean mmMode, String accountNumber, boolean isHome, Activity context) {
                            try {

                                String[] keys = ResourceKeys.recentKeys;




                                // recentKeys must hold at least 8 entries because indices 1, 2, 6
                                // and 7 are read. Only bodyTypeface and titleTypeface are kept,
                                // and the other two loaded typefaces go unused.
                                Typeface trxTitleTypeface = DialogUtils.loadTypeface(context, keys[1]);
                                bodyTypeface = DialogUtils.loadTypeface(context, keys[2]);

                                titleTypeface = DialogUtils.loadTypeface(context, keys[7]);
                                Typeface trxEmptyTypeface = DialogUtils.loadTypeface(context, keys[6]);
                                // Clearing first stops repeated calls from stacking copies of the
                                // layout. With attachToRoot true, inflate returns list itself, so
                                // the lookups below search inside list.
                                list.removeAllViews();
                                rootView = context.getLayoutInflater().inflate(R.layout.recenttrxlay, list, true);
                                titleView = rootView.findViewById(R.id.recentTrxTitle);
                                viewAllView = rootView.findViewById(R.id.viewAllRecentTrx);
                                subtitleView = rootView.findViewById(R.id.recentTrxSubTitle);
                                listView = rootView.findViewById(R.id.recentTrxRecyLay);
                                titleView.setTypeface(titleTypeface);
                                viewAllView.setTypeface(bodyTypeface);
                                subtitleView.setTypeface(bodyTypeface);
                                // Both texts are always set, and the flag decides which of the two
                                // views is shown.
                                listVisible = mmMode;
                                titleText = context.getResources().getString(R.string.recFtTrx);
                                emptyText = context.getResources().getString(R.string.recFtTrxEmpty);

                                titleView.setText(titleText);
                                subtitleView.setText(emptyText);

                                if (listVisible) {
                                    list.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.VISIBLE);
                                    titleView.setVisibility(View.VISIBLE);
                                    subtitleView.setVisibility(View.GONE);

                                    GridLayoutManager gLayoutManager = new GridLayoutManager(context, 1, 0, false);
                                    listView.setLayoutManager(gLayoutManager);

                                    recentAdapter = new RecentTransactionAdapter(source, type, accountNumber, isHome, context);
                                    // Turning off nested scrolling lets the list move with its
                                    // scrolling parent instead of scrolling on its own.
                                    listView.setNestedScrollingEnabled(false);
                                    listView.setAdapter(recentAdapter);

                                } else {
                                    list.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                    titleView.setVisibility(View.INVISIBLE);
                                    subtitleView.setVisibility(View.VISIBLE);

                                }
                            }
                            catch (Exception e) {

                                 // The handler only reads these values. Nothing is logged or
                                 // rethrown, so the caller gets no sign of the failure.
                                 String[] errorKeys = DialogUtils.errorKeys;
                                 try {
                                     String tag = AppLog.TAG;
                                 }catch (Exception ex){}
                            }
                            }


        /**
         * Parses json into the static session before touching any view, so the new session stays
         * even if a later step throws. The list shows only when session is non-empty. A null type
         * throws inside the try and ends the call after inflation.
         */
        public final void showTypedTransactions(LinearLayout list, String type, String key, String json, FragmentHost host) {
                            try {

                                session = ParseUtils.parseObject(json);

                                String[] keys = ResourceKeys.recentKeys;




                                Typeface trxTitleTypeface = DialogUtils.loadTypeface(host, keys[1]);
                                bodyTypeface = DialogUtils.loadTypeface(host, keys[2]);
                                // Only this method loads keys[5] and uses it for the title.
                                altTitleTypeface = DialogUtils.loadTypeface(host, keys[5]);
                                titleTypeface = DialogUtils.loadTypeface(host, keys[7]);
                                Typeface trxEmptyTypeface = DialogUtils.loadTypeface(host, keys[6]);
                                list.removeAllViews();
                                rootView = host.getLayoutInflater().inflate(R.layout.recenttrxlay, list, true);
                                titleView = rootView.findViewById(R.id.recentTrxTitle);
                                viewAllView = rootView.findViewById(R.id.viewAllRecentTrx);
                                subtitleView = rootView.findViewById(R.id.recentTrxSubTitle);
                                listView = rootView.findViewById(R.id.recentTrxRecyLay);
                                titleView.setTypeface(altTitleTypeface);
                                viewAllView.setTypeface(bodyTypeface);
                                subtitleView.setTypeface(bodyTypeface);
                                listVisible = (DialogUtils.isNonEmpty(session));

                                // typeKeys needs at least 9 entries. Indices 0 to 3, 7 and 8 are
                                // compared case-insensitively, and the first match wins.
                                String[] typeKeys = ResourceKeys.typeKeys;




                                if (type.equalsIgnoreCase(typeKeys[0]) || type.equalsIgnoreCase(typeKeys[1])) {

                                    titleText = host.getResources().getString(R.string.recFtTrx);
                                    emptyText = host.getResources().getString(R.string.recFtTrxEmpty);

                                } else if (type.equalsIgnoreCase(typeKeys[2])) {

                                    titleText = host.getResources().getString(R.string.recFtTrx);
                                    emptyText = host.getResources().getString(R.string.recRechargeTrxEmpty);

                                } else if (type.equalsIgnoreCase(typeKeys[3])) {

                                    titleText = host.getResources().getString(R.string.recBPayTrx);
                                    emptyText = host.getResources().getString(R.string.recRechargeTrxEmpty);

                                } else if (type.equalsIgnoreCase(typeKeys[7])) {

                                    titleText = host.getResources().getString(R.string.recMmTrx);
                                    emptyText = host.getResources().getString(R.string.recMmTrxEmpty);
                                }else if (type.equalsIgnoreCase(typeKeys[8])) {

                                    titleText = host.getResources().getString(R.string.recpesalinkTrx);
                                    emptyText = host.getResources().getString(R.string.recRechargeTrxEmpty);

                                }
                                else {

                                    // Any type not matched above gets this default title and the
                                    // bill-payment empty text.
                                    titleText = host.getResources().getString(R.string.recFtTrx);
                                    emptyText = host.getResources().getString(R.string.recBPayTrxEmpty);
                                }

                                titleView.setText(titleText);
                                subtitleView.setText(emptyText);

                                if (listVisible) {
                                    list.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.VISIBLE);
                                    titleView.setVisibility(View.VISIBLE);
                                    subtitleView.setVisibility(View.GONE);

                                    LinearLayoutManager gLayoutManager = new LinearLayoutManager(host, 1, false);
                                    listView.setLayoutManager(gLayoutManager);
                                    // The adapter receives session's formatted list, not session
                                    // itself.
                                    transactionsAdapter = new RecentTransactionsAdapter(host, session.formatList(session), key);
                                    listView.setNestedScrollingEnabled(false);
                                    listView.setAdapter(transactionsAdapter);

                                } else {
                                    list.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                    titleView.setVisibility(View.INVISIBLE);
                                    subtitleView.setVisibility(View.VISIBLE);

                                }
                            }
                            catch (Exception e) {

                                 String[] errorKeys = DialogUtils.errorKeys;
                                 try {
                                     String tag = AppLog.TAG;
                                 }catch (Exception ex){}
                            }
                            }


        /**
         * Works like showRecentTransactions, but the texts depend on type and the adapter takes
         * key instead of account and home flags. Visibility still follows mmMode only.
         */
        public final void showRecentTransactionsFor(LinearLayout list, String type, String key, BracketedList source, boolean mmMode, Activity context) {
                            try {

                                String[] keys = ResourceKeys.recentKeys;




                                Typeface trxTitleTypeface = DialogUtils.loadTypeface(context, keys[1]);
                                bodyTypeface = DialogUtils.loadTypeface(context, keys[2]);

                                titleTypeface = DialogUtils.loadTypeface(context, keys[7]);
                                Typeface trxEmptyTypeface = DialogUtils.loadTypeface(context, keys[6]);
                                list.removeAllViews();
                                rootView = context.getLayoutInflater().inflate(R.layout.recenttrxlay, list, true);
                                titleView = rootView.findViewById(R.id.recentTrxTitle);
                                viewAllView = rootView.findViewById(R.id.viewAllRecentTrx);
                                subtitleView = rootView.findViewById(R.id.recentTrxSubTitle);
                                listView = rootView.findViewById(R.id.recentTrxRecyLay);
                                titleView.setTypeface(titleTypeface);
                                viewAllView.setTypeface(bodyTypeface);
                                subtitleView.setTypeface(bodyTypeface);
                                listVisible = mmMode;

                                String[] typeKeys = ResourceKeys.typeKeys;




                                // Only typeKeys 0, 1 and 2 are checked here. Every other type,
                                // including 3, 7 and 8, falls to the default.
                                if (type.equalsIgnoreCase(typeKeys[0]) || type.equalsIgnoreCase(typeKeys[1])) {

                                    titleText = context.getResources().getString(R.string.recFtTrx);
                                    emptyText = context.getResources().getString(R.string.recFtTrxEmpty);

                                } else if (type.equalsIgnoreCase(typeKeys[2])) {

                                    titleText = context.getResources().getString(R.string.recFtTrx);
                                    emptyText = context.getResources().getString(R.string.recRechargeTrxEmpty);

                                }  else {

                                    titleText = context.getResources().getString(R.string.recFtTrx);
                                    emptyText = context.getResources().getString(R.string.recBPayTrxEmpty);
                                }

                                titleView.setText(titleText);
                                subtitleView.setText(emptyText);

                                if (listVisible) {
                                    list.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.VISIBLE);
                                    titleView.setVisibility(View.VISIBLE);
                                    subtitleView.setVisibility(View.GONE);

                                    GridLayoutManager gLayoutManager = new GridLayoutManager(context, 1, 0, false);
                                    listView.setLayoutManager(gLayoutManager);

                                    recentAdapter = new RecentTransactionAdapter(source, context, key);
                                    listView.setNestedScrollingEnabled(false);
                                    listView.setAdapter(recentAdapter);

                                } else {
                                    list.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                    titleView.setVisibility(View.INVISIBLE);
                                    subtitleView.setVisibility(View.VISIBLE);

                                }
                            }
                            catch (Exception e) {

                                 String[] errorKeys = DialogUtils.errorKeys;
                                 try {
                                     String tag = AppLog.TAG;
                                 }catch (Exception ex){}
                            }
                            }




                        }
