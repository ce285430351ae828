/*
 * Shows a confirmation sheet that lists parsed details and leads on to a PinVerifyDialog. The
 * constructor stores host, message, title and code, parses the data string into a BracketedList
 * and loads three typefaces. onCreateView inflates the layout, styles it, shows message and fills
 * a RecyclerView from the formatted list through ResultTableHelper. Close and cancel only dismiss,
 * while confirm dismisses and hands code and title to a new PinVerifyDialog that reports to the
 * activity. Most steps run inside try blocks that swallow exceptions, so bad input or a missing
 * view leaves parts of the sheet unset instead of throwing.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public final class ConfirmBottomSheet3 extends BaseBottomSheet implements StringCallback, View.OnClickListener {
    public TextView tvDetails;
    public TextView tvHeader;
    public TextView tvHeaderMsg;
    public TextView tvResultTitle;
    public TextView tvResultValue;
    public RecyclerView recyclerView;
    public Button btnConfirm;
    public Button btnCancel;
    /**
     * Set to this same instance in onCreateView, and onClick dismisses through it. The click
     * listeners are attached in that method after this assignment, so the field is already set
     * whenever onClick runs.
     */
    public ConfirmBottomSheet3 sheet;
    public String message;
    public String title;
    public String code;
    /**
     * Holds the rows for the RecyclerView. It starts as the SessionFactory.create() value and is
     * replaced by the parsed data string when parsing succeeds. onCreateView formats it with
     * BracketedList.formatList.
     */
    public BracketedList helper;
    public TimedActivity host;
    /**
     * All three typefaces are loaded once in the constructor. Bold styles the header, the header
     * message and both buttons; medium styles the result title; regular styles the details and the
     * result value.
     */
    public Typeface boldFont;
    public Typeface mediumFont;
    public Typeface regularFont;

    public ConfirmBottomSheet3() {
    }

    /**
     * host, message, title and code are assigned first inside the try, so they stay set even when
     * parsing or font loading throws later. That exception is caught and dropped, which leaves
     * helper at its SessionFactory value and any font not yet loaded as null.
     */
    public ConfirmBottomSheet3(String data, String message, String code, String title, TimedActivity host) {
        new BracketedList();
        new BracketedList();
        StringDecoder.decode(-38461216825025L);
        this.message = StringDecoder.decode(-38465511792321L);
        this.title = StringDecoder.decode(-38469806759617L);
        this.code = StringDecoder.decode(-38474101726913L);
        this.helper = SessionFactory.create();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-38478396694209L);
        StringDecoder.decode(-38482691661505L);
        StringDecoder.decode(-38486986628801L);
        StringDecoder.decode(-38491281596097L);
        StringDecoder.decode(-38495576563393L);
        StringDecoder.decode(-38499871530689L);
        StringDecoder.decode(-38504166497985L);
        StringDecoder.decode(-38508461465281L);
        StringDecoder.decode(-38512756432577L);
        StringDecoder.decode(-38517051399873L);
        new BracketedList();
        Object current = SharedState.current;
        try {
            this.host = host;
            this.message = message;
            this.title = title;
            this.code = code;
            // The data is read as a single object or as an array depending on its prefix
            if (data.startsWith(StringDecoder.decode(-38521346367169L))) {
                this.helper = StringUtils.parseObject(data);
            } else {
                this.helper = StringUtils.parseArray(data);
            }
            // Indices 1, 7 and 2 of fontKeys select the bold, medium and regular entries, and each
            // one is loaded through host.
            String[] strArr = ResourceKeys.fontKeys;
            this.boldFont = FontLoader.loadTypeface(host, strArr[1]);
            this.mediumFont = FontLoader.loadTypeface(host, strArr[7]);
            this.regularFont = FontLoader.loadTypeface(host, strArr[2]);
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * throw null always raises a NullPointerException. Every call therefore ends in the catch and
     * calls reportFailure with host, whatever response holds.
     */
    @Override
    public final void accept(String response) {
        try {
            throw null;
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            FontLoader.reportFailure(this.host);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TimedActivity timedActivity = this.host;
        FontLoader.initializeApp(timedActivity);
        restoreState(bundle);
        // attachToRoot is false because a dialog fragment attaches the view returned from
        // onCreateView itself.
        View inflate = layoutInflater.inflate(R.layout.confirmdynamicbottomsheetlay, viewGroup, false);
        this.sheet = this;
        // View lookup and styling sit in separate try blocks. An exception in either is swallowed
        // and the inflated view is still returned, so a missing view leaves the sheet partly
        // unstyled instead of failing.
        try {
            View findViewById = inflate.findViewById(R.id.tvHeader);
            this.tvHeader = (TextView) findViewById;
            ImageView closeImage = (ImageView) inflate.findViewById(R.id.closeImage);
            this.tvHeaderMsg = (TextView) inflate.findViewById(R.id.tvHeaderMsg);
            this.tvDetails = (TextView) inflate.findViewById(R.id.tvDetails);
            this.btnConfirm = (Button) inflate.findViewById(R.id.btnConfirmSub);
            this.btnCancel = (Button) inflate.findViewById(R.id.btnCancel);
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.comRecyList);
            this.tvResultTitle = (TextView) inflate.findViewById(R.id.resultTitle);
            this.tvResultValue = (TextView) inflate.findViewById(R.id.resultValue);
            // All three clickable views send their clicks to this sheet's onClick, which tells
            // them apart by id.
            inflate.findViewById(R.id.closeImage).setOnClickListener(this);
            inflate.findViewById(R.id.btnConfirmSub).setOnClickListener(this);
            inflate.findViewById(R.id.btnCancel).setOnClickListener(this);
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        Typeface typeface2 = this.regularFont;
        Typeface typeface = this.boldFont;
        try {
            this.tvHeader.setTypeface(typeface);
            this.tvHeaderMsg.setTypeface(typeface);
            this.tvDetails.setTypeface(typeface2);
            // Only tvHeaderMsg receives text here, from message. Title and code are not shown by
            // this view and go only to the PinVerifyDialog.
            this.tvHeaderMsg.setText(this.message);
            this.tvResultTitle.setTypeface(this.mediumFont);
            this.tvResultValue.setTypeface(typeface2);
            this.btnConfirm.setTypeface(typeface);
            this.btnConfirm.setEnabled(true);
            this.btnCancel.setTypeface(typeface);
            RecyclerView recyclerView = this.recyclerView;
            String str2 = ResourceKeys.labelKeys[2];
            BracketedList helper = this.helper;
            // getClass() throws NullPointerException when helper is null, so a missing list is
            // caught below before formatList or setupRecycler run.
            helper.getClass();
            ResultTableHelper.setupRecycler(recyclerView, BracketedList.formatList(helper), ResourceKeys.tableKeys[1], timedActivity);
            this.btnConfirm.setBackground(timedActivity.getDrawable(R.drawable.defbtnbg));
            this.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(timedActivity.getColor(R.color.btnbgClr)));
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return inflate;
    }

    @Override
    public final int getTheme() {
        return R.style.NoBackgroundDialogTheme;
    }

    /**
     * Only close, cancel and confirm dismiss. Any other id returns with the sheet still
     * showing.
     */
    @Override
    public final void onClick(View view) {
        TimedActivity timedActivity = this.host;
        try {
            // Every click reports user interaction to host first, before its id is checked.
            ActivityUtils.onUserInteraction(timedActivity);
            int id = view.getId();
            if (id == R.id.closeImage) {
                this.sheet.dismiss();
                return;
            }
            if (id == R.id.btnCancel) {
                this.sheet.dismiss();
                return;
            }
            if (id != R.id.btnConfirmSub) {
                return;
            }
            try {
                this.sheet.dismiss();
                // The sheet is dismissed before the dialog is shown. getActivity() must implement
                // DialogCallback; otherwise the cast throws, and the catch leaves the sheet
                // dismissed with no dialog shown.
                new PinVerifyDialog(this.code, this.title, (DialogCallback) getActivity(), timedActivity).show(getParentFragmentManager(), StringDecoder.decode(-38529936301761L));
                return;
            } catch (Exception e) {
                String[] strArr = FontLoader.encodedStringArray;
            }
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            String key = Defaults.primaryKey;
        } catch (Exception ignored) {
        }
    }
}
