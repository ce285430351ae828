/*
 * Routes Android text-change callbacks from many input fields to screen-specific logic, with one
 * watcher class shared by all of them. Each instance pairs an integer type with the object it was
 * built for. afterTextChanged and onTextChanged both switch on that type and cast target to the
 * class the branch expects, so a mismatched pairing throws ClassCastException at the first
 * callback that handles the type. No type does work in both callbacks: PIN screens validate and
 * submit at a set length, search fields rebuild filtered lists, and account or phone fields hide
 * the keyboard or reset forms by length. beforeTextChanged does nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.airtime.AirtimePhoneBookContactDetails;
import com.jalretix.postlogin.mb.airtime.confirm.AirtimePinConfirm;
import com.jalretix.postlogin.mb.bpay.confim.BillPayPinConfirm;
import com.jalretix.postlogin.mb.bpay.generic.BillerBusinessMenus;
import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;
import com.jalretix.postlogin.mb.cards.confirm.CardPinConfirm;
import com.jalretix.postlogin.mb.cards.limits.CardLimitChange;
import com.jalretix.postlogin.mb.cout.confirm.CashOutPinConfirm;
import com.jalretix.postlogin.mb.ft.trf.ownft.fcy.FcyCurrencyExchange;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.b2c.MobileMoneyAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.fcy.FCYOtherAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.samebank.SameBankAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.airtime.BuyAirtimeAndDataEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.fcy.FCYOtherEditBeneficiary;
import com.jalretix.postlogin.mb.myacc.MyAccountsPinConfirm;
import com.jalretix.postlogin.mb.othserv.cheque.confirm.ChequePinConfirm;
import com.jalretix.postlogin.mb.pdefault.DefaultDynamicImagesSpinnerDetailsSelection;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;
import com.jalretix.postlogin.mb.settings.mmreg.SalesOfferRegister;
import com.jalretix.prelogin.frgtpin.mbwall.ForgotTPinSetTPin;
import com.jalretix.prelogin.locateUs.PreLoginLocationDetails;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared TextWatcher that dispatches each callback to the screen selected by {@code type}.
 */
public class TextWatcherAdapter implements TextWatcher {
  /**
   * Selects the branch in both switch statements. The same number can name different classes in
   * the two callbacks, because each type acts in only one of them; type 8, for example, casts in
   * afterTextChanged and is a no-op in onTextChanged.
   */
  public final int type;

  /**
   * The screen, fragment or helper that the type's branch casts to. It is final, so one watcher
   * serves exactly one target for its whole lifetime.
   */
  public final Object target;

