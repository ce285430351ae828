/*
 * Wraps one object and exposes it through many callback interfaces, with the integer kind deciding
 * which interface methods are meaningful for that instance. The constructors and the companion's
 * initialValue pick what value holds, and every interface method casts value to the type its role
 * expects, so whoever creates an instance and whoever calls it must agree on the kind. Menu clicks
 * read the clicked item's title and hint, ask ListUtil.checkAccessPermission whether to stop, then
 * compare the hint case-insensitively against a label array to choose a screen to start. The
 * fingerprint prompt callbacks share static state on PinConfirmDialog: the attempt counter, the
 * includeExtras flag and the current authentication session.
 */
package app.core

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.view.ContentInfo
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

import androidx.emoji2.viewsintegration.EmojiEditTextHelper

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalretix.application.GlobalClass
import com.jalretix.cam.CameraActivity
import com.jalretix.gblkenya.ui.R
import com.jalretix.postlogin.mb.airtime.buyairime.AirtimeMenus
import com.jalretix.postlogin.mb.bpay.BillPayMainActivity
import com.jalretix.postlogin.mb.bpay.generic.BillerBusinessMenus
import com.jalretix.postlogin.mb.bpay.itax.ItaxLookUpfrmActivity
import com.jalretix.postlogin.mb.cards.CardPayMenus
import com.jalretix.postlogin.mb.cards.blockcards.BlockCardMenus
import com.jalretix.postlogin.mb.mangeben.benf.MobileMoneyManageBeneficiaryMenus
import com.jalretix.postlogin.mb.mangeben.benf.OtherBankManageBeneficiaryTypeMenus
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.AddBeneficiaryMenus
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.samebank.SameBankAddBeneficiary
import com.jalretix.postlogin.mb.myacc.fullstmt.FullStatementMenus
import com.jalretix.postlogin.mb.pdefault.CommonTransactionCategory
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus
import com.jalretix.prelogin.login.FpLoginScreen

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.EnumMap

import retrofit2.Response

/**
 * One class serves many interfaces. kind records which role this instance plays, and value holds
 * the object for that role, cast on every call. Calling a method meant for another kind fails with
 * ClassCastException. The kinds used here are 2 (collection item), 11 (config), 18 (ContentInfo),
 * 21 (Reed-Solomon), 24 (display) and 25 (EditText). Kinds 0 and 16, the x0 provider and the
 * class-data lookup are in ActionCallbackLibraryRoles.kt, kind 13 (coded output) is
 * CodedOutputWriter.kt.
 */
