/*
 * A screen fragment for a transfer to another bank's account, with up to three attached document
 * images. onCreateView binds the form, fills the account, bank and purpose dropdowns and shows a
 * note dialog. Tapping the upload label picks the next free slot (DOCUMENT_SLOTS 9, 10 or 11) in
 * selectedDocType, then goes through the storage permission and an image source sheet. The picked
 * image reaches the cropper, and saveCroppedBitmap stores the result in that slot's file, name and
 * Base64 fields. Submit validates the form, resolves account and bank codes, then either uploads
 * the slot files or calls prepareRequest. prepareRequest sends the JSON request through the static
 * progressTask, whose reply comes back to accept, which branches on transferType.
 */
package app.core;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.fotoapparat.view.CameraView;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CropActivity extends BaseFragment implements ResponseListener, View.OnFocusChangeListener, ErrorListener, View.OnClickListener, ItemSelectListener, ImageSetListener, CropCompleteListener {

    /**
     * Static, so it is shared by every instance. prepareRequest assigns it before sending, and
     * accept dismisses its dialog first; if it is null, accept drops into its catch and shows the
     * generic error.
     */
    public static ProgressDialog2 progressTask;
    public LinearLayout reasonsLayout;
    public TextView sourceAccountLabel;
    public TextInputEditText benNameInput;
    public TextView benAccountLabel;
    public TextInputEditText benAccountInput;
    public TextInputEditText nickNameInput;
    public TextView nickNameLabel;
    public TextView bankLabel;
    public MaterialAutoCompleteTextView bankSpinner;
    public MaterialAutoCompleteTextView branchSpinner;
    public TextView branchLabel;
    public TextView currencyLabel;
    public TextView swiftLabel;
    public MaterialAutoCompleteTextView currencySpinner;
    public TextView addressLabel;
    public TextInputEditText addressInput;
    public TextView accountBalanceLabel;
    public TextInputEditText swiftInput;
    public TextView amountLabel;
    public TextInputEditText amountInput;
    public TextView availableBalanceLabel;
    public TextView remarksLabel;
    public TextInputEditText remarksInput;
    public LinearLayout cameraLayout;
    public MaterialAutoCompleteTextView docOneInput;
    public ImageView deleteTwoView;
    public TextView reasonLabel;
    public ImageView deleteThreeView;
    public LinearLayout attachThreeLayout;
    public RelativeLayout cropLayout;
    public MaterialAutoCompleteTextView docTwoInput;
    public LinearLayout attachOneLayout;
    public CropImageView cropImageView;
    public Button cropDoneButton;
    public Button cropCancelButton;
    public TextView benNameLabel;
    public TextView purposeCodeLabel;
    public MaterialAutoCompleteTextView docThreeInput;
    public Button submitButton;
    public Button cancelButton;
    public Typeface labelTypeface;
    public ImageView deleteOneView;
    public Typeface titleTypeface;
    public Typeface buttonTypeface;
    public MaterialAutoCompleteTextView reasonSpinner;
    public LinearLayout attachTwoLayout;
    /**
     * The three slot files are cache files written by saveCroppedBitmap. uploadDocuments counts
     * and attaches a slot only when its file exists, is a plain file and has a length above zero.
     */
    public File docTwoFile;
    public File docOneFile;
    public File docThreeFile;
    /**
     * Despite the name, it holds the bank rows parsed by populateBankList. onItemChosen indexes it
     * by the picked position.
     */
    public ArrayList reasonItems;
    /**
     * Each of the three launchers is registered in onCreateView with an ImagePickResultHandler
     * index: 0 for launcherOne, 1 for launcherTwo, 2 for launcherThree. Of the three, only
     * launcherTwo is launched here, by openFileChooser.
     */
    public ActivityResultLauncher launcherThree;
    public ResponseParser responseParser;
    public RequestParams requestParams;
    public TextView docUploadOneLabel;
    public TextView docUploadLabel;
    public MaterialAutoCompleteTextView docUploadSpinner;
    public ActivityResultLauncher launcherOne;
    /**
     * docLabels holds the labels split out of the document resource array by showDocumentPicker.
     * The sheet uses them both as titles and as values.
     */
    public String[] docLabels;
    public String[] documentOptions;
    public String[] documentNames;
    // The image source codes the option picker compares the picked row's code with (Capability kind 11).
    public String[] optionCodes;
    public ArrayList documentList;
    public Uri pendingUri;
    public ArrayList documentOptionList;
    public ProgressDialog progressDialog;
    public MaterialAutoCompleteTextView purposeSpinner;
    public ActivityResultLauncher launcherTwo;
    /**
     * Rebuilt on each showDocumentPicker call and shown with its own tag on the host's fragment
     * manager.
     */
    public ItemPickerSheet itemPicker;
    /**
     * This class only ever sets it to true, on the first tap of the upload label. uploadDocuments
     * sends files only while it is true.
     */
    public boolean uploadRequested = false;
    /**
     * The slot that the next cropped image fills. onClick treats an empty value as "no slot chosen
     * yet", and switchDocumentType moves it back down after a cancelled crop.
     */
    public String selectedDocType = StringVault.decode(-213794666749633L);
    public String sourceAccount;
    public String requestType;
    public String encodedValueOne;
    public String benAccount;
    public String benName;
    public String bankName;
    public String encodedValueTwo;
    /**
     * A non-empty Base64 string marks its slot as filled. The slot choice in onClick reads these
     * three strings, so clearing one frees that slot again.
     */
    public String docOneBase64;
    public String docTwoBase64;
    public String docThreeBase64;
    /**
     * Cleared and refilled on each call to uploadDocuments.
     */
    public final ArrayList selectedFiles;
    /**
     * The name that saveCroppedBitmap gives the cropped file, unless it matches the vault pattern.
     * It is also copied into the slot's source field.
     */
    public String pickedFileName;
    /**
     * switchDocumentType reads docThreeName to decide what to clear. Neither resetDocumentFields
     * nor removeDocument changes these names.
     */
    public String docOneName;
    public String docTwoName;
    public String docThreeName;
    public String docOneSource;
    public String docTwoSource;
    public String docThreeSource;
    public String swiftCode;
    public String amount;
    public String remarks;
    public String purposeCode;
    public String purposeValue;
    /**
     * Formatted account text read from the accounts preference. submitForm looks up the account id
     * and currency in it.
     */
    public String prefixValue;
    /**
     * Formatted bank list written by populateBankList. submitForm looks up the bank code in it by
     * bank name.
     */
    public String suffixValue;
    /**
     * Formatted beneficiary list written by loadInitialLists. submitForm resolves purposeValue
     * from it.
     */
    public String prefixValueTwo;
    /**
     * Starts as the list passed in, and accept replaces it with the bank list from a successful
     * reply before the bank dropdown is rebuilt.
     */
    public BracketedList sourceAccountList;
    public BracketedList beneficiaryAccountList;
    public String detailValue;
    public BracketedList debitAccountList;
    public BracketedList creditAccountList;
    public String mobileValue;
    /**
     * Builds the base request parameters for each prepareRequest call.
     */
    public final RemoteMessageData requestBuilder;
    /**
     * Set by prepareRequest before sending, so accept knows which kind of request the reply
     * belongs to.
     */
    public String transferType;
    public String initialMessage;
    public String referenceCode;
    /**
     * Supplied by the host screen. submitForm reads the source account text from it, and
     * loadInitialLists attaches it to the balance label.
     */
    public final MaterialAutoCompleteTextView accountSpinner;

    /**
     * Every field first gets its default from the vault. The four arguments are applied last, so
     * they replace those defaults, including with null.
     */
    public CropActivity(BracketedList sourceAccountList, BracketedList beneficiaryAccountList, String initialMessage, MaterialAutoCompleteTextView sourceAccountSpinner) {
        StringVault.decode(-213798961716929L);
        StringVault.decode(-213803256684225L);
        sourceAccount = StringVault.decode(-213807551651521L);
        StringVault.decode(-213811846618817L);
        requestType = StringVault.decode(-213816141586113L);
        encodedValueOne = StringVault.decode(-213820436553409L);
        benAccount = StringVault.decode(-213824731520705L);
        benName = StringVault.decode(-213829026488001L);
        StringVault.decode(-213833321455297L);
        bankName = StringVault.decode(-213837616422593L);
        encodedValueTwo = StringVault.decode(-213841911389889L);
        docOneBase64 = StringVault.decode(-213846206357185L);
        docTwoBase64 = StringVault.decode(-213850501324481L);
        docThreeBase64 = StringVault.decode(-213854796291777L);
        // Created here because the field is final. uploadDocuments only clears and refills it.
        selectedFiles = new ArrayList();
        new ArrayList();
        pickedFileName = StringVault.decode(-213859091259073L);
        docOneName = StringVault.decode(-213863386226369L);
        docTwoName = StringVault.decode(-213867681193665L);
        docThreeName = StringVault.decode(-213871976160961L);
        docOneSource = StringVault.decode(-213876271128257L);
        docTwoSource = StringVault.decode(-213880566095553L);
        docThreeSource = StringVault.decode(-213884861062849L);
        swiftCode = StringVault.decode(-213889156030145L);
        StringVault.decode(-213893450997441L);
        StringVault.decode(-213897745964737L);
        StringVault.decode(-213902040932033L);
        StringVault.decode(-213906335899329L);
        amount = StringVault.decode(-213910630866625L);
        remarks = StringVault.decode(-213914925833921L);
        purposeCode = StringVault.decode(-213919220801217L);
        purposeValue = StringVault.decode(-213923515768513L);
        prefixValue = StringVault.decode(-213927810735809L);
        suffixValue = StringVault.decode(-213932105703105L);
        prefixValueTwo = StringVault.decode(-213936400670401L);
        StringVault.decode(-213940695637697L);
        StringVault.decode(-213944990604993L);
        new ArrayList();
        this.sourceAccountList = new BracketedList();
        this.beneficiaryAccountList = new BracketedList();
        detailValue = StringVault.decode(-213949285572289L);
        debitAccountList = new BracketedList();
        creditAccountList = new BracketedList();
        mobileValue = StringVault.decode(-213953580539585L);
        requestBuilder = new RemoteMessageData();
        transferType = StringVault.decode(-213957875506881L);
        this.initialMessage = StringVault.decode(-213962170474177L);
        StringVault.decode(-213966465441473L);
        StringVault.decode(-213970760408769L);
        referenceCode = StringVault.decode(-213975055376065L);
        StringVault.decode(-213979350343361L);
        StringVault.decode(-213983645310657L);
        // These assignments come after the defaults above, so the caller's lists replace the empty
        // BracketedList objects.
        this.sourceAccountList = sourceAccountList;
        this.beneficiaryAccountList = beneficiaryAccountList;
        this.initialMessage = initialMessage;
        this.accountSpinner = sourceAccountSpinner;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The account lists,
     * message and source account field are then not given; the host screen places a new form.
     */
    public CropActivity() {
        this(null, null, null, null);
    }


    /**
     * stringPlus puts the argument first and the time formatted with the vault pattern after it.
     * The parameter therefore works as a prefix, not an extension.
     */
    public static String buildTimestampName(String extension) {
        return Intrinsics.stringPlus(extension,
                new SimpleDateFormat(StringVault.decode(-217947900124865L), Locale.getDefault()).format(new Date()));
    }

    /**
     * Builds a file for name inside directory and throws IOException when the canonical path falls
     * outside it.
     */
    private static File fileInDirectory(File directory, String name) throws IOException {
        // Only the last path part is kept. For example, "../x.jpg" becomes "x.jpg", and the file
        // lands directly in directory.
        File file = new File(directory, new File(name).getName());
        String base = directory.getCanonicalPath();
        // The separator is added to the base before the prefix test, so a sibling such as
        // "/cache2/a" does not pass as lying inside "/cache".
        if (!file.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IOException("Invalid file name");
        }
        return file;
    }

    /**
     * Returns a new filtered bitmap rotated by rotate degrees. createBitmap grows the bounds to
     * fit, so a 90-degree turn of 400x300 gives 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap src, float rotate) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Handles the reply to the request sent by prepareRequest. The checks run in order: empty
     * reply, session end, notice status, response code, then error code.
     */
    @Override
    public final void accept(String result) {
        try {
            // The progress dialog is closed before any branch, so it goes away whatever the reply
            // holds.
            progressTask.dialog.dismiss();
            // orEmpty turns null into an empty string, so both a null and an empty reply show the
            // generic error.
            if (StringUtils.orEmpty(result).isEmpty() || StringUtils.orEmpty(result).length() == 0) {
                FontLoader.showGenericError(requireHostActivity());
            } else if (result.equalsIgnoreCase(ResponseCodes.SESSION_END)) {
                FontLoader.showSessionEnded(requireHostActivity());
            } else {
                responseParser = new ResponseParser(requireHostActivity(), result);
                // A parsed reply is used only if its message or its status is non-empty; otherwise
                // the generic error shows.
                if (StringUtils.orEmpty(responseParser.getMessage()).length() != 0 || StringUtils.orEmpty(responseParser.getStatus()).length() != 0) {
                    // A notice status wins over any response code in the same reply.
                    if (responseParser.getStatus().equalsIgnoreCase(ResponseCodes.NOTICE_STATUS)) {
                        String successMessage = responseParser.getMessage();
                        FontLoader.showNotice(requireHostActivity(), successMessage);
                    } else if (responseParser.getResponseCode().length() != 0 && responseParser.getErrorCode().length() == 0) {
                        if (responseParser.getResponseMessage().length() != 0) {
                            if (responseParser.getResponseCode().equals(ResponseCodes.SUCCESS)) {
                                // On success the bank list in the reply replaces
                                // sourceAccountList, which populateBankList then formats into the
                                // bank dropdown.
                                sourceAccountList = responseParser.getList(Constants.BANK_LIST_KEY);
                                // Types 1 and 3 carry the bank list and type 2 the beneficiary
                                // details. Any other type is treated as the confirmation reply for
                                // the transfer.
                                if (transferType.equalsIgnoreCase(ActionNames.TRANSFER_TYPES[1]) || transferType.equalsIgnoreCase(ActionNames.TRANSFER_TYPES[3])) {

                                    if (sourceAccountList.size() == 0) {
                                        String bnkMsg = getResources().getString(R.string.bankEmptyErr);
                                        FontLoader.showWarning(requireHostActivity(), bnkMsg);
                                    } else {
                                        populateBankList();
                                    }
                                } else if (transferType.equalsIgnoreCase(ActionNames.TRANSFER_TYPES[2])) {
                                    // For type 2, the details text goes to applyAccountNumber,
                                    // which extracts the beneficiary name from it.
                                    detailValue = responseParser.getString(Constants.ACCOUNT_DETAILS_KEY);
                                    if (detailValue.length() == 0) {
                                        String accMsg = getResources().getString(R.string.accDetailsEmptyErr);
                                        FontLoader.showWarning(requireHostActivity(), accMsg);
                                    } else {
                                        applyAccountNumber(detailValue);
                                    }
                                } else {
                                    // Both the debit and the credit list must be non-empty before
                                    // the preview opens; otherwise a data warning shows.
                                    debitAccountList = responseParser.getList(Constants.CONFIRMATION_KEYS[1]);
                                    creditAccountList = responseParser.getList(Constants.CONFIRMATION_KEYS[2]);
                                    // Opening the preview also needs the confirmation keys 0 and 3
                                    // to 8 from the same reply.
                                    if (FontLoader.isNotEmpty(debitAccountList) && FontLoader.isNotEmpty(creditAccountList)) {
                                        mobileValue = responseParser.getString(Constants.MOBILE_KEY);
                                        if (!mobileValue.isEmpty()) {
                                            // The mobile number is stored globally only when the
                                            // reply has one, so an empty value keeps the earlier
                                            // number.
                                            FontLoader.mobileNumber = mobileValue;
                                        }
                                        String message = responseParser.getString(Constants.CONFIRMATION_KEYS[0]);
                                        ActivityNavigator.startFundsTransferPreview(message, BracketedList.formatList(debitAccountList), BracketedList.formatList(creditAccountList),
                                                responseParser.getString(Constants.CONFIRMATION_KEYS[3]), responseParser.getString(Constants.CONFIRMATION_KEYS[4]), responseParser.getString(Constants.CONFIRMATION_KEYS[5]),
                                                responseParser.getValue(Constants.CONFIRMATION_KEYS[6]), responseParser.getValue(Constants.CONFIRMATION_KEYS[7]), MessageBuilder.format(RequestKeys.MESSAGE_TITLES[4], requestType),
                                                Constants.FLAGS[0], responseParser.getValue(Constants.CONFIRMATION_KEYS[8]), requireHostActivity());

                                    } else {
                                        String dtaMsg = getResources().getString(R.string.dataEmptyErr);
                                        FontLoader.showWarning(requireHostActivity(), dtaMsg);
                                    }

                                }

                            } else if (responseParser.getResponseCode().equals(ResponseCodes.CONFIRM_REQUIRED)) {
                                String resp = responseParser.getResponseMessage();
                                getResources().getString(R.string.transfer);
                                // The confirmation reuses requestParams from the last
                                // prepareRequest call, so it resends that same request.
                                FontLoader.showConfirmation(requestParams, MessageBuilder.format(RequestKeys.MESSAGE_TITLES[4], requestType), Constants.CONFIRMATION_TYPES[0], Constants.FLAGS[0], requireHostActivity());
                            } else {
                                String errorMessage = responseParser.getResponseMessage();
                                FontLoader.showError(requireHostActivity(), errorMessage);
                            }
                        } else {
                            FontLoader.showGenericError(requireHostActivity());
                        }

                    } else if (responseParser.getErrorCode().equalsIgnoreCase(ResponseCodes.BLOCKED)) {
                        String errorMessage = responseParser.getMessage();
                        FontLoader.showBlockedMessage(requireHostActivity(), errorMessage);
                    } else {
                        String errorMessage = responseParser.getMessage();
                        FontLoader.showError(requireHostActivity(), errorMessage);
                    }
                } else {
                    FontLoader.showGenericError(requireHostActivity());
                }

            }
        } catch (Exception ex) {
            // Any exception in the branches above ends in the generic error dialog.
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
            FontLoader.showGenericError(requireHostActivity());
        }
    }

    /**
     * The thrown exception is caught at once, so every call ends in the generic error dialog.
     * Neither data nor error is read.
     */
    @Override
    public final void onError(String data, String error) {
        try {
            throw new NullPointerException();
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
            FontLoader.showGenericError(requireHostActivity());
        }
    }

    /**
     * Only picks from the bank dropdown are acted on. Picks with other ids, such as the purpose
     * dropdown's PICKER_IDS[20], are ignored.
     */
    @Override
    public final void onItemChosen(String itemId, int position) {
        try {
            // The bank's SWIFT code goes into the disabled SWIFT field, and its code goes into
            // encodedValueTwo. submitForm later replaces that code with a lookup by bank name. A
            // position outside reasonItems is caught and ignored.
            if (itemId.equalsIgnoreCase(Constants.PICKER_IDS[2])) {
                swiftCode = ((AccountItem) reasonItems.get(position)).swiftCode;
                encodedValueTwo = ((AccountItem) reasonItems.get(position)).code;
                swiftInput.setText(swiftCode);
            }
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A non-null bitmap in the callback is shown in the cropper and saved straight into the
     * current slot, as Crop Done does.
     */
    @Override
    public final void onResult(ActionCallback result) {
        Bitmap bitmap = (Bitmap) result.value;
        if (bitmap != null) {
            try {
                cropImageView.setImageBitmap(bitmap);
                saveCroppedBitmap(bitmap);
            } catch (Exception ex) {
                String[] errorKeys = FontLoader.ERROR_KEYS;
                try {
                    String tag = AppLog.TAG;
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Binds the form views, then styles them, then registers the image launchers. The two setup
     * blocks each swallow their own failures, so the view is still returned and the launchers are
     * still registered.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called on the host activity before the layout is inflated.
        FontLoader.secureScreen(requireHostActivity());
        View view = inflater.inflate(R.layout.otherbankonceofffrmlay, container, false);
        try {

            sourceAccountLabel = view.findViewById(R.id.tvSrcAcc);
            availableBalanceLabel = view.findViewById(R.id.tvAvailBal);
            accountBalanceLabel = view.findViewById(R.id.tvAccBalance);

            benAccountLabel = view.findViewById(R.id.tvBenAccNo);
            benAccountInput = view.findViewById(R.id.edtBenAcc);
            LinearLayout formSubLayout = view.findViewById(R.id.ftSubFrmLay);
            benNameLabel = view.findViewById(R.id.tvBenName);
            benNameInput = view.findViewById(R.id.edtBenName);
            nickNameLabel = view.findViewById(R.id.tvNickName);
            nickNameInput = view.findViewById(R.id.edtNickName);
            bankLabel = view.findViewById(R.id.tvBank);
            bankSpinner = view.findViewById(R.id.autoComBankNamesSpin);
            branchLabel = view.findViewById(R.id.tvBranch);
            branchSpinner = view.findViewById(R.id.autoComBranchNamesSpin);
            currencyLabel = view.findViewById(R.id.tvCurrency);
            currencySpinner = view.findViewById(R.id.autoComCurrNamesSpin);
            addressLabel = view.findViewById(R.id.tvAddress);
            addressInput = view.findViewById(R.id.edtAddress);
            swiftLabel = view.findViewById(R.id.tvSwiftcode);
            swiftInput = view.findViewById(R.id.edtSwiftcode);

            amountLabel = view.findViewById(R.id.tvAmt);
            amountInput = view.findViewById(R.id.edtAmount);
            TextView amtError = view.findViewById(R.id.tvAmountErr);
            remarksLabel = view.findViewById(R.id.tvRemarks);
            remarksInput = view.findViewById(R.id.edtRemarks);

            reasonsLayout = view.findViewById(R.id.reasonsLay);
            reasonLabel = view.findViewById(R.id.tvReason);
            reasonSpinner = view.findViewById(R.id.autoComReasonsSpin);
            purposeCodeLabel = view.findViewById(R.id.tvPurposeCode);
            purposeSpinner = view.findViewById(R.id.autoComPurposeSpin);


            docUploadLabel = view.findViewById(R.id.tvDocUpload);
            docUploadOneLabel = view.findViewById(R.id.tvDocUploadone);
            docUploadSpinner = view.findViewById(R.id.autoComUploadDoc);
            RelativeLayout fotterLayout = view.findViewById(R.id.ftrLay);
            LinearLayout commonButtonsLayout = view.findViewById(R.id.commonBtnsLay);
            submitButton = view.findViewById(R.id.btnSub);
            cancelButton = view.findViewById(R.id.btnCancel);
            attachOneLayout = view.findViewById(R.id.layAttachOne);
            attachTwoLayout = view.findViewById(R.id.layAttachTwo);
            attachThreeLayout = view.findViewById(R.id.layAttachThree);
            ImageView attachOneView = view.findViewById(R.id.imgGetone);
            deleteOneView = view.findViewById(R.id.imgDeleteOne);
            ImageView attachTwoView = view.findViewById(R.id.imgGetTwo);
            deleteTwoView = view.findViewById(R.id.imgDeleteTwo);
            ImageView attachThreeView = view.findViewById(R.id.imgGetThree);
            deleteThreeView = view.findViewById(R.id.imgDeleteThree);
            docOneInput = view.findViewById(R.id.edtDocone);
            docTwoInput = view.findViewById(R.id.edtDocTwo);
            docThreeInput = view.findViewById(R.id.edtDocThree);
            cropLayout = view.findViewById(R.id.layoutCropImage);
            cropImageView = view.findViewById(R.id.CropImageView);
            LinearLayout BottomLaout = view.findViewById(R.id.bottmlay);
            cropDoneButton = view.findViewById(R.id.btnCropDone);
            cropCancelButton = view.findViewById(R.id.btn_CropCancel);
            cameraLayout = view.findViewById(R.id.cameraLayout);
            LinearLayout camSurfLay = view.findViewById(R.id.camSurfLay);
            CameraView texture = view.findViewById(R.id.texture);


            // Every click listener below routes to onClick, which tells the views apart by id.
            view.findViewById(R.id.tvDocUploadone).setOnClickListener(this);

            view.findViewById(R.id.imgGetone).setOnClickListener(this);
            view.findViewById(R.id.imgGetTwo).setOnClickListener(this);
            view.findViewById(R.id.imgGetThree).setOnClickListener(this);

            view.findViewById(R.id.imgDeleteOne).setOnClickListener(this);
            view.findViewById(R.id.imgDeleteTwo).setOnClickListener(this);
            view.findViewById(R.id.imgDeleteThree).setOnClickListener(this);
            view.findViewById(R.id.btnCropDone).setOnClickListener(this);
            view.findViewById(R.id.btn_CropCancel).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);


        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }

        try {
            titleTypeface = FontLoader.loadTypeface(requireHostActivity(), Constants.FONT_PATHS[1]);
            labelTypeface = FontLoader.loadTypeface(requireHostActivity(), Constants.FONT_PATHS[2]);
            buttonTypeface = FontLoader.loadTypeface(requireHostActivity(), Constants.FONT_PATHS[7]);
            FontLoader.loadTypeface(requireHostActivity(), Constants.FONT_PATHS[6]);
            getResources().getString(R.string.selCurr);
            bankName = getResources().getString(R.string.selBank);

            sourceAccountLabel.setTypeface(labelTypeface);
            availableBalanceLabel.setTypeface(labelTypeface);
            accountBalanceLabel.setTypeface(buttonTypeface);

            benNameLabel.setTypeface(labelTypeface);
            benNameInput.setTypeface(labelTypeface);
            nickNameLabel.setTypeface(labelTypeface);
            nickNameInput.setTypeface(labelTypeface);
            benAccountLabel.setTypeface(labelTypeface);
            benAccountInput.setTypeface(labelTypeface);
            branchLabel.setTypeface(labelTypeface);
            branchSpinner.setTypeface(labelTypeface);
            bankLabel.setTypeface(labelTypeface);
            bankSpinner.setTypeface(labelTypeface);
            currencyLabel.setTypeface(labelTypeface);
            currencySpinner.setTypeface(labelTypeface);
            addressLabel.setTypeface(labelTypeface);
            addressInput.setTypeface(labelTypeface);
            amountLabel.setTypeface(labelTypeface);
            amountInput.setTypeface(labelTypeface);
            remarksLabel.setTypeface(labelTypeface);
            remarksInput.setTypeface(labelTypeface);
            // The reasons block starts hidden. The SWIFT field is disabled at 529, so only a bank
            // pick fills it.
            reasonsLayout.setVisibility(View.GONE);
            reasonLabel.setTypeface(labelTypeface);
            reasonSpinner.setTypeface(labelTypeface);
            swiftLabel.setTypeface(labelTypeface);
            swiftInput.setTypeface(labelTypeface);
            swiftInput.setEnabled(false);
            purposeCodeLabel.setTypeface(labelTypeface);
            purposeSpinner.setTypeface(labelTypeface);
            docUploadLabel.setTypeface(labelTypeface);
            docUploadOneLabel.setTypeface(labelTypeface);
            docUploadSpinner.setTypeface(labelTypeface);


            docOneInput.setTypeface(labelTypeface);
            docTwoInput.setTypeface(labelTypeface);
            docThreeInput.setTypeface(labelTypeface);

            cropDoneButton.setTypeface(buttonTypeface);
            cropCancelButton.setTypeface(buttonTypeface);
            submitButton.setTypeface(buttonTypeface);
            submitButton.setText(this.getResources().getString(R.string.submit));
            cancelButton.setTypeface(buttonTypeface);

            // Empties the three slots and hides rows two and three. Row one keeps its layout
            // visibility.
            resetDocumentFields();

            // The same four text inputs go to blockCopyPaste and, with the bank and purpose
            // dropdowns, to watchFields, which also gets the submit button.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{benAccountInput, benNameInput, amountInput, remarksInput});
            TextInputEditText[] forms1 = {benAccountInput, benNameInput, amountInput, remarksInput};
            MaterialAutoCompleteTextView[] spinners = {bankSpinner, purposeSpinner};
            // watchFields gets the host activity as well as the fields.
            ButtonUtils.watchFields(forms1, spinners, submitButton, requireHostActivity());
            amountInput.addTextChangedListener(FontLoader.amountWatcher(amountInput, 9, 2));
            // The dropdowns are filled before the note dialog opens.
            loadInitialLists();
            // showSurveyDialog needs a non-null message, and with the no-argument constructor
            // initialMessage is null. A failure here is swallowed by this catch.
            showSurveyDialog(initialMessage);

        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }

        // Each handler gets the index of its launcher (0, 1 or 2), so one handler class can tell
        // the three pick results apart.
        launcherOne = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this, 0));
        launcherTwo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this, 1));
        launcherThree = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this, 2));


        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantedResults) {
        try {
            // If any result is denied, the denial message shows once a permission still warrants
            // a rationale or is not granted.
            if (grantedResults.length > 0) {
                for (int grantedResult : grantedResults) {
                    if (grantedResult != PackageManager.PERMISSION_GRANTED) {
                        // buttonDeny turns true when any permission still warrants a rationale,
                        // which stops the scan, or when any permission is not granted.
                        boolean buttonDeny = false;
                        for (String permission : permissions) {
                            if (ContactPermissions2.shouldShowRationale(requireHostActivity(), permission)) {
                                buttonDeny = true;
                                break;
                            } else if (ContactPermissions2.checkPermission(requireHostActivity(), permission) != 0) {
                                buttonDeny = true;
                            }

                        }
                        // The denial message is built from the storagePermission resource string.
                        if (buttonDeny) {
                            String storageMsg = getResources().getString(R.string.storagePermission);
                            FontLoader.showPermissionDenied(requireHostActivity(), storageMsg);

                        }
                        // Returns at the first denied result, so the chooser below is not opened
                        // when any result is denied.
                        return;
                    }
                }
            }
            // The chooser opens only when every result is granted, not when the array is empty, as
            // Android delivers for an interrupted request, and only for code 209 from
            // checkStoragePermission.
            if (requestCode == 209 && grantedResults.length > 0) {
                openImageChooser();
            }
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Formats sourceAccountList, keeps the text in suffixValue for submitForm's bank-code lookup,
     * and parses it into reasonItems. It then wires the bank dropdown with PICKER_IDS[2] and this
     * as listener, so picks arrive in onItemChosen.
     */
    public final void populateBankList() {
        try {
            // The chained assignment stores the formatted text in suffixValue and in the local in
            // one step.
            String accountLabel = suffixValue = BracketedList.formatList(sourceAccountList);
            String[] labels = {Constants.BANK_COLUMNS[1], Constants.BANK_COLUMNS[3], Constants.BANK_COLUMNS[2], StringVault.decode(-214563465895617L)};
            // The rows are parsed with four column labels, the last of them from the vault.
            reasonItems = ListUtil.parseItems(accountLabel, Constants.FLAGS[0], Constants.FLAGS[1], labels);
            boolean[] displayArray = {Constants.FLAGS[1], Constants.FLAGS[1]};
            // The dropdown gets two display flags and FLAGS[0] besides the items.
            DropdownHelper.setupListDropdown(bankSpinner, reasonItems, displayArray, Constants.FLAGS[0], Constants.PICKER_IDS[2], this, requireHostActivity());
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows the row and delete icon of the slot in selectedDocType. Any other value leaves all
     * rows as they are.
     */
    public final void showDocumentRow() {
        if (selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[9])) {
            deleteOneView.setVisibility(View.VISIBLE);
            attachOneLayout.setVisibility(View.VISIBLE);
        } else if (selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[10])) {
            deleteTwoView.setVisibility(View.VISIBLE);
            attachTwoLayout.setVisibility(View.VISIBLE);
        } else if (selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[11])) {
            deleteThreeView.setVisibility(View.VISIBLE);
            attachThreeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the media permission already held, the document sheet opens at once. Otherwise the
     * request goes out with code 209, and its result reaches onRequestPermissionsResult.
     */
    public final void checkStoragePermission() {
        try {
            StringVault.decode(-214567760862913L);
            if (ContactPermissions.hasMediaPermission(requireHostActivity())) {
                showDocumentPicker();
            } else {
                String[] permissions = ContactPermissions.getStoragePermissions();
                // The permission result path opens openImageChooser, not showDocumentPicker, so
                // the two routes lead to different pickers.
                startForResult(209, permissions);
            }
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clears the Base64 text, the file and the shown name of all three slots. The stored names and
     * sources are left as they are.
     */
    public final void resetDocumentFields() {
        docOneBase64 = StringVault.decode(-214387372236481L);
        docOneFile = null;
        docOneInput.setText(StringVault.decode(-214391667203777L));
        docTwoBase64 = StringVault.decode(-214395962171073L);
        docTwoFile = null;
        docTwoInput.setText(StringVault.decode(-214400257138369L));
        docThreeBase64 = StringVault.decode(-214404552105665L);
        docThreeFile = null;
        docThreeInput.setText(StringVault.decode(-214408847072961L));
        attachTwoLayout.setVisibility(View.GONE);
        attachThreeLayout.setVisibility(View.GONE);
    }

    /**
     * Reads the accounts preference and fills the account spinner, the bank dropdown and the
     * purpose dropdown.
     */
    public final void loadInitialLists() {
        try {
            // orEmpty makes a missing preference an empty string, so the lookups in submitForm get
            // text rather than null.
            prefixValue = StringUtils.orEmpty(FontLoader.readPreference(requireHostActivity(), Constants.ACCOUNTS_PREF_KEY));
            DropdownHelper.setupAccountSpinner(accountSpinner, accountBalanceLabel, requireHostActivity());
            populateBankList();
            // The beneficiary list is formatted once and kept in prefixValueTwo, where submitForm
            // resolves purposeValue.
            String accountLabel = prefixValueTwo = BracketedList.formatList(beneficiaryAccountList);
            String[] beneficiaryLabels = {Constants.PURPOSE_COLUMNS[1], Constants.PURPOSE_COLUMNS[7], StringVault.decode(-213987940277953L), StringVault.decode(-213992235245249L)};
            ArrayList purposeItems = ListUtil.parseItems(accountLabel, Constants.FLAGS[1], Constants.FLAGS[1], beneficiaryLabels);
            boolean[] displayFlags = {Constants.FLAGS[1], Constants.FLAGS[1]};
            // The purpose dropdown uses PICKER_IDS[20]. onItemChosen does nothing for that id, so
            // only the chosen text is used later.
            DropdownHelper.setupListDropdown(purposeSpinner, purposeItems, displayFlags, Constants.FLAGS[0], Constants.PICKER_IDS[20], this, requireHostActivity());

        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * message must be non-null, and an empty message falls back to the default survey message. The
     * dialog cannot be cancelled and the deny button is hidden, so only accept closes it.
     */
    public final void showSurveyDialog(String message) {
        View inflate = LayoutInflater.from(requireHostActivity()).inflate(R.layout.commonyesnodialoglay, null);
        TextView titleView = inflate.findViewById(R.id.comDialogTitle);
        TextView messageView = inflate.findViewById(R.id.comDialogMsg);
        Button acceptButton = inflate.findViewById(R.id.acceptBtn);
        Button denyButton = inflate.findViewById(R.id.denyBtn);
        acceptButton.setText(getResources().getString(R.string.accept));
        denyButton.setText(getResources().getString(R.string.skip));

        denyButton.setVisibility(View.GONE);

        titleView.setTypeface(titleTypeface);
        messageView.setTypeface(buttonTypeface);
        acceptButton.setTypeface(buttonTypeface);
        denyButton.setTypeface(buttonTypeface);
        if (!message.isEmpty()) {
            messageView.setText(message);
        } else {
            messageView.setText(getResources().getString(R.string.SurveyMsg));
        }
        titleView.setText(getResources().getString(R.string.note));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireHostActivity(), R.style.AlertDialogTheme);
        builder.setView(inflate);
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            // The feature is requested before show, because a window feature can't be requested
            // once the dialog's content has been added.
            alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // With a transparent window background, only the inflated layout's own background is
            // seen.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Together with the hidden deny button, this leaves accept as the only way to close the
        // dialog.
        alertDialog.setCancelable(false);
        acceptButton.setOnClickListener(new DialogDismissListener(alertDialog, 6));
        denyButton.setOnClickListener(new DialogDismissListener(alertDialog, 7));
        alertDialog.show();
    }

    /**
     * Reads the form, checks for required values, validates lengths, resolves codes and then hands
     * off to uploadDocuments. Any failure stops silently.
     */
    public final void submitForm() {
        try {
            sourceAccount = accountSpinner.getText().toString().trim();
            benAccount = benAccountInput.getText().toString().trim();
            benName = benNameInput.getText().toString().trim();
            swiftCode = swiftInput.getText().toString().trim();
            bankName = bankSpinner.getText().toString().trim();
            StringVault.decode(-214413142040257L);
            StringVault.decode(-214468976615105L);
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            purposeCode = purposeSpinner.getText().toString().trim();
            FontLoader.activeInput = benAccountInput;
            // The beneficiary name and SWIFT code are not in this required list, but the name is
            // checked in the length validation below.
            String[] submitValues = {benAccount, amount, purposeCode, remarks, sourceAccount, bankName};
            // Nothing happens unless hasEmpty reports that none of the six values is empty.
            boolean emptyCheck = FormValidator.hasEmpty(submitValues);
            if (!emptyCheck) {
                // The amount is cleaned before validation, so the length check measures the
                // cleaned form.
                amount = StringUtils.cleanAmount(amount);
                // The five value arrays line up by index. Bank name and source account share label
                // 60 and the bank length bounds.
                String[] presenceValues = {benAccount, benName, bankName, sourceAccount, amount};
                String[] amountErrorLabels = {ErrorMessages.LABELS[24], ErrorMessages.LABELS[45],
                        ErrorMessages.LABELS[60],
                        ErrorMessages.LABELS[60], ErrorMessages.LABELS[75]};
                int[] maxAmountLengths = {ErrorMessages.ACCOUNT_LENGTH[0], ErrorMessages.NAME_LENGTH[0],
                        ErrorMessages.BANK_LENGTH[0],
                        ErrorMessages.BANK_LENGTH[0], ErrorMessages.AMOUNT_LENGTH[0]};
                int[] minAmountLengths = {ErrorMessages.ACCOUNT_LENGTH[1], ErrorMessages.NAME_LENGTH[1],
                        ErrorMessages.BANK_LENGTH[1],
                        ErrorMessages.BANK_LENGTH[1], ErrorMessages.AMOUNT_LENGTH[1]};
                boolean[] flags1 = {Constants.FLAGS[0], Constants.FLAGS[0],
                        Constants.FLAGS[1],
                        Constants.FLAGS[1], Constants.FLAGS[1]};
                boolean[] flags2 = {Constants.FLAGS[1], Constants.FLAGS[1],
                        Constants.FLAGS[1],
                        Constants.FLAGS[1], Constants.FLAGS[1]};
                // Codes are resolved only when validation passes.
                boolean required = FormValidator.validate(presenceValues, amountErrorLabels, maxAmountLengths, minAmountLengths,
                        flags1, flags2, requireHostActivity());
                if (required) {
                    encodedValueOne = ListUtil.lookup(prefixValue, sourceAccount, Constants.ACCOUNT_NUMBER_COLUMN, Constants.ACCOUNT_ID_COLUMN);
                    // This lookup by bank name replaces any code set earlier by onItemChosen.
                    encodedValueTwo = ListUtil.lookup(suffixValue, bankName, Constants.BANK_COLUMNS[3], Constants.BANK_COLUMNS[1]);
                    // requestType is later passed to MessageBuilder for the confirmation and
                    // preview titles.
                    requestType = ListUtil.lookup(prefixValue, sourceAccount, Constants.ACCOUNT_NUMBER_COLUMN, Constants.ACCOUNT_CURRENCY_COLUMN);
                    // purposeValue keeps its earlier value when purposeCode is empty.
                    if (!StringUtils.orEmpty(purposeCode).isEmpty()) {
                        purposeValue = ListUtil.lookup(prefixValueTwo, purposeCode, Constants.PURPOSE_COLUMNS[7], Constants.PURPOSE_COLUMNS[1]);
                    }
                    // Attaching files or sending directly is decided inside uploadDocuments.
                    uploadDocuments();
                }

            }
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes a copy of the image with both sides at most about 1024 px into the cache and returns
     * its FileProvider uri. It returns null when decoding fails or an IOException occurs.
     */
    public final Uri resizeImageUri(Uri uri) {
        try {
            InputStream inputStream = requireHostActivity().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                // The first decode only reads the bounds. It consumes the stream, so the stream is
                // reopened at 806.
                BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                inputStream.close();
            }
            // Double the sample size until both sides fit within 1024 px
            int scale = 1;
            // Example: for 3000x2000, scale 2 still leaves 1500 wide, so scale becomes 4, giving
            // about 750x500. When the bounds are unknown (-1), the loop exits at 1.
            while (options.outWidth / scale > 1024 || options.outHeight / scale > 1024) {
                scale *= 2;
            }
            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            scaledOptions.inSampleSize = scale;
            // inSampleSize works best as a power of two, which the doubling guarantees.
            inputStream = requireHostActivity().getContentResolver().openInputStream(uri);
            Bitmap resizedBitmap;
            try {
                resizedBitmap = BitmapFactory.decodeStream(inputStream, null, scaledOptions);
            } finally {
                inputStream.close();
            }
            // A stream that can't be decoded gives null here, and no file is written.
            if (resizedBitmap == null) {
                return null;
            }

            // The name is a vault prefix, the current milliseconds and a vault suffix. The file
            // sits directly in the cache directory.
            File cacheDir = new File(requireHostActivity().getCacheDir(), StringVault.decode(-217673022217921L) + System.currentTimeMillis() + StringVault.decode(-217690202087105L));
            FileOutputStream fos = new FileOutputStream(cacheDir);
            try {
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The authority is the package name plus a vault suffix. writeBitmapToCache and
            // toContentUri use the same authority.
            return FileProvider.getUriForFile(
                    requireHostActivity(),
                    requireHostActivity().getPackageName() + StringVault.decode(-217711676923585L),
                    cacheDir
            );
        } catch (IOException ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
        return null;
    }


    /**
     * Copies the content at uri into a file in the cache directory and returns it.
     */
    public final File copyUriToFile(Uri uri) {
        File destinationFile = null;
        try {
            String fileName = getFileName(requireHostActivity(), uri);
            // A name matching the vault pattern is replaced by a timestamped one. Other names are
            // used as given, after fileInDirectory strips any path.
            boolean valid = fileName != null && fileName.matches(StringVault.decode(-217982259863233L)) ? true : false;
            if (valid) {
                // The new name is the timestamp text plus the part from the last vault separator.
                // If that separator is the last character, or is absent, a vault default is used
                // instead.
                fileName = new StringBuilder()
                        .append(buildTimestampName(StringVault.decode(-217926425288385L)))
                        .append(fileName != null &&
                                fileName.contains(StringVault.decode(-217896360517313L)) &&
                                fileName.lastIndexOf(StringVault.decode(-217904950451905L)) != fileName.length() - 1
                                ?
                                fileName.substring(
                                        fileName.lastIndexOf(StringVault.decode(-217913540386497L))
                                ) : StringVault.decode(-217922130321089L))
                        .toString();

            }

            // A null name reaches new File(null) inside fileInDirectory and throws, so the method
            // returns null.
            destinationFile = fileInDirectory(requireHostActivity().getCacheDir(), fileName);
            InputStream is = requireHostActivity().getContentResolver().openInputStream(uri);
            try {
                OutputStream os = new FileOutputStream(destinationFile);
                try {
                    // Copies in 4096-byte chunks until read returns -1. Both streams are closed in
                    // the finally blocks, the output stream first.
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            return destinationFile;
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }

        // An exception after 860 still returns the chosen file. null comes back only when the
        // failure happens earlier.
        return destinationFile;

    }

    /**
     * Gets a display name for uri from the content provider, or from the uri's path.
     */
    public final String getFileName(HostActivity context, Uri uri) {
        String result = null;
        // Only a uri whose scheme equals the vault string is queried. Other schemes go straight to
        // the last path segment.
        boolean isContent = uri.getScheme().equals(StringVault.decode(-218063864241857L));
        if (isContent) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(StringVault.decode(-218098223980225L));
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        // Reached when the query gives no row, no such column or a null value, and for every other
        // scheme.
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Writes the bitmap as a JPEG (quality 80, as resizeImageUri does) into the cache directory and
     * gives its FileProvider uri; null when it can't be written.
     */
    public final Uri writeBitmapToCache(Bitmap bitmap) {
        try {
            File cacheFile = new File(requireHostActivity().getCacheDir(), buildTimestampName(StringVault.decode(-218158353522369L)) + StringVault.decode(-218179828358849L));
            FileOutputStream fos = new FileOutputStream(cacheFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            return FileProvider.getUriForFile(requireHostActivity(), requireHostActivity().getPackageName() + StringVault.decode(-217711676923585L), cacheFile);
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * A picked image that can't be used (the same file as another document): the cropper closes,
     * the placeholder shows again and the slot reserved for it is released, as a cancelled crop does.
     */
    public final void showInvalidImage() {
        cropLayout.setVisibility(View.GONE);
        cameraLayout.setVisibility(View.VISIBLE);
        switchDocumentType();
    }

    /** Shows the image at uri in the cropper; an image that can't be read changes nothing. */
    public final void applyImageUri(Uri uri) {
        try {
            showCropper(MediaStore.Images.Media.getBitmap(requireHostActivity().getContentResolver(), uri));
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
        }
    }

    /** A file uri (a camera capture) becomes the FileProvider content uri of that file; others stay. */
    public final Uri toContentUri(Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return FileProvider.getUriForFile(requireHostActivity(), requireHostActivity().getPackageName() + StringVault.decode(-217711676923585L), new File(uri.getPath()));
        }
        return uri;
    }

    /**
     * Scales so that the longer side is 500 px and the other side keeps the ratio, truncated. For
     * example, 2000x1000 becomes 500x250, 1000x2000 becomes 250x500, and a square becomes 500x500.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        int maxSize = 500;
        // Cast to float first; integer division would make any landscape ratio below 2, such as
        // 3:2, come out as 1.
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        int width, height;
        if (aspectRatio > 1) {
            width = maxSize;
            height = (int) (maxSize / aspectRatio);
        } else {
            height = maxSize;
            width = (int) (maxSize * aspectRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Collects the usable slot files. With at least one file, it uploads them when uploadRequested
     * is set; with none, it sends the plain transfer request. Files present while uploadRequested
     * is false lead to no request at all.
     */
    public final void uploadDocuments() {
        // The list is rebuilt from the current slots on each call.
        selectedFiles.clear();
        if (docOneFile != null && docOneFile.exists() && docOneFile.isFile() && docOneFile.length() > 0) {
            selectedFiles.add(docOneFile);
        }
        if (docTwoFile != null && docTwoFile.exists() && docTwoFile.isFile() && docTwoFile.length() > 0) {
            selectedFiles.add(docTwoFile);
        }
        if (docThreeFile != null && docThreeFile.exists() && docThreeFile.isFile() && docThreeFile.length() > 0) {
            selectedFiles.add(docThreeFile);
        }
        // Without any usable file, the request goes straight to prepareRequest with the first
        // submit type.
        if (selectedFiles.size() != 0) {
            // With files present but uploadRequested false, this call does nothing.
            if (uploadRequested) {
                try {
                    progressDialog = new ProgressDialog(requireHostActivity(), android.R.style.Theme_NoTitleBar);
                    progressDialog = ProgressDialog.show(requireHostActivity(), StringVault.decode(-218205598162625L),
                            StringVault.decode(-218209893129921L), true);
                    FontLoader.styleProgressDialog(progressDialog, StringVault.decode(-218244252868289L), requireHostActivity());
                    // A new client is built per upload, preferring HTTP/2 with HTTP/1.1 as
                    // fallback, with 120-second connect, read and write timeouts.
                    OkHttpClient.Builder client = new OkHttpClient.Builder();
                    client.protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
                    TimeUnit unit = TimeUnit.SECONDS;
                    client.connectTimeout(120L, unit);
                    client.readTimeout(120L, unit);
                    client.writeTimeout(120L, unit);
                    OkHttpClient okClient = new OkHttpClient(client);
                    Networking.initialize(requireHostActivity(), okClient);
                    ConfigBuilder2 configBuilder = Networking.upload(StringVault.decode(-218278612606657L));
                    // The header value is read from secure preferences under TOKEN_PREF_KEY.
                    configBuilder.addHeader(StringVault.decode(-218514835807937L), FontLoader.readSecurePreference(requireHostActivity(), Constants.TOKEN_PREF_KEY), null);
                    configBuilder.tag = StringVault.decode(-218532015677121L);
                    String key = StringVault.decode(-218562080448193L);
                    String value = StringVault.decode(-218605030121153L);
                    // The parameters map holds a list per key. The list is created when missing,
                    // and the value is added only if it isn't present yet.
                    HashMap parameters = configBuilder.parameters;
                    List tempList = (List) parameters.get(key);
                    if (tempList == null) {
                        tempList = new ArrayList<>();
                        parameters.put(key, tempList);
                    }
                    if (!tempList.contains(value)) {
                        tempList.add(value);
                    }
                    configBuilder.priority = 3;
                    configBuilder.contentType = StringVault.decode(-218759648943809L);
                    // The same checks as at the top, so only the files counted above are attached,
                    // each under its own field name.
                    if (docOneFile != null && docOneFile.exists() && docOneFile.isFile() && docOneFile.length() > 0) {
                        configBuilder.addFile(StringVault.decode(-218845548289729L), docOneFile, null);
                    }
                    if (docTwoFile != null && docTwoFile.exists() && docTwoFile.isFile() && docTwoFile.length() > 0) {
                        configBuilder.addFile(StringVault.decode(-218871318093505L), docTwoFile, null);
                    }
                    if (docThreeFile != null && docThreeFile.exists() && docThreeFile.isFile() && docThreeFile.length() > 0) {
                        configBuilder.addFile(StringVault.decode(-218897087897281L), docThreeFile, null);
                    }
                    // The upload reply goes to UploadResponseHandler with kind 13, not to accept.
                    configBuilder.build().send(new UploadResponseHandler(13, this));
                } catch (Exception ex) {
                    String[] errorKeys = FontLoader.ERROR_KEYS;
                    try {
                        String tag = AppLog.TAG;
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            // Only this path calls prepareRequest directly from the form.
            prepareRequest(ActionNames.SUBMIT_TYPES[0]);
        }
    }

    /**
     * Hides the camera layout, shows the crop layout with the bitmap, and sets this as listener
     * for both cropper callbacks.
     */
    public final void showCropper(Bitmap bitmap) {
        try {
            cameraLayout.setVisibility(View.GONE);
            boolean flag = Constants.FLAGS[1];
            cropImageView.setImageBitmap(bitmap);
            cropLayout.setVisibility(View.VISIBLE);
            cropImageView.setImageBitmap(bitmap);
            // The crop-complete listener lets onResult receive the cropped bitmap through
            // ActionCallback.
            cropImageView.setOnSetImageUriCompleteListener(this);
            cropImageView.setOnCropImageCompleteListener(this);
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the parameters for type, adds the form values the type needs, and sends the JSON when
     * online. The reply reaches accept through the static progressTask.
     */
    public final void prepareRequest(String type) {
        try {
            // Stored before anything else, so accept reads the type of the request that is in
            // flight.
            transferType = type;
            requestParams = requestBuilder.buildParams(
                    requireHostActivity(),
                    type
            );
            // Type 2 sends only the beneficiary account. Type 3 skips both the form values and the
            // bank values. Every other type sends the full form.
            if (transferType.equalsIgnoreCase(ActionNames.TRANSFER_TYPES[2])) {
                requestParams.put(RequestKeys.PARAMS[7], benAccount);
            } else if (!transferType.equalsIgnoreCase(ActionNames.TRANSFER_TYPES[3])) {

                // encodedValueOne is the account id that submitForm resolved from the source
                // account.
                requestParams.put(RequestKeys.PARAMS[1], encodedValueOne);
                requestParams.put(RequestKeys.PARAMS[2], benAccount);
                requestParams.put(RequestKeys.PARAMS[9], benName);
                requestParams.put(RequestKeys.PARAMS[19], swiftCode);
                requestParams.put(RequestKeys.PARAMS[35], amount);
                requestParams.put(RequestKeys.PARAMS[36], remarks);
                requestParams.put(RequestKeys.PARAMS[38], purposeValue);
                // PARAMS[38] and PARAMS[42] both carry purposeValue.
                requestParams.put(RequestKeys.PARAMS[42], purposeValue);
                requestParams.put(RequestKeys.CHANNEL_PARAMS[5], Constants.CHANNEL_VALUES[1]);
                requestParams.put(RequestKeys.CHANNEL_PARAMS[6], Constants.CHANNEL_VALUES[1]);
                requestParams.put(StringVault.decode(-214524811189953L), referenceCode);
                requestParams.put(RequestKeys.DEVICE_PARAMS[3], RequestKeys.DEVICE_PREFIXES[1] + RequestKeys.DEVICE_SUFFIXES[0]);

                requestParams.put(RequestKeys.DEVICE_PARAMS[1], RequestKeys.DEVICE_PREFIXES[1] + RequestKeys.DEVICE_SUFFIXES[0]);

            }
            // All types except 3 also send the bank name and the bank code from submitForm or
            // onItemChosen.
            if (!transferType.equalsIgnoreCase(ActionNames.TRANSFER_TYPES[3])) {
                requestParams.put(RequestKeys.PARAMS[15], bankName);
                requestParams.put(RequestKeys.PARAMS[16], encodedValueTwo);
            }
            // When offline, only a message is shown and no request or progress dialog is created.
            if (FontLoader.isOnline(requireHostActivity())) {
                // A new task is made for each request. Its activity and listener are set before
                // execute, so the reply can reach accept.
                CropActivity.progressTask = new ProgressDialog2(1);
                CropActivity.progressTask.activity = requireHostActivity();
                CropActivity.progressTask.listener = this;
                ProgressDialog2 progressTask = CropActivity.progressTask;
                progressTask.execute(RequestParams.toJson(requestParams));
            } else {
                FontLoader.showOffline(requireHostActivity());
            }
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * As an ItemSelectListener this form takes a pick of its image-source sheet itself: the option at
     * key is handled as the sheet's own listener (Capability kind 11) handles it.
     */
    @Override
    public final void handle(int key) {
        new Capability(11, this).onOptionSelected(key);
    }

    /**
     * Opens the image source sheet. The options come from the document string array resource, and
     * any failure is ignored without a message.
     */
    public final void showDocumentPicker() {
        try {
            documentOptions = getResources().getStringArray(R.array.RTGSDOCUMENTARRAY);
            // Each array entry is split with the same separator; column 1 gives the labels and
            // column 0 gives the option list.
            documentList = ListUtil.splitEachColumn(Constants.DOCUMENT_COLUMNS[1], Constants.DOCUMENT_SEPARATORS[2], documentOptions);
            documentOptionList = ListUtil.splitEachColumn(Constants.DOCUMENT_COLUMNS[0], Constants.DOCUMENT_SEPARATORS[2], documentOptions);
            docLabels = StringUtils.toArray(documentList);
            // The sheet's listener is Capability kind 11, the same one that handle uses.
            itemPicker = new ItemPickerSheet(getResources().getString(R.string.addPhoto),
                    docLabels, docLabels, Constants.FLAGS[1], Constants.FLAGS[1],
                    requireHostActivity(), new Capability(11, this));
            itemPicker.show(requireHostActivity().getSupportFragmentManager(), itemPicker.tag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Steps the slot back after a crop is cancelled. From slot 11 with no third name it hides row
     * three and selects slot 10, keeping slot two. From slot 11 with a
     * third name it clears slot three and selects slot 10. Slot 9 clears slot one and keeps slot
     * 9. No branch recurses.
     */
    public final void switchDocumentType() {
        if (selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[11])) {
            if (docThreeName.isEmpty()) {
                selectedDocType = RequestKeys.DOCUMENT_SLOTS[10];
                // Only the empty third slot is released; slot two keeps its document.
                attachThreeLayout.setVisibility(View.GONE);
            } else {
                selectedDocType = RequestKeys.DOCUMENT_SLOTS[10];
                attachThreeLayout.setVisibility(View.GONE);
                docThreeBase64 = StringVault.decode(-214361602432705L);
                docThreeFile = null;
                docThreeInput.setText(StringVault.decode(-214365897400001L));
            }
        } else if (selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[10])) {
            // From slot 10, the selection drops to 9 and slot two's file, Base64 text and shown
            // name are cleared.
            selectedDocType = RequestKeys.DOCUMENT_SLOTS[9];
            attachTwoLayout.setVisibility(View.GONE);
            docTwoBase64 = StringVault.decode(-214370192367297L);
            docTwoFile = null;
            docTwoInput.setText(StringVault.decode(-214374487334593L));
        } else if (selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[9])) {
            // From slot 9 the selection stays at 9; only slot one is cleared and its row hidden.
            attachOneLayout.setVisibility(View.GONE);
            docOneBase64 = StringVault.decode(-214378782301889L);
            docOneFile = null;
            docOneInput.setText(StringVault.decode(-214383077269185L));
        }
    }

    /**
     * Clears the Base64 text, source, file and shown name of slot 1, 2 or 3 and hides its row.
     * Other numbers do nothing, and selectedDocType is left unchanged.
     */
    public final void removeDocument(int documentNumber) {
        if (documentNumber == 1) {
            attachOneLayout.setVisibility(View.GONE);
            docOneBase64 = StringVault.decode(-214322947727041L);
            docOneSource = StringVault.decode(-214327242694337L);
            docOneFile = null;
            docOneInput.setText(StringVault.decode(-214331537661633L));
        } else if (documentNumber == 2) {
            attachTwoLayout.setVisibility(View.GONE);
            docTwoSource = StringVault.decode(-214335832628929L);
            docTwoBase64 = StringVault.decode(-214340127596225L);
            docTwoFile = null;
            docTwoInput.setText(StringVault.decode(-214344422563521L));
        } else if (documentNumber == 3) {
            attachThreeLayout.setVisibility(View.GONE);
            docThreeBase64 = StringVault.decode(-214348717530817L);
            docThreeSource = StringVault.decode(-214353012498113L);
            docThreeFile = null;
            docThreeInput.setText(StringVault.decode(-214357307465409L));
        }
    }

    /**
     * Fills the beneficiary name from the details text of a type 2 reply, then locks the account
     * and name fields and moves focus to the amount.
     */
    public final void applyAccountNumber(String accountNumber) {
        try {
            TextInputEditText[] inputs = {benNameInput, nickNameInput, amountInput, remarksInput};
            FieldClearer.clear(inputs);
            // The name is the field keyed by PARAMS[9], the same key prepareRequest uses to send
            // benName.
            benName = ListUtil.extractField(RequestKeys.PARAMS[9], accountNumber);
            String[] checks = {benAccount, benName};
            // benAccount here is the value last read by submitForm, not the field's current text.
            // Both it and the name must be non-empty.
            boolean checkResult = FormValidator.allFilled(checks);
            if (checkResult) {
                benNameInput.setText(benName);
                TextInputEditText[] options = {benAccountInput, benNameInput};
                ButtonUtils.lockFields(options);
                FocusHelper.focusInput(amountInput);
            } else {
                String msg = getResources().getString(R.string.accDetailsEmptyErr);
                FontLoader.showWarning(requireHostActivity(), msg);
            }

        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds a file picker intent with a vault action, type, category and five types in an extra.
     */
    public final void openFileChooser() {
        Intent filePickerIntent = new Intent(StringVault.decode(-216311517585089L));
        filePickerIntent.setType(StringVault.decode(-216457546473153L));
        String[] openFileType = {StringVault.decode(-216474726342337L),
                StringVault.decode(-216543445819073L),
                StringVault.decode(-216625050197697L),
                StringVault.decode(-216934287843009L),
                StringVault.decode(-217041662025409L)
        };
        filePickerIntent.putExtra(StringVault.decode(-217325129866945L), openFileType);
        filePickerIntent.addCategory(StringVault.decode(-217462568820417L));
        // Launched through launcherTwo, so the result reaches ImagePickResultHandler with index 1.
        launcherTwo.launch(Intent.createChooser(filePickerIntent, StringVault.decode(-217604302741185L)));
    }

    /**
     * Stores a cropped bitmap in the slot named by selectedDocType. The slot gets a JPEG file in
     * the cache and Base64 of a PNG encoding of the same bitmap.
     */
    public final void saveCroppedBitmap(Bitmap croppedBitmap) {
        try {
            String finalName = pickedFileName;
            byte[] byteArray = new ByteArrayOutputStream().toByteArray();

            // PNG at quality 100 in memory; the Base64 text is made from these bytes, not from the
            // JPEG file.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byteArray = stream.toByteArray();
            File cacheDir = requireHostActivity().getCacheDir();
            File tempDir;
            // A name matching the vault pattern gets a timestamped cache name. Any other name is
            // kept but confined to the cache by fileInDirectory.
            if (pickedFileName != null && pickedFileName.matches(StringVault.decode(-217982259863233L))) {
                tempDir = new File(cacheDir,
                        buildTimestampName(StringVault.decode(-218158353522369L)) +
                                StringVault.decode(-218179828358849L)
                );
            } else {
                // A null pickedFileName takes this branch. Its new File(null) throws into the
                // outer catch, so no slot is changed.
                tempDir = fileInDirectory(cacheDir, finalName);
            }
            // A failed write is swallowed here, and the slot fields below are still set to the
            // file.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempDir);
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception ex) {
                String[] errorKeys = FontLoader.ERROR_KEYS;
                try {
                    String tag = AppLog.TAG;
                } catch (Exception ignored) {
                }
            }
            // Only the slot matching selectedDocType is written. Any other value stores nothing.
            String selected = selectedDocType;
            String[] docTypes = RequestKeys.DOCUMENT_SLOTS;

            // Each branch also shows that slot's row and delete icon through showDocumentRow.
            if (selected.equalsIgnoreCase(docTypes[9])) {
                docOneSource = pickedFileName;
                docOneFile = tempDir;
                docOneName = docOneFile.getName();
                docOneBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                docOneInput.setText(docOneName);
                showDocumentRow();
            } else if (selectedDocType.equalsIgnoreCase(docTypes[10])) {
                docTwoSource = pickedFileName;
                docTwoFile = tempDir;
                docTwoName = docTwoFile.getName();
                docTwoBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                docTwoInput.setText(docTwoName);
                showDocumentRow();
            } else if (selectedDocType.equalsIgnoreCase(docTypes[11])) {
                docThreeSource = pickedFileName;
                docThreeFile = tempDir;
                docThreeName = docThreeFile.getName();
                docThreeBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                docThreeInput.setText(docThreeName);
                showDocumentRow();
            }

        } catch (Exception e) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handles all form clicks. The ids are tested one after another, and each view has one id, so
     * one branch acts per click.
     */
    @Override
    public final void onClick(View v) {
        try {
            ActivityTracker.track(requireHostActivity());
            // While FontLoader reports busy, every click is ignored.
            if (!FontLoader.isBusy()) {
                if (v.getId() == R.id.btnSub) {
                    submitForm();
                }
                if (v.getId() == R.id.tvDocUploadone) {
                    // Choose the attachment slot for the next document
                    if (!selectedDocType.isEmpty() && !docOneBase64.isEmpty()) {
                        // Trace: with no slot or no first document, slot 9 is chosen. After slot 9
                        // is filled, 10 is chosen; after slot 10, 11. With slot 11 and all three
                        // filled, the selection stays at 11. If slot two is empty again, 10 is
                        // chosen.
                        if (!selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[9]) && !docTwoBase64.isEmpty()) {
                            if (selectedDocType.equalsIgnoreCase(RequestKeys.DOCUMENT_SLOTS[10]) || docThreeBase64.isEmpty()) {
                                selectedDocType = RequestKeys.DOCUMENT_SLOTS[11];
                            }
                        } else {
                            selectedDocType = RequestKeys.DOCUMENT_SLOTS[10];
                        }
                    } else {
                        selectedDocType = RequestKeys.DOCUMENT_SLOTS[9];
                    }
                    // With all three slots filled, a toast shows instead of the permission check.
                    if (!docOneBase64.isEmpty() && !docTwoBase64.isEmpty() && !docThreeBase64.isEmpty()) {
                        Toast.makeText(requireHostActivity(), StringVault.decode(-213996530212545L), Toast.LENGTH_SHORT).show();
                    } else {
                        checkStoragePermission();
                    }
                    // Set on every tap of the label, including when all slots are full.
                    uploadRequested = true;
                }
                // The get icons only show the current slot's row; they don't start a pick.
                if (v.getId() == R.id.imgGetone || v.getId() == R.id.imgGetTwo || v.getId() == R.id.imgGetThree) {
                    showDocumentRow();
                }
                if (v.getId() == R.id.imgDeleteOne) {
                    removeDocument(1);
                }
                if (v.getId() == R.id.imgDeleteTwo) {
                    removeDocument(2);
                }
                if (v.getId() == R.id.imgDeleteThree) {
                    removeDocument(3);
                }
                // A cancelled crop hides the cropper and steps the slot back. Unlike
                // showInvalidImage, the camera layout is not shown again here.
                if (v.getId() == R.id.btn_CropCancel) {
                    cropLayout.setVisibility(View.GONE);
                    switchDocumentType();
                }
                // The cropped image from the view goes to the slot chosen when the upload label
                // was last tapped.
                if (v.getId() == R.id.btnCropDone) {
                    cropLayout.setVisibility(View.GONE);
                    Bitmap croppedBitmap = cropImageView.getCroppedImage();
                    saveCroppedBitmap(croppedBitmap);
                }
            }
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        try {
            if (!focused && view.getId() == R.id.edtBenAcc) {
                String tag = AppLog.TAG;
            }
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens a chooser for a gallery intent with a vault action, category, type and five types in
     * an extra. It is reached from the permission result for code 209.
     */
    public final void openImageChooser() {
        try {
            Intent galleryIntent = new Intent(StringVault.decode(-214572055830209L));
            galleryIntent.addCategory(StringVault.decode(-214718084718273L));
            String[] gImageTypes = {StringVault.decode(-214859818639041L),
                    StringVault.decode(-214902768312001L),
                    StringVault.decode(-214945717984961L),
                    StringVault.decode(-214992962625217L),
                    StringVault.decode(-215061682101953L)};

            galleryIntent.setType(StringVault.decode(-215134696545985L));

            galleryIntent.putExtra(StringVault.decode(-215151876415169L), gImageTypes);
            // Started with request code 1 through startForResult, not through the three registered
            // launchers.
            startForResult(Intent.createChooser(galleryIntent, StringVault.decode(-215289315368641L)), 1, null);
        } catch (Exception ex) {
            String[] errorKeys = FontLoader.ERROR_KEYS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }
}
