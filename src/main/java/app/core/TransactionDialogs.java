/*
 * Turns a parsed server response into either a result screen or a message, for several transaction
 * flows. Each public static method reads the response's default value and compares it with
 * ResponseCodes.stringKey4, stringKey6 and, in three methods, stringKey12. Inside a matched code
 * it checks labels[2] first, then labels[3], and falls back to a string resource. A labels[2]
 * match calls a Navigator start method with the preferred value, labels[8] (sometimes labels[17])
 * and AppConstants.flags entries picked per code; other matches go to FontLoader. The methods
 * share no state, and every body sits in a try that swallows any Exception, so the caller is never
 * told of a failure.
 */
package app.core;

import android.app.Activity;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.stndord.stndordconfm.StandingOrderPinConfirm;

/**
 * Holds only static helpers and no fields, so callers use it without an instance; being abstract,
 * it cannot be instantiated itself.
 */
public abstract class TransactionDialogs implements MarkerInterface5 {
    /**
     * Handles the standing-order confirmation response. stndOrdConfSuccess reaches Navigator only
     * on the stringKey4 labels[2] path, and stndOrdConfFail is only the third argument to
     * FontLoader.showSuccessDialog. Under stringKey6 neither caller string is used.
     */
    public static void showStandingOrderConfirm(String stndOrdConfSuccess, ResponseParser response,
                                                 String dialogTitle, String stndOrdConfFail, boolean isUpdateJson,
                                                 StandingOrderPinConfirm con) {

        // Any exception thrown in the body is caught and dropped, including a NullPointerException
        // from a null response or default value, so the method then returns having shown nothing
        // further.
        try {

            // The constant is the argument of equals, so a null default value throws here rather
            // than falling through to the final else branch.
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                // When isUpdateJson is set, a stringKey4 response navigates without checking
                // labels[2] or labels[3], so the message branches below are skipped.
                if(isUpdateJson){

                    Navigator.startStandingOrderResult(con, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), dialogTitle,
                            AppConstants.flags[0], isUpdateJson);
                    // Without this return the flow would go on to the labels[2] check and could
                    // start the result screen a second time or also show a message.
                    return;
                }

                // labels[2] is tested before labels[3], so a response carrying both always
                // navigates and its labels[3] text is not shown.
                if(response.hasValue(AppConstants.labels[2])){

                    // The arguments are shifted compared with the shortcut above: the caller's
                    // stndOrdConfSuccess takes the place of the preferred value, and the preferred
                    // value takes the place of labels[8].
                    Navigator.startStandingOrderResult(con, stndOrdConfSuccess
                            , response.getPreferredValue(), dialogTitle,
                            AppConstants.flags[0], isUpdateJson);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    // Shows the response's own labels[3] text with stndOrdConfFail as the
                    // remaining argument.
                    FontLoader.showSuccessDialog(con, response.findValue(AppConstants.labels[3]), stndOrdConfFail);
                } else {
                    // Used when the response has neither labels[2] nor labels[3]; the text comes
                    // from the dataEmptyErr resource.
                    FontLoader.showSuccessDialog(con, con.getResources().getString(R.string.dataEmptyErr),
                            stndOrdConfFail);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                // The stringKey6 branch has no isUpdateJson shortcut, although the flag is still
                // forwarded to Navigator with flags[1] instead of flags[0].
                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.startStandingOrderResult(con, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]),dialogTitle,
                            AppConstants.flags[1], isUpdateJson);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    // Messages under stringKey6 use the two-argument showSimpleResult, which takes
                    // no title string.
                    FontLoader.showSimpleResult(con, response.findValue(AppConstants.labels[3]));
                } else {
                    FontLoader.showSimpleResult(con, con.getResources().getString(R.string.dataEmptyErr));
                }
            } else {
                // Reached for any default value matching neither key. Example: a default value
                // equal to neither stringKey4 nor stringKey6 shows getPreferredValue() as plain
                // text.
                FontLoader.showSimpleResult(con, response.getPreferredValue());
            }

        }catch (Exception ignored){}
    }

    /**
     * Handles three codes and passes a pair of flags to Navigator.startBillPayResult: stringKey4
     * gives (flags[1], flags[0]), stringKey12 gives (flags[0], flags[0]) and stringKey6 gives
     * (flags[1], flags[1]). prefVal is forwarded unchanged, and procRespFieldName is the extra
     * argument to showSuccessDialog.
     */
    public static void showActivityResult(String prefVal, ResponseParser response, String headerTxt,
                                           String procRespFieldName, Activity con) {

        // Exceptions from any step are swallowed, as in the other methods.
        try {
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // Besides labels[8], this call also forwards labels[17] from the response.
                    Navigator.startBillPayResult(con, prefVal, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), response.findValue(AppConstants.labels[17]),
                            headerTxt, AppConstants.flags[1], AppConstants.flags[0]);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(con, response.findValue(AppConstants.labels[3]), procRespFieldName);
                } else {
                    // The fallback text for stringKey4 and stringKey12 is trxHistEmptyErr, while
                    // stringKey6 uses trxUnSuccess.
                    FontLoader.showSuccessDialog(con, con.getResources().getString(R.string.trxHistEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey12)) {

                // stringKey12 takes the same route as stringKey4; only the first flag differs,
                // flags[0] here against flags[1] there.
                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.startBillPayResult(con, prefVal, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), response.findValue(AppConstants.labels[17]),
                            headerTxt, AppConstants.flags[0], AppConstants.flags[0]);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(con, response.findValue(AppConstants.labels[3]),
                            procRespFieldName);
                } else {
                    FontLoader.showSuccessDialog(con, con.getResources().getString(R.string.trxHistEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // Both flags are flags[1] for stringKey6, the only code in this method where
                    // the two match as flags[1].
                    Navigator.startBillPayResult(con, prefVal, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), response.findValue(AppConstants.labels[17]),
                            headerTxt, AppConstants.flags[1], AppConstants.flags[1]);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSimpleResult(con, response.findValue(AppConstants.labels[3]));
                } else {
                    // Reached only under stringKey6 when neither labels[2] nor labels[3] is
                    // present.
                    FontLoader.showSimpleResult(con, con.getResources().getString(R.string.trxUnSuccess));
                }
            } else {
                // Any default value other than the three keys shows the preferred value alone.
                FontLoader.showSimpleResult(con, response.getPreferredValue());
            }
    }catch (Exception ignored){}
}

    /**
     * Routes a response for a BaseActivity2 host, which serves as both the Navigator target and
     * the FontLoader context. isSelfAct is passed straight to Navigator.startCardsResult, and
     * prefValue is only the extra argument to showSuccessDialog.
     */
    public static void showFragmentResult(ResponseParser response,
                                           BaseActivity2 con, String diaTitle, String prefValue, boolean isSelfAct) {

        // Failures are swallowed with no message.
        try {
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // Under stringKey4 the last argument is flags[0]; the stringKey6 call below
                    // differs only in using flags[1].
                    Navigator.startCardsResult(con, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), diaTitle,
                            isSelfAct, AppConstants.flags[0]);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(con, response.findValue(AppConstants.labels[3]),
                            prefValue);
                } else {
                    // Uses dataEmptyErr for the stringKey4 fallback; the stringKey6 fallback below
                    // uses the same resource.
                    FontLoader.showSuccessDialog(con, con.getResources().getString(R.string.dataEmptyErr),
                            prefValue);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.startCardsResult(con, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), diaTitle,
                            isSelfAct, AppConstants.flags[1]);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    // Under stringKey6 the labels[3] text is shown without prefValue.
                    FontLoader.showSimpleResult(con, response.findValue(AppConstants.labels[3]));
                } else {
                    FontLoader.showSimpleResult(con, con.getResources().getString(R.string.dataEmptyErr));
                }
            }else {

                // Any other code shows the preferred value alone.
                FontLoader.showSimpleResult(con, response.getPreferredValue());
            }
        }catch (Exception ignored){}
    }

    /**
     * Same routing as showActivityResult but with two codes only (stringKey4 and stringKey6) and a
     * single flag to Navigator.startCashOutResult. headerTxt is forwarded ahead of the preferred
     * value, and labels[17] is sent along with labels[8].
     */
    public static void showHistoryFragmentResult(String headerTxt, ResponseParser response, String dialogTitle,
                                                  String procRespFieldName, TimedActivity customActionFragContlr) {
        // Exceptions end the method silently.
        try {
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.startCashOutResult(customActionFragContlr, headerTxt
                            , response.getPreferredValue(), response.findValue(AppConstants.labels[8]),
                            response.findValue(AppConstants.labels[17]), dialogTitle,
                            AppConstants.flags[0]);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(customActionFragContlr, response.findValue(AppConstants.labels[3]),
                            procRespFieldName);
                } else {
                    // The stringKey4 fallback is trxHistEmptyErr; the stringKey6 fallback further
                    // down is trxUnSuccess.
                    FontLoader.showSuccessDialog(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxHistEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // Identical to the stringKey4 call except that the flag is flags[1].
                    Navigator.startCashOutResult(customActionFragContlr, headerTxt
                            , response.getPreferredValue(), response.findValue(AppConstants.labels[8]),
                            response.findValue(AppConstants.labels[17]), dialogTitle,
                            AppConstants.flags[1]);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSimpleResult(customActionFragContlr, response.findValue(AppConstants.labels[3]));
                } else {
                    FontLoader.showSimpleResult(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxUnSuccess));
                }
            } else {
                // A default value matching neither key shows the preferred value alone.
                FontLoader.showSimpleResult(customActionFragContlr, response.getPreferredValue());
            }

        } catch (Exception ignored) {}
    }

    /**
     * Routes an own-account transfer response. The FragmentHost s is both the last Navigator
     * argument and the FontLoader and resources context, and screenTitle is used only with
     * showSuccessDialog.
     */
    public static void showTransferResult(ResponseParser response,
                                           String dialogTitle, String screenTitle, boolean isActivity, FragmentHost s) {

        // All exceptions are swallowed.
        try {
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                // With isActivity set, a stringKey4 response navigates even without labels[2]. The
                // call is the same as the labels[2] call below, so only the presence check
                // differs.
                if (isActivity) {
                    Navigator.startOwnAccountTransfer(response.getPreferredValue(), response.findValue(AppConstants.labels[8]),
                            dialogTitle, isActivity, AppConstants.flags[0],
                            s);
                    // Stops here so the labels[2] check below cannot start the same transfer
                    // screen a second time.
                    return;
                }

                if (response.hasValue(AppConstants.labels[2])) {

                    Navigator.startOwnAccountTransfer(response.getPreferredValue(),
                            response.findValue(AppConstants.labels[8]),
                            dialogTitle,
                            isActivity,
                            AppConstants.flags[0], s);



                } else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(s, response.findValue(AppConstants.labels[3]),
                            screenTitle);
                } else {
                    // With neither label present, dataEmptyErr is shown with screenTitle.
                    FontLoader.showSuccessDialog(s, s.getResources().getString(R.string.dataEmptyErr),
                            screenTitle);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                // stringKey6 has no isActivity shortcut; isActivity is still forwarded to
                // Navigator with flags[1].
                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.startOwnAccountTransfer(response.getPreferredValue(),
                            response.findValue(AppConstants.labels[8]),
                            dialogTitle,
                            isActivity,
                            AppConstants.flags[1], s);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSimpleResult(s, response.findValue(AppConstants.labels[3]));
                } else {
                    FontLoader.showSimpleResult(s, s.getResources().getString(R.string.dataEmptyErr));
                }
            }else {

                // Any other code shows the preferred value alone.
                FontLoader.showSimpleResult(s, response.getPreferredValue());
            }

        }catch (Exception ignored){}
    }

    /**
     * Routes a scan-and-pay style response. goToCash acts like isActivity in showTransferResult:
     * under stringKey4 it bypasses the labels[2] check, and the value is always forwarded to
     * Navigator.startScanAndPayResult.
     */
    public static void showPinResult(String headerTxt, ResponseParser response, String dialogTitle,
                                      String procRespFieldName, boolean goToCash, BaseActivity2 customActionFragContlr) {
        // Exceptions are swallowed.
        try {
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                if(goToCash) {

                    // Same arguments as the labels[2] call below; only the presence check is
                    // skipped.
                    Navigator.startScanAndPayResult(customActionFragContlr, headerTxt, response.getPreferredValue(), response.findValue(AppConstants.labels[8])
                            , dialogTitle, goToCash, AppConstants.flags[0]);
                    // Prevents a second navigation through the labels[2] branch.
                    return;
                }

                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.startScanAndPayResult(customActionFragContlr, headerTxt, response.getPreferredValue(), response.findValue(AppConstants.labels[8])
                            , dialogTitle,
                            goToCash, AppConstants.flags[0]);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(customActionFragContlr, response.findValue(AppConstants.labels[3]), procRespFieldName);
                } else {
                    // Fallback text is dataEmptyErr for both codes in this method.
                    FontLoader.showSuccessDialog(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.dataEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                if(response.hasValue(AppConstants.labels[2])){

                        // Differs from the stringKey4 call only by flags[1].
                        Navigator.startScanAndPayResult(customActionFragContlr, headerTxt, response.getPreferredValue(), response.findValue(AppConstants.labels[8])
                                , dialogTitle, goToCash,
                                AppConstants.flags[1]);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSimpleResult(customActionFragContlr, response.findValue(AppConstants.labels[3]));
                } else {
                    FontLoader.showSimpleResult(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.dataEmptyErr));
                }
            }else {
                // Any other code shows the preferred value alone.
                FontLoader.showSimpleResult(customActionFragContlr, response.getPreferredValue());
            }

        }catch (Exception ignored){}
    }

    /**
     * Handles stringKey4, stringKey12 and stringKey6 with the same flag pairs as
     * showActivityResult, using Navigator.startFtResultMain. The one extra rule sits under
     * stringKey6, where dialogTitle picks which FontLoader method shows the labels[3] text.
     */
    public static void showHistoryActivityResult(String headerTxt, ResponseParser response, String dialogTitle,
                                                  String procRespFieldName, Activity customActionFragContlr) {
        // Exceptions are swallowed, including one from a null dialogTitle on the stringKey6
        // labels[3] path.
        try {
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // Flag pair (flags[1], flags[0]) for stringKey4.
                    Navigator.startFtResultMain(customActionFragContlr, headerTxt
                            , response.getPreferredValue(), response.findValue(AppConstants.labels[8]),
                            response.findValue(AppConstants.labels[17]), dialogTitle,
                            AppConstants.flags[1], AppConstants.flags[0]);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(customActionFragContlr, response.findValue(AppConstants.labels[3]),
                            procRespFieldName);
                } else {
                    FontLoader.showSuccessDialog(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxHistEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey12)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // Flag pair (flags[0], flags[0]) for stringKey12; the rest matches the
                    // stringKey4 call.
                    Navigator.startFtResultMain(customActionFragContlr, headerTxt
                            , response.getPreferredValue(), response.findValue(AppConstants.labels[8]),
                            response.findValue(AppConstants.labels[17]), dialogTitle,
                            AppConstants.flags[0], AppConstants.flags[0]);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(customActionFragContlr, response.findValue(AppConstants.labels[3]),
                            procRespFieldName);
                } else {
                    FontLoader.showSuccessDialog(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxHistEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // Flag pair (flags[1], flags[1]) for stringKey6.
                    Navigator.startFtResultMain(customActionFragContlr, headerTxt
                            , response.getPreferredValue(), response.findValue(AppConstants.labels[8]),
                            response.findValue(AppConstants.labels[17]), dialogTitle,
                            AppConstants.flags[1], AppConstants.flags[1]);

                }
                else if (response.hasValue(AppConstants.labels[3])) {

                    // The match ignores case. Example: if ActionNames.names[1] were "Abc", a
                    // dialogTitle of "ABC" takes this branch and "Abd" does not.
                    if(dialogTitle.equalsIgnoreCase(ActionNames.names[1])){

                        // Only this path uses FontLoader.showResultDialog, which also receives
                        // procRespFieldName.
                        FontLoader.showResultDialog(customActionFragContlr, response.findValue(AppConstants.labels[3]),
                                procRespFieldName);
                        // Without this return, the same labels[3] text would then be shown again
                        // through showSimpleResult.
                        return;
                    }

                    FontLoader.showSimpleResult(customActionFragContlr, response.findValue(AppConstants.labels[3]));
                } else {
                    // Fallback under stringKey6 is trxUnSuccess; the other two codes use
                    // trxHistEmptyErr.
                    FontLoader.showSimpleResult(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxUnSuccess));
                }
            } else {
                // Any other code shows the preferred value alone.
                FontLoader.showSimpleResult(customActionFragContlr, response.getPreferredValue());
            }

        } catch (Exception ignored) {}
    }

    /**
     * Shares its name with FontLoader.showSimpleResult, but the calls inside go to FontLoader's
     * two-argument version, not back to this method. procRespFieldName is the Navigator title, and
     * procRespFieldNameTitle is the extra argument to showSuccessDialog.
     */
    public static void showSimpleResult(ResponseParser response,
                                         TimedActivity act, String procRespFieldName, String procRespFieldNameTitle,
                                         boolean goToCash) {

        // Exceptions are swallowed.
        try {

            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                // With goToCash set, a stringKey4 response goes to startMoreServicesResult without
                // the labels[2] check, using the same arguments as the checked call below.
                if(goToCash){

                    Navigator.startMoreServicesResult(response.getPreferredValue(), response.findValue(AppConstants.labels[8]), procRespFieldName,
                            goToCash, AppConstants.flags[0], act);
                    // Ends the method so the labels[2] branch cannot navigate again.
                    return;

                }

                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.startMoreServicesResult(response.getPreferredValue(), response.findValue(AppConstants.labels[8]), procRespFieldName,
                            goToCash, AppConstants.flags[0], act);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(act, response.findValue(AppConstants.labels[3]), procRespFieldNameTitle);
                } else {
                    // With neither label present under stringKey4, dataEmptyErr is shown with
                    // procRespFieldNameTitle.
                    FontLoader.showSuccessDialog(act, act.getResources().getString(R.string.dataEmptyErr),
                            procRespFieldNameTitle);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                if(response.hasValue(AppConstants.labels[2])){

                        // Same call as under stringKey4 apart from flags[1], and with no goToCash
                        // shortcut on this code.
                        Navigator.startMoreServicesResult(response.getPreferredValue(), response.findValue(AppConstants.labels[8]), procRespFieldName,
                                goToCash, AppConstants.flags[1], act);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSimpleResult(act, response.findValue(AppConstants.labels[3]));
                } else {
                    FontLoader.showSimpleResult(act, act.getResources().getString(R.string.dataEmptyErr));
                }
            }else {
                // Any other code shows the preferred value alone.
                FontLoader.showSimpleResult(act, response.getPreferredValue());
            }

        }catch (Exception ignored){}
    }

    /**
     * Mirrors showHistoryActivityResult without the dialogTitle rule, navigating through
     * Navigator.showOtherServicesResultFromBase. That call takes the BaseActivity host as its last
     * argument, and the flag pairs per code are the same as in showActivityResult.
     */
    public static void showHistoryScreenResult(String headerTxt, ResponseParser response,
                                         String dialogTitle, String procRespFieldName, BaseActivity customActionFragContlr) {

        // Exceptions are swallowed.
        try {
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                if(response.hasValue(AppConstants.labels[2])){

                    Navigator.showOtherServicesResultFromBase(headerTxt, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), response.findValue(AppConstants.labels[17]),
                            dialogTitle, AppConstants.flags[1], AppConstants.flags[0], customActionFragContlr);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(customActionFragContlr, response.findValue(AppConstants.labels[3]),
                            procRespFieldName);
                } else {
                    FontLoader.showSuccessDialog(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxHistEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey12)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // stringKey12 uses (flags[0], flags[0]) against (flags[1], flags[0]) for
                    // stringKey4.
                    Navigator.showOtherServicesResultFromBase(headerTxt, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), response.findValue(AppConstants.labels[17]),
                            dialogTitle, AppConstants.flags[0], AppConstants.flags[0], customActionFragContlr);

                }else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSuccessDialog(customActionFragContlr, response.findValue(AppConstants.labels[3]),
                            procRespFieldName);
                } else {
                    FontLoader.showSuccessDialog(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxHistEmptyErr),
                            procRespFieldName);
                }
            }else if (response.getDefaultValue().equals(ResponseCodes.stringKey6)) {

                if(response.hasValue(AppConstants.labels[2])){

                    // stringKey6 uses (flags[1], flags[1]).
                    Navigator.showOtherServicesResultFromBase(headerTxt, response.getPreferredValue()
                            , response.findValue(AppConstants.labels[8]), response.findValue(AppConstants.labels[17]),
                            dialogTitle, AppConstants.flags[1], AppConstants.flags[1], customActionFragContlr);

                }
                else if (response.hasValue(AppConstants.labels[3])) {
                    FontLoader.showSimpleResult(customActionFragContlr, response.findValue(AppConstants.labels[3]));
                } else {
                    // trxUnSuccess is the fallback only under stringKey6; the other codes use
                    // trxHistEmptyErr.
                    FontLoader.showSimpleResult(customActionFragContlr, customActionFragContlr.getResources().getString(R.string.trxUnSuccess));
                }
            }else {
                // Any other code shows the preferred value alone.
                FontLoader.showSimpleResult(customActionFragContlr, response.getPreferredValue());
            }

        } catch (Exception ignored) {}

    }
}