  /**
   * Stores the pair without checking that target matches type; a mismatch only shows when a branch
   * casts it.
   */
  public TextWatcherAdapter(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  private final void editableHandler1(Editable editable) {
  }

  private final void editableHandler2(Editable editable) {
  }

  private final void editableHandler3(Editable editable) {
  }

  private final void editableHandler4(Editable editable) {
  }

  private final void editableHandler5(Editable editable) {
  }

  private final void editableHandler6(Editable editable) {
  }

  private final void editableHandler7(Editable editable) {
  }

  private final void editableHandler8(Editable editable) {
  }

  private final void editableHandler9(Editable editable) {
  }

  private final void textChangeHandler01(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler02(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler03(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler04(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler05(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler06(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler07(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler08(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler09(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler10(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler11(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler12(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler13(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler14(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler15(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler16(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler17(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler18(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler19(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler20(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler21(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler22(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler23(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler24(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler25(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler26(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler27(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler28(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler29(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler30(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler31(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler32(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler33(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler34(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler35(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler36(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler37(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler38(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler39(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler40(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler41(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler42(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler43(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler44(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler45(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler46(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler47(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler48(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler49(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler50(int start, int before, int count, CharSequence text) {
  }

  private final void textChangeHandler51(int start, int before, int count, CharSequence text) {
  }

  @Override
  public final void afterTextChanged(Editable it) {
    Object object = this.target;
    // Loop index used only by type 18. It is a fresh local, so it starts at zero on every call.
    int i = 0;
    switch(type) {
      case 0:
        // Type 0 compares the untrimmed PIN length with Defaults.limitsFour[1]. Validation and
        // submission run only when the entry reaches exactly that length; every other length just
        // updates enteredPin.
        AddBeneficiaryPinConfirm addConfirm = (AddBeneficiaryPinConfirm) object;
        addConfirm.enteredPin = addConfirm.pinView.getText().toString();
        if( addConfirm.enteredPin.length() ==  Defaults.limitsFour[1]) {
          try {
            // The PIN is re-read and trimmed before validation, so the stored value is the trimmed
            // text even though the trigger used the raw length.
            addConfirm.enteredPin = addConfirm.pinView.getText().toString().trim();
            // The keyboard is hidden before validation, so it is gone whether the PIN is submitted
            // or refocused.
            KeyboardHelper.hideKeyboard( addConfirm );
            // FormValidator.validateFields takes parallel arrays with one element per field:
            // value, message source, minimum and maximum length, and two flags. Here a single
            // field is checked against limitsFour[0] to limitsFour[1].
            String[] eb_etpin = {addConfirm.enteredPin };
            String[] eb_epin = {Defaults.encodedStringArray[10]};
            int[] eb_etpin_minlen = {Defaults.limitsFour[0]};
            int[] eb_etpin_maxlen = {Defaults.limitsFour[1]};
            boolean[] num_errorcheck = {Flags.booleanFlags[1]};
            boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
            if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  addConfirm)) {
              // Only beneficiaryRef is passed; the trimmed PIN has already been stored in
              // enteredPin on the screen.
              addConfirm.submitPin(addConfirm.beneficiaryRef);
            } else {
              // On a failed check, the PIN view and screen go to FieldClearer.focusPinView and
              // nothing is submitted.
              FieldClearer.focusPinView(addConfirm.pinView, addConfirm);
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        }
        break;

      case 1:
        // Type 1 filters contacts by name. The query is lowercased in the default locale and
        // matched as a substring against the field at Flags.listIndexes[1] of each parsed contact.
        AirtimePhoneBookContactDetails contactDetails = (AirtimePhoneBookContactDetails) object;
        String query = contactDetails.searchEdit.getText().toString().toLowerCase(Locale.getDefault());
        try {
          String tempname = query.toLowerCase(Locale.getDefault());
          // A new list is made on every keystroke, so each query filters the full contact set
          // rather than narrowing the previous result.
          contactDetails.selectedContacts = new AccountList();
          if (tempname.length() == 0) {
            new GlobalClass();
            // selectedContacts then refers to the same list object as the static
            // GlobalClass.dataStore, not a copy.
            contactDetails.selectedContacts = GlobalClass.dataStore;
          } else {
            for(int contactIndex = 0; contactIndex < contactDetails.contacts.size(); ++contactIndex) {
              String mobileNumber = StringUtils.toTrimmedString(contactDetails.contacts.get(contactIndex));
              // Each contact is trimmed and parsed into dataHolder, so after the loop dataHolder
              // holds the last contact parsed, whether or not it matched.
              contactDetails.dataHolder = (RequestParams) contactDetails.action.parse(mobileNumber);
              if (StringUtils.nullToEmpty(StringUtils.toTrimmedString( contactDetails.dataHolder.get(Flags.listIndexes[1]))).toLowerCase(Locale.getDefault()).contains(tempname)) {
                contactDetails.selectedContacts.add(contactDetails.dataHolder);
              }
            }
          }
          // The list view is rebuilt from the result on every call, including the empty-query
          // case. An exception during filtering skips the rebuild and leaves the old list on
          // screen.
          FontLoader.setupFilterableList(contactDetails.recyclerView, contactDetails.contactList, AccountList.formatList(contactDetails.selectedContacts),  contactDetails.formatKey, Flags.booleanFlags[0],  contactDetails);
        } catch (Exception e) {
          String[] keys = FontLoader.messageKeys;
          try {
            String tag = AppLog.tag;
          } catch (Exception ee) {
          }
        }
        break;

      case 2:
        // Type 2 follows the type 0 PIN flow, but validates against message entry 14 and submits
        // with reference.
        AirtimePinConfirm airtimeConfirm = (AirtimePinConfirm) object;
        airtimeConfirm.pinInput = airtimeConfirm.pinView.getText().toString();
        if( airtimeConfirm.pinInput.length() ==  Defaults.limitsFour[1]) {
          try {
            airtimeConfirm.pinInput = airtimeConfirm.pinView.getText().toString().trim();
            KeyboardHelper.hideKeyboard( airtimeConfirm );
            String[] eb_etpin = {airtimeConfirm.pinInput };
            String[] eb_epin = {Defaults.encodedStringArray[14]};
            int[] eb_etpin_minlen = {Defaults.limitsFour[0]};
            int[] eb_etpin_maxlen = {Defaults.limitsFour[1]};
            boolean[] num_errorcheck = {Flags.booleanFlags[1]};
            boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
            if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  airtimeConfirm)) {
              airtimeConfirm.submitPin(airtimeConfirm.reference);
            } else {
              FieldClearer.focusPinView(airtimeConfirm.pinView, airtimeConfirm);
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        }
        break;

      case 3:
        // Type 3 sets the login button from an exact length match with Defaults.limitsFour4[0]. An
        // equal length passes one flag; every other length passes the other, longer input
        // included.
        MpinLoginFragment loginFragment = (MpinLoginFragment) object;
        if (it.length() ==  Defaults.limitsFour4[0]) {
          ButtonUtils.setButtonEnabled(loginFragment.loginButton,  Flags.booleanFlags[0]);
        } else {
          ButtonUtils.setButtonEnabled(loginFragment.loginButton,  Flags.booleanFlags[1]);
        }
        break;

      case 4:
        // Type 4 is the PIN flow with two extra branches. Nothing further happens when
        // FontLoader.isClockTampered() is true, and after validation Defaults.featureFlag25
        // chooses between the shared transaction navigator and a direct submitWithPin.
        BillPayPinConfirm billConfirm = (BillPayPinConfirm) object;
        billConfirm.pinValue = billConfirm.pinView.getText().toString();
        if ( billConfirm.pinValue.length() ==  Defaults.limitsFour[1]) {
          try {
            billConfirm.pinValue =  billConfirm.pinView.getText().toString().trim();
            KeyboardHelper.hideKeyboard( billConfirm );
            // When this check is true, the keyboard is already hidden but the PIN is neither
            // validated nor refocused.
            if( !FontLoader.isClockTampered()) {
              String[] eb_etpin = {billConfirm.pinValue };
              String[] eb_epin = {Defaults.encodedStringArray[14]};
              int[] eb_etpin_minlen = {Defaults.limitsFour[0]};
              int[] eb_etpin_maxlen = {Defaults.limitsFour[1]};
              boolean[] num_errorcheck = {Flags.booleanFlags[1]};
              boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
              if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  billConfirm)) {
                if(Defaults.featureFlag25){
                  Navigator.startCommonTransactionCategory(billConfirm);
                }else {
                  billConfirm.submitWithPin( billConfirm.referenceNumber);
                }
              } else {
                FieldClearer.focusPinView(billConfirm.pinView, billConfirm);
              }
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        }
        break;

      // Types 5 to 7 act only in onTextChanged.
      case 5:
      case 6:
      case 7:
        break;

      case 8:
        // Type 8 compares the trimmed mobile number with Defaults.limitsTwelve2[1]; reaching that
        // length only hides the keyboard.
        BuyAirtimeAndDataEditBeneficiary editBeneficiary = (BuyAirtimeAndDataEditBeneficiary) object;
        editBeneficiary.mobileNumber = editBeneficiary.mobileNumberInput.getText().toString().trim();
        if ( editBeneficiary.mobileNumber.length() ==  Defaults.limitsTwelve2[1]) {
          KeyboardHelper.hideKeyboard(editBeneficiary.self);
        } else {
          // isLoaded lets the name clearing and field re-watching run only on the first edit that
          // misses the full length. It is set true afterwards, so later edits skip this block.
          if(!editBeneficiary.isLoaded){
            boolean blank = Flags.booleanFlags[1];
            try {
              FieldClearer.clearText(new TextInputEditText[]{editBeneficiary.benNameInput});
              // ButtonUtils.watchFields receives the number, nickname and provider inputs along
              // with submitButton; the beneficiary name field is cleared just before.
              ButtonUtils.watchFields(new TextInputEditText[]{editBeneficiary.mobileNumberInput, editBeneficiary.nickNameInput}, new MaterialAutoCompleteTextView[]{editBeneficiary.providerTypeSpinner}, editBeneficiary.submitButton, editBeneficiary);
            }catch (Exception ee){
            }
          }
          editBeneficiary.isLoaded=true;
        }
        break;

      case 9:
        // Type 9 ignores empty text, so clearing the field leaves the submit button in its last
        // state.
        if (it.toString().length() != 0) {
          CardLimitChange limitChange = (CardLimitChange) object;
          limitChange.currentAmount = FontLoader.parseStoredInt(limitChange.amountField.getText().toString().trim());
          // The comparison is strict. With maximumAmount 50000, an entry of 50000 gets the same
          // flag as lower values and 50001 gets the other; the value is parsed by
          // FontLoader.parseStoredInt.
          if( limitChange.currentAmount > limitChange.maximumAmount) {
            ButtonUtils.setButtonEnabled(limitChange.submitButton,  Flags.booleanFlags[1]);
          } else {
            ButtonUtils.setButtonEnabled(limitChange.submitButton,  Flags.booleanFlags[0]);
          }
        }
        break;

      case 10:
        // Type 10 is the PIN flow for cards; after validation, transactionType picks the route.
        CardPinConfirm cardConfirm = (CardPinConfirm) object;
        cardConfirm.enteredPin = cardConfirm.pinView.getText().toString();
        if( cardConfirm.enteredPin.length() ==  Defaults.limitsFour[1]) {
          try {
            cardConfirm.enteredPin =  cardConfirm.pinView.getText().toString().trim();
            KeyboardHelper.hideKeyboard( cardConfirm );
            String[] eb_etpin = {cardConfirm.enteredPin };
            String[] eb_epin = {Defaults.encodedStringArray[14]};
            int[] eb_etpin_minlen = {Defaults.limitsFour[0]};
            int[] eb_etpin_maxlen = {Defaults.limitsFour[1]};
            boolean[] num_errorcheck = {Flags.booleanFlags[1]};
            boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
            if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  cardConfirm)) {
              // If transactionType matches, ignoring case, the second code of either card code
              // list, it goes through the shared navigator. Every other type is built and sent
              // directly with buildAndSendRequest.
              if(! cardConfirm.transactionType.equalsIgnoreCase(TransactionCodes.primaryCardCodes[1])
                      && !cardConfirm.transactionType.equalsIgnoreCase(TransactionCodes.secondaryCardCodes[1]))
                  cardConfirm.buildAndSendRequest(cardConfirm.transactionType);
                else
                  Navigator.startCommonTransactionCategory(cardConfirm);
            } else {
              FieldClearer.focusPinView(cardConfirm.pinView, cardConfirm);
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        }
        break;

      case 11:
        // Type 11 reads from pinInput rather than pinView. Like type 4, it lets
        // Defaults.featureFlag25 choose between the navigator and submitPinRequest with
        // serviceCode.
        CashOutPinConfirm cashOutConfirm = (CashOutPinConfirm) object;
        cashOutConfirm.pinBuffer = cashOutConfirm.pinInput.getText().toString();
        if (cashOutConfirm.pinBuffer.length() ==  Defaults.limitsFour[1]) {
          try {
            cashOutConfirm.pinBuffer = cashOutConfirm.pinInput.getText().toString().trim();
            KeyboardHelper.hideKeyboard( cashOutConfirm );
            String[] eb_etpin = {cashOutConfirm.pinBuffer };
            String[] eb_epin = {Defaults.encodedStringArray[14]};
            int[] eb_etpin_minlen = {Defaults.limitsFour[0]};
            int[] eb_etpin_maxlen = {Defaults.limitsFour[1]};
            boolean[] num_errorcheck = {Flags.booleanFlags[1]};
            boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
            if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  cashOutConfirm)) {
              if(Defaults.featureFlag25){
                Navigator.startCommonTransactionCategory(cashOutConfirm);
              }else {
                cashOutConfirm.submitPinRequest(cashOutConfirm.serviceCode);
              }
            } else {
              FieldClearer.focusPinView(cashOutConfirm.pinInput, cashOutConfirm);
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        }
        break;

      case 12:
        // Type 12 is the cheque PIN flow; a valid PIN submits with nextAction.
        ChequePinConfirm chequeConfirm = (ChequePinConfirm) object;
        chequeConfirm.enteredPin = chequeConfirm.pinInput.getText().toString();
        if( chequeConfirm.enteredPin.length() ==  Defaults.limitsFour[1]) {
          try {
            chequeConfirm.enteredPin = chequeConfirm.pinInput.getText().toString().trim();
            KeyboardHelper.hideKeyboard( chequeConfirm );
            String[] eb_etpin = {chequeConfirm.enteredPin };
            String[] eb_epin = {Defaults.encodedStringArray[14]};
            int[] eb_etpin_minlen = {Defaults.limitsFour[0]};
            int[] eb_etpin_maxlen = {Defaults.limitsFour[1]};
            boolean[] num_errorcheck = {Flags.booleanFlags[1]};
            boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
            if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  chequeConfirm)) {
              chequeConfirm.submitPinRequest(chequeConfirm.nextAction);
            } else {
              FieldClearer.focusPinView(chequeConfirm.pinInput, chequeConfirm);
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        }
        break;

      // Type 13 acts only in onTextChanged.
      case 13:
        break;

      case 14:
        // Kind 14 only touched the country picker's class; the static that the minified picker read
        // here is private to the served ccp library.
        Class<CountryCodePicker> pickerClass = CountryCodePicker.class;
        break;

      // Types 15 to 17 act only in onTextChanged.
      case 15:
      case 16:
      case 17:
        break;

      case 18:
        // Type 18 filters accountList on the field at Flags.listIndexes2[1] of each record,
        // re-parsing every record from its toString form on each keystroke.
        DefaultPackageDetailsSelection packageSelection = (DefaultPackageDetailsSelection) object;
        String query1 = packageSelection.searchInput.getText().toString().toLowerCase(Locale.getDefault());
        try {
          String tempname1 = query1.toLowerCase(Locale.getDefault());
          packageSelection.secondAccountList = new AccountList();
          if (tempname1.length() == 0) {
            // secondAccountList then refers to the same list object as accountList, not a copy.
            packageSelection.secondAccountList = packageSelection.accountList;
          } else {
            for(; i < packageSelection.accountList.size(); ++i) {
              packageSelection.currentRecord = StringUtils.parseRecord(packageSelection.accountList.get(i).toString());
              if (StringUtils.nullToEmpty(StringUtils.toTrimmedString( packageSelection.currentRecord.get(Flags.listIndexes2[1]))).toLowerCase(Locale.getDefault()).contains(tempname1)) {
                packageSelection.secondAccountList.add(packageSelection.currentRecord);
              }
            }
          }
          // The recycler list is rebuilt with the result. An exception while parsing skips this
          // and leaves the previous list visible.
          SpinnerHelper.setupRecyclerList(packageSelection.recyclerList, packageSelection.secondAccountList, Flags.booleanFlags[1], packageSelection);
        } catch (Exception e) {
          String[] keys = FontLoader.messageKeys;
          try {
            String tag = AppLog.tag;
          } catch (Exception ee) {
          }
        }
        break;

      case 19:
        // Type 19 hides the keyboard when the trimmed account number has exactly
        // Defaults.limitsTen3[1] characters. Any other length calls resetFormFields with
        // Flags.booleanFlags[1], once for every such edit.
        FCYOtherAddBeneficiary fcyAddBeneficiary = (FCYOtherAddBeneficiary) object;
        fcyAddBeneficiary.benAccNo = fcyAddBeneficiary.benAccNoInput.getText().toString().trim();
        if ( fcyAddBeneficiary.benAccNo.length() ==  Defaults.limitsTen3[1]) {
          KeyboardHelper.hideKeyboard(fcyAddBeneficiary.selfRef);
        } else {
          fcyAddBeneficiary.resetFormFields(Flags.booleanFlags[1]);
        }
        break;

      case 20:
        // Type 20 hides the keyboard at the same full length and does nothing otherwise, so
        // shorter edits leave the form unchanged.
        FCYOtherEditBeneficiary fcyEditBeneficiary = (FCYOtherEditBeneficiary) object;
        fcyEditBeneficiary.accountNumber = fcyEditBeneficiary.benAccEdit.getText().toString().trim();
        if ( fcyEditBeneficiary.accountNumber.length() ==  Defaults.limitsTen3[1]) {
          KeyboardHelper.hideKeyboard(fcyEditBeneficiary.activity);
        }
        break;

      case 21:
        // Type 21 uses Defaults.limitsTen4[1] as the full length and calls setInputMode on every
        // other length.
        TransferFormFragment4 transferForm = (TransferFormFragment4) object;
        transferForm.benAccNo = transferForm.benAccInput.getText().toString().trim();
        if ( transferForm.benAccNo.length() ==  Defaults.limitsTen4[1]) {
          KeyboardHelper.hideKeyboard(transferForm.getHostActivity());
        } else {
          transferForm.setInputMode(Flags.booleanFlags[1]);
        }
        break;

      case 22:
        // Type 22 acts only in onTextChanged.
        break;

      case 23:
        // Type 23 re-reads both PIN fields on each callback, so either field's edits update the
        // match state if both carry this watcher.
        ForgotTPinSetTPin tpinScreen = (ForgotTPinSetTPin) object;
        tpinScreen.newTpin = tpinScreen.inputs[0].getText().toString().trim();
        tpinScreen.confirmTpin = tpinScreen.inputs[1].getText().toString().trim();
        // Both pin fields must be non-empty to be compared. Otherwise the button is disabled and
        // the match indicator is left as it was.
        if(tpinScreen.newTpin.length() > 0 && tpinScreen.confirmTpin.length() > 0){
          // Equality is exact and case-sensitive. A mismatch gives the confirm field the
          // edtlineredbg background, colours the indicator with notmatchclr and passes the other
          // flag to the first button.
          if (!tpinScreen.confirmTpin.equals(tpinScreen.newTpin)) {
            tpinScreen.inputs[1].setBackground(tpinScreen.getDrawable(R.drawable.edtlineredbg));
            tpinScreen.llPinMat.setVisibility(View.VISIBLE);
            tpinScreen.pinMatTV.setTextColor(tpinScreen.getResources().getColor(R.color.notmatchclr));
            ButtonUtils.setButtonEnabled(tpinScreen.btns[0],  Flags.booleanFlags[1]);
          } else {
            tpinScreen.inputs[1].setBackground(tpinScreen.getDrawable(R.drawable.edtlinegrbg));
            tpinScreen.llPinMat.setVisibility(View.VISIBLE);
            tpinScreen.pinMatTV.setTextColor(tpinScreen.getResources().getColor(R.color.matchclr));
            ButtonUtils.setButtonEnabled(tpinScreen.btns[0],  Flags.booleanFlags[0]);
          }
        } else {
          ButtonUtils.setButtonEnabled(tpinScreen.btns[0],  Flags.booleanFlags[1]);
        }
        break;

      case 24:
        // Type 24 hides the keyboard when the trimmed number reaches Defaults.limitsTwelve3[1].
        // Any other length shows the verify button layout and resets the dependent fields.
        MobileMoneyAddBeneficiary mobileBeneficiary = (MobileMoneyAddBeneficiary) object;
        mobileBeneficiary.mobileNumber = mobileBeneficiary.mbNoInput.getText().toString().trim();
        if ( mobileBeneficiary.mobileNumber.length() ==  Defaults.limitsTwelve3[1]) {
          KeyboardHelper.hideKeyboard(mobileBeneficiary.activity);
        } else {
          boolean blank = Flags.booleanFlags[1];
          try {
            mobileBeneficiary.verifyButtonLayout.setVisibility(View.VISIBLE);
            // blank comes from Flags.booleanFlags[1]. When set, the number field itself is cleared
            // and refocused too; otherwise only the name and nickname fields are cleared.
            if(blank){
              FieldClearer.clearTexts(new TextInputEditText[]{mobileBeneficiary.mbNoInput, mobileBeneficiary.benNameInput, mobileBeneficiary.nickNameInput});
              FocusHelper.focusInput(mobileBeneficiary.mbNoInput);
            }else {
              FieldClearer.clearTexts(new TextInputEditText[]{mobileBeneficiary.benNameInput, mobileBeneficiary.nickNameInput});
            }
            // ViewAnimator.applyFormState gets the sub-form, all three inputs and the buttons
            // layout. watchFields then links submitButton to the number and name inputs only. An
            // exception here is swallowed, and any steps already run stay applied.
            ViewAnimator.applyFormState(mobileBeneficiary.subFormLayout, new TextInputEditText[]{ mobileBeneficiary.mbNoInput,  mobileBeneficiary.benNameInput,  mobileBeneficiary.nickNameInput}, null,mobileBeneficiary.buttonsLayout, Flags.booleanFlags[1],  mobileBeneficiary  );
            ButtonUtils.watchFields(new TextInputEditText[]{mobileBeneficiary.mbNoInput, mobileBeneficiary.benNameInput}, null, mobileBeneficiary.submitButton, mobileBeneficiary);
          }catch (Exception ee){

          }
        }
        break;

      case 25:
        // Type 25 is the PIN flow for the accounts screen; a valid PIN starts the request with
        // sessionToken.
        MyAccountsPinConfirm accountsConfirm = (MyAccountsPinConfirm) object;
        accountsConfirm.enteredPin = accountsConfirm.pinView.getText().toString();
        if( accountsConfirm.enteredPin.length() ==  Defaults.limitsFour[1]) {
          try {
            accountsConfirm.enteredPin = accountsConfirm.pinView.getText().toString().trim();
            KeyboardHelper.hideKeyboard( accountsConfirm );
            String[] eb_etpin = {accountsConfirm.enteredPin };
            String[] eb_epin = {Defaults.encodedStringArray[14]};
            int[] eb_etpin_minlen = {Defaults.limitsFour[0]};
            int[] eb_etpin_maxlen = {Defaults.limitsFour[1]};
            boolean[] num_errorcheck = {Flags.booleanFlags[1]};
            boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
            if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  accountsConfirm)) {
              accountsConfirm.startPinRequest(accountsConfirm.sessionToken);
            } else {
              FieldClearer.focusPinView(accountsConfirm.pinView, accountsConfirm);
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        }
        break;

      case 26:
        // Type 26 acts only in onTextChanged.
        break;

      case 27:
        // Type 27 filters the branch list by name on each edit and redraws it.
        PreLoginLocationDetails locationDetails = (PreLoginLocationDetails) object;
        String query3 = locationDetails.edtSearch.getText().toString();
        try {
          // Existing item views are removed first, so the list shows only what showLocations draws
          // from filterList.
          locationDetails.recyList.removeAllViews();
          String tempname1 = query3.toLowerCase(Locale.getDefault());
          locationDetails.filterList = new ArrayList<>();
          if (tempname1.length() == 0) {
            // An empty query copies every branch into a new list, unlike the type 1 and 18
            // filters, which share their source list.
            locationDetails.filterList.addAll(locationDetails.branches);
          } else {
            // Each location record is matched on its name, case-insensitively in the default
            // locale.
            for (LocationRecord lol : (ArrayList<LocationRecord>) locationDetails.branches) {
              if (lol.name.toLowerCase(Locale.getDefault()).contains(tempname1)) {
                locationDetails.filterList.add(lol);
              }
            }
          }
          // showLocations receives the filtered list even when nothing matched and it is empty.
          locationDetails.showLocations(locationDetails.filterList);
        } catch (Exception e) {
          String[] keys = FontLoader.messageKeys;
          try {
            String tag = AppLog.tag;
          } catch (Exception ee) {
          }
        }
        break;

      case 28:
        // Type 28 keeps the last seen trimmed length of idNoInput in retries, so each call can
        // tell a deletion from an insertion.
        SalesOfferRegister register = (SalesOfferRegister) object;
        int lastlentemp = register.retries;
        // The deletion branch sets the stored length to the trimmed text length, however many
        // characters were removed.
        if (lastlentemp > register.idNoInput.getText().toString().trim().length()) {
          // For example, going from 6 to 5 characters by backspace lands here, so reaching 5 by
          // deleting inserts no separator.
          register.retries = register.idNoInput.getText().toString().trim().length();
        } else {
          // The stored length is the trimmed text length, the same measure the deletion check
          // above uses.
          register.retries = register.idNoInput.getText().toString().trim().length();
          // Inserts a decoded separator when the input reaches 5 or 10 characters
          if (( register.retries == 5) || ( register.retries == 10)) {
            // The separator goes before the last typed character. At 5 characters, text 12345
            // becomes 1234, then the separator, then 5.
            String amount_string = register.idNoInput.getText().toString().trim();
            String con = StringDecoder.decode(-254545316454081L);
            if (amount_string.charAt(amount_string.length() - 1) == '-') {
              // A different decoded string is used when the last character is already a hyphen.
              con = StringDecoder.decode(-254541021486785L);
            }
            String amount_str = amount_string.substring(0,  register.retries - 1) + con + amount_string.substring( register.retries - 1, amount_string.length());
            // setText fires this watcher again. The nested call sees a text no shorter than
            // retries, takes this branch and sets retries to the new trimmed length before this
            // call continues.
            register.idNoInput.setText(amount_str);
            // setText resets the selection, so the cursor is put back after the inserted text.
            register.idNoInput.setSelection(amount_str.length());
          }
        }
        break;

      default:
        // Any type other than 0 to 28 lands here and is cast to SameBankAddBeneficiary. A trimmed
        // account number of Defaults.limitsTen3[1] characters hides the keyboard; any other length
        // calls showEntryForm.
        SameBankAddBeneficiary sameBankBeneficiary = (SameBankAddBeneficiary) object;
        sameBankBeneficiary.accountNo = sameBankBeneficiary.benAccInput.getText().toString().trim();
        if ( sameBankBeneficiary.accountNo.length() ==  Defaults.limitsTen3[1]) {
          KeyboardHelper.hideKeyboard(sameBankBeneficiary.selfRef);
        } else {
          sameBankBeneficiary.showEntryForm(Flags.booleanFlags[1]);
        }
    }

  }

  /**
   * Does no work for any type; all dispatch happens in afterTextChanged and onTextChanged.
   */
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    int current = this.type;
  }

  /**
   * Uses the same type as afterTextChanged. TextWatcher calls this after the characters in text
   * have replaced the old ones, so reading the field directly gives the new value.
   */
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    Object object = this.target;
    switch(type) {
      // default shares its label group with types 0 to 4, so those types and every unlisted type
      // return without touching target.
      default:
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        break;

      case 5:
        // Types 5, 6, 7 and 17 lowercase the new text in the default locale and pass it to the
        // target's filter method. Any exception is swallowed and the list stays as it was.
        BillerBusinessMenus businessMenus = (BillerBusinessMenus) object;
        try {
          String tempname2 = text.toString().toLowerCase(Locale.getDefault());
          businessMenus.filterItems(tempname2);
        } catch (Exception e) {
        }break;

      case 6:
        BillerCategoryFragment billerCategory = (BillerCategoryFragment) object;
        try {
          String tempname5 = text.toString().toLowerCase(Locale.getDefault());
          billerCategory.filterList(tempname5);
        } catch (Exception e) {
        }
        break;

      case 7:
        BillerCompanyMenus companyMenus = (BillerCompanyMenus) object;
        try {
          String tempname3 = text.toString().toLowerCase(Locale.getDefault());
          companyMenus.filterItems(tempname3);
        } catch (Exception e) {
        }
        break;

      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
        break;

      case 13:
        // Type 13 hides the empty view first and shows it again only when findMatches returns
        // nothing, so the empty view follows the latest query.
        String quote = text.toString();
        ClearableField clearableField = (ClearableField) object;
        View noMatchLayout = clearableField.emptyView;
        noMatchLayout.setVisibility(View.GONE);
        // toLowerCase with no argument uses the default locale, the same as the other filters.
        String lowQuote = quote.toLowerCase();
        // A leading '+' is ignored when matching
        if (lowQuote.length() > 0 && lowQuote.charAt(0) == '+') {
          lowQuote = lowQuote.substring(1);
        }

        // matches is replaced on each edit before updateDisplay is called.
        clearableField.matches = clearableField.findMatches(lowQuote);
        if (clearableField.matches.size() == 0) {
          noMatchLayout.setVisibility(View.VISIBLE);
        }
        clearableField.updateDisplay();
        // The clear button depends on the trimmed raw text, not the match query. A lone '+' still
        // shows it even though the query becomes empty.
        if (text.toString().trim().equals("")) {
          clearableField.clearButton.setVisibility(View.GONE);
        } else {
          clearableField.clearButton.setVisibility(View.VISIBLE);
        }
        break;

      case 14:
        break;

      case 15:
        // Type 15 hands the raw text to the adapter's Filter. Android runs Filter.filter
        // asynchronously, so the list changes after this method returns.
        ListHelper listSheet = (ListHelper) object;
        listSheet.adapter.getFilter().filter(text);
        break;

      case 16:
        // Type 16 reads searchEdit instead of the callback's text and calls the static filterItems
        // with the screen passed in explicitly.
        DefaultDynamicImagesSpinnerDetailsSelection imagesSelection = (DefaultDynamicImagesSpinnerDetailsSelection) object;
        try {
          DefaultDynamicImagesSpinnerDetailsSelection.filterItems(imagesSelection, imagesSelection.searchEdit.getText().toString().toLowerCase(Locale.getDefault()));
        } catch (Exception e) {
        }
        break;

      case 17:
        DefaultMoreMenus moreMenus = (DefaultMoreMenus) object;
        try {
          String tempname1 = text.toString().toLowerCase(Locale.getDefault());
          moreMenus.filterItems(tempname1);
        } catch (Exception e) {
        }break;
      case 18:
      case 19:
      case 20:
      case 21:
        break;
      case 22:
        // Type 22 recomputes the converted amount on every edit of the amount field, reading the
        // current rate from exchangeRateInput.
        String amountText = text.toString().trim();
        FcyCurrencyExchange exchange = (FcyCurrencyExchange) object;
        exchange.amount = amountText;
        exchange.exchangeRate = exchange.exchangeRateInput.getText().toString().trim();
        if (exchange.amount.length() != 0) {
          TextView amountView = exchange.exchangeAmountInput;
          String amount = exchange.amount;
          String rate = exchange.exchangeRate;
          String[] keys = FontLoader.messageKeys;
          // FontLoader.copiedText is a shared static. It is first set to a decoded default, so if
          // either number fails to parse, that default is what gets displayed.
          FontLoader.copiedText = StringDecoder.decode(-477303795261121L);
          try {
            double rateValue = Double.valueOf(rate);
            double amountValue = Double.valueOf(amount);
            // For example, amount 100 and rate 1.5 give 150.0, formatted with Locale.ENGLISH so
            // the output does not depend on the device locale.
            FontLoader.copiedText = String.format(Locale.ENGLISH, StringDecoder.decode(-477308090228417L), amountValue * rateValue);
          } catch (Exception e) {
          }
          amountView.setText(FontLoader.copiedText);
        } else {
          // An empty amount clears the converted field instead of showing the default.
          exchange.exchangeAmountInput.setText((CharSequence)null);
        }
        break;
      case 23:
      case 24:
      case 25:
        break;

      case 26:
        // Type 26 starts a lookup each time the trimmed mobile number has exactly
        // Defaults.limitsNine[1] characters. On every other length it resets the bank fields.
        PesaLinkMobileOnceOffFragment pesaLinkFragment = (PesaLinkMobileOnceOffFragment) object;
        if ( pesaLinkFragment.mbNoInput.getText().toString().trim().length() ==  Defaults.limitsNine[1]) {
          KeyboardHelper.hideKeyboard(pesaLinkFragment.getHostActivity() );
          try {
            KeyboardHelper.hideKeyboard(pesaLinkFragment.getHostActivity() );
            // Getting the country code
            pesaLinkFragment.countryCode = pesaLinkFragment.countryCodePicker.getSelectedCountryCode();
            String mbnos = pesaLinkFragment.fullPhone = pesaLinkFragment.mbNoInput.getText().toString().trim();
            // formatting the mobile number with the country code
            pesaLinkFragment.fullPhone = FontLoader.formatMobileNumber(pesaLinkFragment.countryCode, mbnos, pesaLinkFragment.getHostActivity() );
            pesaLinkFragment.benNameInput.setText(StringDecoder.decode(-219889225342657L));
            // Bank codes and branches are cleared, the beneficiary name reset and the bank spinner
            // disabled before populateBanks is called.
            pesaLinkFragment.bankCodes.clear();
            pesaLinkFragment.bankBranchList.clear();
            pesaLinkFragment.bankSpinner.setText(StringDecoder.decode(-219893520309953L));
            pesaLinkFragment.bankSpinner.setEnabled(false);
            pesaLinkFragment.populateBanks();
            // The number formatted with the country code, not the typed one, is validated against
            // the Defaults.limitsTwelve2 bounds. Only a valid number triggers submitTransfer with
            // TransactionCodes.lookupCodes[0].
            String[] eb_etpin = {pesaLinkFragment.fullPhone };
            String[] eb_epin = {Defaults.encodedStringArray[6]};
            int[] eb_etpin_minlen = {Defaults.limitsTwelve2[0]};
            int[] eb_etpin_maxlen = {Defaults.limitsTwelve2[1]};
            boolean[] num_errorcheck = {Flags.booleanFlags[1]};
            boolean[] eb_skipinitialspacetrimming = {Flags.booleanFlags[1]};
            if( FormValidator.validateFields(eb_etpin, eb_epin, eb_etpin_minlen, eb_etpin_maxlen,num_errorcheck,  eb_skipinitialspacetrimming,  pesaLinkFragment.getHostActivity() )) {
              pesaLinkFragment.submitTransfer( TransactionCodes.lookupCodes[0]);
            }
          } catch (Exception nn) {
            String[] keys = FontLoader.messageKeys;
            try {
              String tag = AppLog.tag;
            } catch (Exception ee) {
            }
          }
        } else {
          // Other lengths clear only the branch list, not bankCodes, disable the spinner and
          // restore the bank label from R.string.bankName.
          pesaLinkFragment.bankBranchList.clear();
          pesaLinkFragment.bankSpinner.setText(StringDecoder.decode(-219425368874689L));
          pesaLinkFragment.bankSpinner.setEnabled(false);
          pesaLinkFragment.benNameInput.setText(StringDecoder.decode(-219429663841985L));
          pesaLinkFragment.bankView.setText(pesaLinkFragment.getHostContext().getString(R.string.bankName));
        }
    }

  }
}