class ActionCallback(
    @JvmField val kind: Int,
    @JvmField val value: Any,
) : ConfigSource,
    Marker7,
    LifecycleListener,
    TaskProvider,
    ResponseCallback,
    ItemClickListener.Handler,
    Producer2,
    ClipPayload,
    Supplier2,
    OnCompleteListener<String>,
    Runnable {

    /**
     * Kind 24 holds the default Display of the activity's window service; a null service raises
     * CastFailure instead of a plain NullPointerException.
     */
    constructor(activity: CameraActivity) : this(
        24,
        ((activity.getSystemService("window")
            ?: throw CastFailure("null cannot be cast to non-null type android.view.WindowManager"))
                as WindowManager).defaultDisplay
    )

    /**
     * Only the kind is given, and initialValue builds the matching value; for example
     * ActionCallback(21) gets an ActionHolder over GaloisField.FIELD_64, ready for transcodeBytes.
     */
    constructor(i: Int) : this(i, initialValue(i))

    /**
     * Kind 25 holds an EmojiEditTextHelper built around the given field, not the field itself.
     */
    constructor(text: EditText) : this(25, EmojiEditTextHelper(text))

    /**
     * Kind 18 holds the ContentInfo directly; toString gives this kind its own text.
     */
    constructor(info: ContentInfo) : this(18, info)

    /**
     * Valid only when value is a MutableConfig (kind 11, as fromConfig builds); the result is a
     * new MultiRoleWrapper of kind 12 over OptionsBundle.from of that config.
     */
    fun toMultiRoleWrapper(): MultiRoleWrapper =
        MultiRoleWrapper(12, OptionsBundle.from(value as MutableConfig))

    /**
     * The collection item accessors below assume kind 2.
     */
    override fun getTitle(): String? =
        (value as AccessibilityNodeInfo.CollectionItemInfo).rowTitle

    /**
     * The column title is returned as the subtitle, so a table cell reads as its row title plus
     * its column title.
     */
    override fun getSubtitle(): String? =
        (value as AccessibilityNodeInfo.CollectionItemInfo).columnTitle

    /**
     * Returns the selected flag that createCollectionItem passed to CollectionItemInfo.obtain.
     */
    override fun isSelected(): Boolean =
        (value as AccessibilityNodeInfo.CollectionItemInfo).isSelected

    /**
     * This and the next three accessors assume kind 18; they hand back the ContentInfo's clip,
     * flags and source unchanged.
     */
    override fun getClipData(): ClipData? =
        (value as ContentInfo).clip

    override fun getFlags2(): Int =
        (value as ContentInfo).flags

    override fun getContentInfo(): ContentInfo =
        value as ContentInfo

    override fun getSource3(): Int =
        (value as ContentInfo).source

    /**
     * Corrects the codewords in place. Mode 0 uses every byte, mode 1 the even
     * and mode 2 the odd positions.
     */
    @Throws(CachedException::class)
    fun transcodeBytes(
        originalData: ByteArray,
        offset: Int,
        dataCodewords: Int,
        ecCodewords: Int,
        mode: Int,
    ) {
        // Total codewords in the block, e.g. 10 data plus 6 error-correction codewords give 16.
        val codewords = dataCodewords + ecCodewords
        // Modes 1 and 2 each take half of an interleaved block, so indexes and counts are halved.
        val divisor = if (mode == 0) 1 else 2
        // With 16 codewords in mode 1 this array has 8 slots; in mode 0 it has all 16.
        val codewordsInts = IntArray(codewords / divisor)

        // Mode 1 keeps even b (b % 2 == 0) and mode 2 keeps odd b, so mode - 1 is the parity kept.
        for (b in 0 until codewords) {
            if (mode == 0 || b % 2 == mode - 1) {
                // b / divisor packs the chosen bytes into consecutive slots (b = 4 in mode 1 goes
                // to slot 2), and the 0xFF mask turns Kotlin's signed Byte into 0..255.
                codewordsInts[b / divisor] = originalData[b + offset].toInt() and 0xFF
            }
        }
        // The error-correction count is halved as well, e.g. 6 becomes 3 per half; the loop below
        // copies codewordsInts back, which is how the decoder's corrections reach originalData.
        try {
            (value as ActionHolder).decodeReedSolomon(codewordsInts, ecCodewords / divisor)
        } catch (unused: ValidationException2) {
            // Any ValidationException2 from the decoder is turned into the shared CachedException
            // instance.
            throw CachedException.getInstance()
        }
        // Only the data codewords are written back; the error-correction bytes in originalData
        // keep their incoming values, and toByte keeps the low 8 bits.
        for (b2 in 0 until dataCodewords) {
            if (mode == 0 || b2 % 2 == mode - 1) {
                originalData[b2 + offset] = codewordsInts[b2 / divisor].toByte()
            }
        }
    }

    /**
     * A failed task returns at once, so FpLoginScreen.userKey keeps whatever it held before.
     */
    override fun onComplete(p: Task<String>) {
        if (!p.isSuccessful()) {
            return
        }
        // A successful result is stored on the FpLoginScreen held in value.
        val s: String = p.getResult() as String
        (value as FpLoginScreen).userKey = s
    }

    /**
     * Showing the prompt cancels any fingerprint session still stored in
     * PinConfirmDialog.fingerprintAuth; an exception from that is caught here and does not reach
     * the caller.
     */
    override fun onShow() {
        try {
            val session: FingerprintAuthCallback? = PinConfirmDialog.fingerprintAuth
            if (session != null) {
                session.cancelAuthentication()
                return
            }
        } catch (unused: Exception) {
            val s = DialogUtils.encodedStringArray
            try {
                val str = AppConstants2.primaryKey
            } catch (unused2: Exception) {
            }
        }
    }

    override fun getTask(): Hook =
        throw NullPointerException()

    /**
     * The future in value fails with the same Throwable, so whoever waits on it sees the network
     * error directly.
     */
    override fun onFailure(call: Call2<*>, e: Throwable) {
        (value as CancellableFuture<Any?>).completeExceptionally(e)
    }

    /**
     * Every hide counts as one failed attempt and clears includeExtras, which onDismiss sets back
     * to true before submitting.
     */
    override fun onHide() {
        PinConfirmDialog.includeExtras = false
        PinConfirmDialog.attemptCount++
        val str: String
        // When the counter reaches exactly 3, the session is cancelled, the prompt closed and the
        // moreAtmFailedFp message shown; any other count only shows the fpAuthFid message.
        if (PinConfirmDialog.attemptCount == 3) {
            try {
                val session: FingerprintAuthCallback? = PinConfirmDialog.fingerprintAuth
                if (session != null) {
                    session.cancelAuthentication()
                }
            } catch (unused: Exception) {
                val s = DialogUtils.encodedStringArray
                try {
                    val str2 = AppConstants2.primaryKey
                } catch (unused2: Exception) {
                }
            }
            (value as PinConfirmDialog).promptDialog.dismiss()
            // Both messages are read through GlobalClass.currentActivity, which must point at a
            // live activity.
            str = GlobalClass.currentActivity.getResources().getString(
                R.string.moreAtmFailedFp
            )
            DialogUtils.showTypefaceText(GlobalClass.currentActivity, str)
            return
        }
        str = GlobalClass.currentActivity.getResources().getString(R.string.fpAuthFid)
        DialogUtils.showTypefaceText(GlobalClass.currentActivity, str)
    }

    /**
     * Activity.RESULT_OK is set on the current activity before the prompt closes.
     */
    override fun onDismiss() {
        // The result is set on GlobalClass.currentActivity, not on the dialog's own owner.
        GlobalClass.currentActivity.setResult(Activity.RESULT_OK)
        val pinConfirmDialog = value as PinConfirmDialog

        // The prompt closes first, then includeExtras is set, the session cancelled and the PIN
        // submitted, in that order.
        pinConfirmDialog.promptDialog.dismiss()
        try {
            // Setting includeExtras before submitPin lets the submission see it; onHide is the
            // only place shown that clears it.
            PinConfirmDialog.includeExtras = true
            try {
                val session: FingerprintAuthCallback? = PinConfirmDialog.fingerprintAuth
                if (session != null) {
                    session.cancelAuthentication()
                }
            } catch (unused: Exception) {
                val s = DialogUtils.encodedStringArray
                try {
                    val str = AppConstants2.primaryKey
                } catch (unused2: Exception) {
                }
            }
            // Runs after the session is cancelled; an exception from the submission is caught
            // below and never reaches the caller.
            PinConfirmDialog.submitPin(pinConfirmDialog)
        } catch (unused3: Exception) {
            val s2 = DialogUtils.encodedStringArray
            try {
                val str2 = AppConstants2.primaryKey
            } catch (unused4: Exception) {
            }
        }
    }

    /**
     * A 2xx response completes the future with its body, which may be null; any other status
     * completes it exceptionally with a CodedException built from the whole response.
     */
    override fun onResponse(call: Call2<*>, response: Response<*>) {
        val z: Boolean = response.isSuccessful
        val obj: CancellableFuture<Any?> = value as CancellableFuture<Any?>
        if (z) {
            obj.complete(response.body())
        } else {
            obj.completeExceptionally(CodedException(response))
        }
    }

    /**
     * The kind names which menu screen value is: 3 add-beneficiary, 7 biller list, 8 block card,
     * 12 card pay, 14 transaction category, 20 dashboard, and any other kind the more-menu screen.
     */
    override fun onItemClick(i: Int) {
        when (kind) {
            3 -> {
                val i2: Int = AddBeneficiaryMenus.initialIndex
                val menus: AddBeneficiaryMenus = value as AddBeneficiaryMenus
                try {
                    // The title is stored for the next screen's header, and the hint is the key
                    // compared with menuLabels.
                    menus.hdrDispValue = (menus.menuItems.get(i) as ListItem).title
                    menus.hdrDispAltValue = (menus.menuItems.get(i) as ListItem).hint
                    menus.menuLabels = StringConstants.encodedStrings28
                    // A true result from checkAccessPermission ends the click before any
                    // navigation.
                    if (ListUtil.checkAccessPermission(menus, menus.hdrDispAltValue)) {
                        return
                    }
                    // Comparisons ignore case; label 0 opens the same-bank add screen with no
                    // extras.
                    if (menus.hdrDispAltValue!!.equals(menus.menuLabels[0], true)) {
                        // The Intent comes from Navigator.sharedIntent and gets its target class
                        // and FLAG_ACTIVITY_NEW_TASK set before it is started.
                        val intent = Navigator.sharedIntent
                        intent.setClass(menus, SameBankAddBeneficiary::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        menus.startActivity(intent)
                    } else if (menus.hdrDispAltValue!!.equals(menus.menuLabels[1], true)) {
                        val s1 = menus.addNewLabel
                        val s2 = menus.hdrDispValue
                        val s3 = ResourceKeys.beneficiaryTypes[1]
                        val intent2 = Navigator.sharedIntent
                        intent2.setClass(menus, OtherBankManageBeneficiaryTypeMenus::class.java)
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent2.putExtra(ResourceKeys.extraTitle, s1)
                        intent2.putExtra(ResourceKeys.extraSubtitle, s2)
                        intent2.putExtra(ResourceKeys.extraType, s3)
                        menus.startActivity(intent2)
                    } else if (menus.hdrDispAltValue!!.equals(menus.menuLabels[2], true)) {
                        val s1 = menus.addNewLabel
                        val s2 = menus.hdrDispValue
                        val s3 = ResourceKeys.beneficiaryTypes[1]
                        val intent3 = Navigator.sharedIntent
                        intent3.setClass(menus, MobileMoneyManageBeneficiaryMenus::class.java)
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent3.putExtra(ResourceKeys.extraTitle, s1)
                        intent3.putExtra(ResourceKeys.extraSubtitle, s2)
                        intent3.putExtra(ResourceKeys.extraType, s3)
                        menus.startActivity(intent3)
                    }
                } catch (unused: Exception) {
                    val s = DialogUtils.encodedStringArray
                    try {
                        val str3 = AppConstants2.primaryKey
                    } catch (unused2: Exception) {
                    }
                }
            }
            // The biller branch parses the clicked item's string form as JSON, keeps it as
            // requestParams, reads the service and channel tags from it, and then asks for the
            // biller templates.
            7 -> {
                val reasonLabel: Int = BillerBusinessMenus.defaultIndex
                val menus2: BillerBusinessMenus = value as BillerBusinessMenus
                try {
                    // A parse that yields null makes jsonObject!! throw, and the catch below ends
                    // the click.
                    val jsonObject: JsonObject? =
                        menus2.lookupCache.parse(menus2.displayedItems.get(i).toString()) as JsonObject?
                    menus2.requestParams = jsonObject
                    menus2.serviceTag = StringUtils.toTrimmedString(
                        jsonObject!!.get(ResourceKeys.responseKeys[54])
                    )
                    menus2.channelTag = StringUtils.toTrimmedString(
                        menus2.requestParams!!.get(ResourceKeys.billerKeys[7])
                    )
                    menus2.fetchBillerTemplates(
                        StringTables.encodedTable137[3],
                        StringDecoder.decode(-197057179197121L)
                    )
                } catch (unused3: Exception) {
                    val s2 = DialogUtils.encodedStringArray
                    try {
                        val str4 = AppConstants2.primaryKey
                    } catch (unused4: Exception) {
                    }
                }
            }
            // Both block-card options call startReasonsBlockCard with the same screen title and
            // extra; only the final table entry, index 0 or 1, differs.
            8 -> {
                val i2: Int = BlockCardMenus.defaultIndex
                val menus3: BlockCardMenus = value as BlockCardMenus
                try {
                    menus3.itemKey = (menus3.menuEntries.get(i) as ListItem).title
                    menus3.selectionKey = (menus3.menuEntries.get(i) as ListItem).hint
                    menus3.menuLabels = StringConstants.encodedStrings55
                    if (ListUtil.checkAccessPermission(menus3, menus3.selectionKey)) {
                        return
                    }
                    if (menus3.selectionKey!!.equals(menus3.menuLabels[0], true)) {
                        Navigator.startReasonsBlockCard(
                            menus3,
                            menus3.screenTitle,
                            DialogUtils.getExtraString(menus3, StringTables2.decodedTable43[23]),
                            menus3.itemKey,
                            StringTables2.decodedTable75[0]
                        )
                    } else if (menus3.selectionKey!!.equals(
                            menus3.menuLabels[1],
                            true
                        )
                    ) {
                        Navigator.startReasonsBlockCard(
                            menus3,
                            menus3.screenTitle,
                            DialogUtils.getExtraString(menus3, StringTables2.decodedTable43[23]),
                            menus3.itemKey,
                            StringTables2.decodedTable75[1]
                        )
                    }
                } catch (unused5: Exception) {
                    val s3 = DialogUtils.encodedStringArray
                    try {
                        val str5 = AppConstants2.primaryKey
                    } catch (unused6: Exception) {
                    }
                }
            }
            // The clicked position goes into DialogUtils.pinAttemptCount before the adapter is
            // told to redraw, so the adapter can read it while binding.
            12 -> {
                DialogUtils.pinAttemptCount = i
                val menus4: CardPayMenus = value as CardPayMenus
                menus4.recyclerList.adapter!!.notifyDataSetChanged()
                try {
                    menus4.cardPayDefault = (menus4.menuItems.get(i) as ListItem).hint
                    menus4.menuLabels = StringConstants.encodedStrings50
                    // A true result from the access check ends the click here.
                    if (ListUtil.checkAccessPermission(menus4, menus4.cardPayDefault)) {
                        return
                    }
                    if (menus4.cardPayDefault!!.equals(menus4.menuLabels[0], true)) {
                        return
                    }
                    menus4.cardPayDefault!!.equals(menus4.menuLabels[0], true)
                } catch (unused7: Exception) {
                    val s4 = DialogUtils.encodedStringArray
                    try {
                        val str6 = AppConstants2.primaryKey
                    } catch (unused8: Exception) {
                    }
                }
            }
            // Same pattern as kind 12: store the position, redraw, then read the clicked
            // AccountItem's value.
            14 -> {
                DialogUtils.pinAttemptCount = i
                val commonTransactionCategory: CommonTransactionCategory =
                    value as CommonTransactionCategory
                commonTransactionCategory.categoryList.adapter!!.notifyDataSetChanged()
                try {
                    commonTransactionCategory.resultValue =
                        (commonTransactionCategory.categories.get(i) as AccountItem).value
                    val s5 = StringConstants.encodedStrings01
                    if (!ListUtil.checkAccessPermission(
                            commonTransactionCategory,
                            commonTransactionCategory.resultValue
                        )
                    ) {
                        // The submit button is set with enabledFlags[0] only when the access check
                        // returns false.
                        FormFieldHelper.setButtonEnabled(
                            commonTransactionCategory.submitButton,
                            ResourceKeys.enabledFlags[0]
                        )
                    }
                    // resultName is always categoryNames[0], whichever row was clicked.
                    commonTransactionCategory.resultName =
                        ResourceKeys.categoryNames[0]
                } catch (unused8: Exception) {
                    val s6 = DialogUtils.encodedStringArray
                    try {
                        val str7 = AppConstants2.primaryKey
                    } catch (unused10: Exception) {
                    }
                }
            }
            // The dashboard routing is long enough to live in handleActionItem.
            20 -> handleActionItem(i)
            else -> {
                DefaultMoreMenus.zeroValue
                // Any kind not listed above, including 0, assumes value is a DefaultMoreMenus.
                val menus: DefaultMoreMenus = value as DefaultMoreMenus
                try {
                    menus.payloadKey = (menus.currentItems.get(i) as ListItem).title

                    menus.actionKey = (menus.currentItems.get(i) as ListItem).hint
                    menus.menuLabels = StringConstants.encodedStrings09

                    val str13: String? = menus.actionKey
                    val strArr5: Array<String> = menus.menuLabels

                    // Routing goes on only when access is not blocked and the hint matches neither
                    // label 0 nor label 1; labels 2 to 27 are then tried in order, and a matched
                    // label whose branch has no statements starts nothing.
                    if (!ListUtil.checkAccessPermission(
                            menus,
                            menus.actionKey
                        ) && !str13!!.equals(strArr5[0], true)
                        && !str13.equals(
                            strArr5[1],
                            true
                        )
                    ) {
                        // The airtime screen replaces this one: after it starts, finish and
                        // finishAffinity close this screen and the activities below it in the
                        // task.
                        if (str13.equals(strArr5[2], true)) {
                            val intent = Navigator.sharedIntent
                            intent.setClass(menus, AirtimeMenus::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            menus.startActivity(intent)
                            menus.finish()
                            menus.finishAffinity()
                        } else if (str13.equals(
                                strArr5[3],
                                true
                            ) || str13.equals(strArr5[4], true)
                        ) {
                        } else if (str13.equals(
                                strArr5[5],
                                true
                            )
                        ) {
                            // Starts the cheque book request flow, passing the clicked title plus
                            // three fixed strings.
                            Navigator.startChequeBookRequest(
                                menus,
                                menus.payloadKey,
                                StringDecoder.decode(-243356926648001L),
                                StringDecoder.decode(-243361221615297L),
                                StringDecoder.decode(-243365516582593L)
                            )
                        } else if (str13.equals(
                                strArr5[6],
                                true
                            ) || str13.equals(
                                strArr5[7],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[8],
                                true
                            )
                        ) {
                            // Labels 8, 15 and 24 reload this same screen with another menu table
                            // instead of starting an activity.
                            menus.loadMenu(StringTables.encodedTable033[0])
                        } else if (str13.equals(
                                strArr5[9],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[10],
                                true
                            )
                        ) {
                            Navigator.startLoanMenus(menus)
                        } else if (str13.equals(
                                strArr5[11],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[12],
                                true
                            )
                        ) {
                            Navigator.startManageBeneficiaryMenus(menus)
                        } else if (str13.equals(
                                strArr5[13],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[14],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[15],
                                true
                            )) {
                                menus.loadMenu(StringTables.encodedTable137[0])
                        } else if (str13.equals(
                                strArr5[16],
                                true
                            )
                            || str13.equals(
                                strArr5[17],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[18],
                                true
                            )
                        ) {
                            val activity = menus
                            // Scan-and-pay starts with a fixed string and enabledFlags[1].
                            Navigator.startScanAndPayMain(
                                activity, StringDecoder.decode(-243369811549889L),
                                ResourceKeys.enabledFlags[1]
                            )
                        } else if (str13.equals(
                                strArr5[19],
                                true
                            )
                        ) {
                            Navigator.restartSecuritySettingMenus(menus)
                        } else if (str13.equals(
                                strArr5[20],
                                true
                            )
                        ) {
                            Navigator.startStandingOrderMain(menus)
                        } else if (str13.equals(
                                strArr5[21],
                                true
                            )
                        ) {
                            StringDecoder.decode(-243374106517185L)
                            StringDecoder.decode(-243378401484481L)
                            val intent2 = Navigator.sharedIntent
                            intent2.setClass(menus, FullStatementMenus::class.java)
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The full statement screen starts, and this menu stays open below it.
                            menus.startActivity(intent2)
                        } else if (str13.equals(
                                strArr5[22],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[23],
                                true
                            )
                        ) {
                            Navigator.startFundsTransferMenus(menus)
                        } else if (str13.equals(
                                strArr5[24],
                                true
                            )
                        ) {
                            menus.loadMenu(StringTables.encodedTable119[0])
                        } else if (str13.equals(
                                strArr5[25],
                                true
                            )
                            || str13.equals(
                                strArr5[26],
                                true
                            )
                        ) {
                        } else if (str13.equals(
                                strArr5[27],
                                true
                            )
                        ) {
                        }

                    }
                } catch (unused: Exception) { }

            }
        }
    }

    /**
     * Valid when value is a LockedValue whose lock is a Context; it returns the package name and
     * throws if that is null.
     */
    override fun get(): Any =
        ((value as LockedValue).lock as Context).packageName
            ?: throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method"
            )

    /**
     * Builds an empty EnumMap for a parameterized type, e.g. EnumMap<Color, String> gives
     * EnumMap(Color::class.java); a raw EnumMap or a type argument that is not a Class throws
     * JsonSyntaxError with code 6.
     */
    override fun get2(): Any {
        val o: Type = value as Type
        if (o !is ParameterizedType) {
            throw JsonSyntaxError("Invalid EnumMap type: $o", 6)
        } else {
            val type: Type = o.actualTypeArguments[0]
            if (type !is Class<*>) {
                throw JsonSyntaxError("Invalid EnumMap type: $o", 6)
            } else {
                @Suppress("UNCHECKED_CAST")
                return EnumMap<Nothing, Any?>(type as Class<Nothing>)
            }
        }
    }

    /**
     * Kind 15 is the cancel listener of the future in value. The other kinds used as Runnable (5,
     * 10, 11, 25, 26 and 27) are the back action of the screen in value: it does what the screen's
     * header back button does, and finishes the screen when it has none.
     */
    override fun run() {
        // cancel(false) marks the future cancelled without interrupting work that is running.
        if (kind == 15) {
            (value as CancellableFuture<*>).cancel(false)
            return
        }
        val screen = value as Activity
        val back: View? = screen.findViewById(R.id.hdrBack)
        // performClick returns false when the view has no click listener, so a header with an
        // inert back view still finishes the screen.
        if (back == null || !back.performClick()) {
            screen.finish()
        }
    }

    /**
     * Only kind 18 gets the ContentInfoCompat form; every other kind uses Any.toString.
     */
    override fun toString(): String =
        if (kind == 18) "ContentInfoCompat{$value}"
        else super.toString()

    /**
     * Dashboard click routing for kind 20; each matched label returns at once, so the first match
     * in the order 0, 2, 3, 1, 4 through 12 wins, and an unmatched hint shows the coming-soon
     * notice.
     */
    private fun handleActionItem(i: Int) {
        val s = AppConstants2.primaryKey
        DashboardFragment.activeProgress
        val dash: DashboardFragment = value as DashboardFragment
        try {
            // The title goes into sessionToken and the hint into userName; userName is the key
            // matched against labelNames.
            dash.sessionToken = (dash.menuItems.get(i) as ListItem).title
            dash.userName = (dash.menuItems.get(i) as ListItem).hint
            dash.labelNames = StringConstants.encodedStrings08
            val s3: String? =
                DialogUtils.getStringPref(dash.requireHostActivity(), ResourceKeys.storedPrefKey)
            val s4: String = StringTables2.decodedTable14.get(7)
            val strArr = ResourceKeys.matchKeys
            // flagEnabled comes from a stored preference checked against fixed keys, and it is
            // computed before the access check, so it is set even when routing stops there.
            dash.flagEnabled =
                ListUtil.hasMatchingRecord(s3, s4, strArr[0], strArr[2])
            if (ListUtil.checkAccessPermission(dash.requireHostActivity(), dash.userName)) {
                return
            }
            val str: String = dash.userName!!
            val labels = dash.labelNames
            if (str.equals(labels[0], true)) {
                Navigator.startFundsTransferMenus(dash.requireHostActivity())
                return
            }
            if (str.equals(labels[2], true)) {
                Navigator.startManageBeneficiaryMenus(dash.requireHostActivity())
                return
            }
            if (str.equals(labels[3], true)) {
                dash.requestAction(StringTables.encodedTable030[1])
                return
            }
            if (str.equals(labels[1], true)) {
                // The bill-pay screen receives the clicked title as its title extra.
                val str16 = dash.sessionToken
                val activity: Activity = dash.requireHostActivity()
                val intent = Navigator.sharedIntent
                intent.setClass(activity, BillPayMainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(ResourceKeys.extraTitle, str16)
                activity.startActivity(intent)
                return
            }
            if (str.equals(labels[4], true)) {
                val qa1 = PaymentFormPresenter()
                val str17: String =
                    StringTables2.decodedTable64.get(6)
                val s5: String = StringDecoder.decode(-243219487694529L)
                val hostActivity = dash.requireHostActivity()
                try {
                    // The cast fails unless the application object is a GlobalClass, and the catch
                    // below then ends this branch; on success currentActivity points at the host
                    // before the request starts.
                    val globalclass =
                        hostActivity.getApplicationContext() as GlobalClass
                    GlobalClass.currentActivity = hostActivity
                    // actionType and serviceCode are set on the presenter before startRequest,
                    // which receives the same service code again.
                    qa1.actionType = ResourceKeys.actionTypes[4]
                    qa1.serviceCode = str17
                    qa1.startRequest(
                        StringTables.encodedTable064.get(0),
                        s5,
                        str17
                    )
                } catch (unused: Exception) {
                    val s6 = DialogUtils.encodedStringArray
                    try {
                        val str18 = AppConstants2.primaryKey
                    } catch (unused2: Exception) {
                    }
                }
                return
            }
            if (str.equals(labels[5], true)) {
                val activity2: Activity = dash.requireHostActivity()
                val intent3 = Navigator.sharedIntent
                intent3.setClass(activity2, CardPayMenus::class.java)
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The card pay screen opens with cardPayTypes[2] as its type, and the dashboard
                // host then finishes together with its task affinity.
                intent3.putExtra(ResourceKeys.extraCardPayType, ResourceKeys.cardPayTypes[2])
                activity2.startActivity(intent3)
                activity2.finish()
                activity2.finishAffinity()
                return
            }
            if (str.equals(labels[6], true)) {
                // When flagEnabled is set, the terms web dialog is shown with the clicked position
                // instead of going straight to standing orders.
                if (dash.flagEnabled) {
                    TermsDialogs.showWebDialog(
                        StringTables2.decodedTable14.get(7),
                        StringDecoder.decode(-243223782661825L),
                        i,
                        dash.requireHostActivity()
                    )
                    throw NullPointerException()
                }
                Navigator.startStandingOrderMain(dash.requireHostActivity())
                return
            }
            if (str.equals(labels[7], true)) {
                Navigator.startMoreServiceMenus(dash.requireHostActivity())
                return
            }
            if (str.equals(labels[8], true)) {
                // The statement menus start with three fixed strings and the host activity.
                Navigator.startStatementMenus(
                    StringDecoder.decode(-243228077629121L),
                    StringDecoder.decode(-243232372596417L),
                    StringDecoder.decode(-243236667563713L),
                    dash.requireHostActivity()
                )
                return
            }
            if (str.equals(labels[9], true)) {
                Navigator.startMobileMoneyMenus(dash.requireHostActivity())
                return
            }
            if (str.equals(labels[10], true)) {
                Navigator.startPesalinkMenus(dash.requireHostActivity())
                return
            }
            // Label 11 stays on the dashboard and requests a service with requestTypes[20].
            if (str.equals(labels[11], true)) {
                dash.requestService(
                    StringTables.encodedTable137[1],
                    ResourceKeys.requestTypes[20]
                )
                return
            }
            if (str.equals(labels[12], true)) {
                val activity3: Activity = dash.requireHostActivity()
                val intent4 = Navigator.sharedIntent
                intent4.setClass(activity3, ItaxLookUpfrmActivity::class.java)
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity3.startActivity(intent4)
                activity3.finish()
                activity3.finishAffinity()
                return
            }
            // Reached only when no label matched the hint.
            DialogUtils.showComingSoon(dash.requireHostActivity())
            return
        } catch (unused4: Exception) {
            val s7 = DialogUtils.encodedStringArray
            try {
                val str20 = AppConstants2.primaryKey
            } catch (unused6: Exception) {
            }
        }
    }

    companion object {

        /**
         * Fallback lookup used by defaultValue when the reflective factory cannot be obtained.
         */
        @JvmField
        val DEFAULT_FACTORY: InfoFactoryVariant = InfoFactoryVariant(1)

        @JvmStatic
        fun createCollectionItem(
            selected: Boolean,
            i: Int,
            i2: Int,
            i3: Int,
            i4: Int,
        ): ActionCallback {
            // CollectionItemInfo.obtain takes row index, row span, column index, column span,
            // heading and selected, so i to i4 are those four numbers and heading is always false.
            val collectionItemInfo: AccessibilityNodeInfo.CollectionItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    i,
                    i2,
                    i3,
                    i4,
                    false,
                    selected
                )
            return ActionCallback(2, collectionItemInfo)
        }

        @JvmStatic
        fun fromConfig(
            config: OptionStore,
        ): ActionCallback {
            // Kind 11 makes initialValue store the MutableConfig before any option is visited. Each
            // option is then copied into it with the value that config holds for it.
            val callback = ActionCallback(11)
            // The lambda returns true for every option and inserts each one with the value
            // retrieved from config.
            config.forEachOption { option ->
                (callback.value as MutableConfig).insertOption(option, config.retrieveOption(option))
                true
            }
            return callback
        }

        /**
         * Builds the value for every kind not handled in initialValue: a CompositeInfoFactory that
         * tries InfoFactoryVariant.GENERATED first and then a second lookup.
         */
        private fun defaultValue(): Any {
            val obj: Any = MessageRegistry.INSTANCE
            val factory: ClassLookup = try {
                // The datastore protobuf DescriptorMessageInfoFactory is fetched through its
                // static getInstance; if the class or method is missing, or the cast fails,
                // DEFAULT_FACTORY is used instead.
                Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance")
                    .invoke(null) as ClassLookup
            } catch (unused: Exception) {
                DEFAULT_FACTORY
            }
            // The order matters: GENERATED comes first and the reflective or fallback factory
            // second.
            val factories = arrayOf<ClassLookup>(InfoFactoryVariant.GENERATED, factory)
            val composite = CompositeInfoFactory()
            composite.factories = factories
            val charset: Charset = Charsets.UTF_8
            return composite
        }

        /**
         * The kind picks the object that later casts expect. Kind 11 feeds toMultiRoleWrapper and
         * 21 feeds transcodeBytes. Every other kind gets the composite
         * factory from defaultValue.
         */
        private fun initialValue(type: Int): Any {

            return when (type) {
                11 -> {
                    MutableConfig.create()
                }

                21 -> {
                    ActionHolder(13, GaloisField.FIELD_64)
                }

                else -> {
                    defaultValue()
                }
            }
        }
    }
}
