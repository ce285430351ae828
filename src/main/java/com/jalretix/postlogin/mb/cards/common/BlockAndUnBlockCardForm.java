package com.jalretix.postlogin.mb.cards.common;

import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ResponseListener;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

public class BlockAndUnBlockCardForm extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * Bound in onCreate and read in submitForm, so they stay null until onCreate has run; the
     * remarks input is kept only as a local in onCreate.
     */
    public NoMenuEditText accountNumberField, cardNumberField,dobField, nationalityField;

    public AppCompatAutoCompleteTextView branchNameField;

    public TextView headerTitle;

    public TextView toolbarTitle;

    //Variables
    public String title = StringDecoder.decode(-203894767132353L);

    /**
     * Loaded from config key index 2 and applied to the toolbar, the header and the five stored
     * input fields.
     */
    public Typeface typeface ;

    public BlockAndUnBlockCardForm() {
        StringDecoder.decode(-203899062099649L);
        StringDecoder.decode(-203903357066945L);
        StringDecoder.decode(-203907652034241L);
        StringDecoder.decode(-203911947001537L);
        StringDecoder.decode(-203916241968833L);
        StringDecoder.decode(-203920536936129L);
        StringDecoder.decode(-203924831903425L);
        StringDecoder.decode(-203929126870721L);
        StringDecoder.decode(-203933421838017L);
        StringDecoder.decode(-203937716805313L);
        StringDecoder.decode(-203942011772609L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-203946306739905L);
    }

    @Override
    public final void onBackPressed() {
        try {
            Navigator.startCardServiceMenus(this);
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }
    }

    @Override
    public final void accept(final String responseString) {
        try {
            throw null;
        } catch (final Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blockcrdfrmlay);
        // View lookup sits in its own try so a failed lookup is only logged and the styling step
        // below still runs.
        try {
            final ImageView backImage = (ImageView) findViewById(R.id.hdrBack);
            toolbarTitle = (TextView) findViewById(R.id.hdrTitle);
            headerTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            accountNumberField = (NoMenuEditText) findViewById(R.id.edtAccNo);
            cardNumberField = (NoMenuEditText) findViewById(R.id.edtCrdNo);
            branchNameField = (AppCompatAutoCompleteTextView) findViewById(R.id.autoComBranchNamesSpin);
            dobField = (NoMenuEditText) findViewById(R.id.edtDob);
            nationalityField = (NoMenuEditText) findViewById(R.id.edtNationality);
            final NoMenuEditText remarksField = (NoMenuEditText) findViewById(R.id.edtRemarks);
            final Button submitButton = (Button) findViewById(R.id.btnSub);

            // Both listeners point at this activity; onClick tells the two views apart by id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final Typeface type = FontLoader.loadTypeface(this, Constants.configKeys[1]);
            typeface = FontLoader.loadTypeface(this, Constants.configKeys[2]);
             final Typeface pin = FontLoader.loadTypeface(this, Constants.configKeys[5]);
             final Typeface button = FontLoader.loadTypeface(this, Constants.configKeys[7]);
             final Typeface hdr = FontLoader.loadTypeface(this, Constants.configKeys[6]);

            // The title comes from the launching intent's extra under Constants.titleKey and
            // replaces the field's initial value.
            title = FontLoader.getExtraString(this, Constants.titleKey);
            // If the header lookup above failed, toolbarTitle is null and this call throws, so the
            // rest of the styling is skipped through the catch below.
            toolbarTitle.setTypeface(typeface);

            toolbarTitle.setText(title);
            headerTitle.setTypeface(typeface);
            accountNumberField.setTypeface(typeface);
            cardNumberField.setTypeface(typeface);
           branchNameField.setTypeface(typeface);
           dobField.setTypeface(typeface);
           nationalityField.setTypeface(typeface);
            throw null;

        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }

    }

    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.register(this);
            if(FontLoader.isClockTampered()) {
                return;
            }
            // Header back goes to the same card service menu as the system back button.
            if(v.getId() == R.id.hdrBack){
                try {
                    Navigator.startCardServiceMenus(this);
                } catch (final Exception e) {
                    String[] errorMessages = FontLoader.errorMessages;
                    String primaryKey = Defaults.primaryKey;
                }
            }else if(v.getId() == R.id.btnSub){
                submitForm();
            }
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }
    }

    /**
     * Reads the text of the five stored fields without keeping it; any exception, including a
     * field not yet bound, is swallowed here.
     */
    public final void submitForm() {
        try {
            accountNumberField.getText().toString();
            cardNumberField.getText().toString();
            branchNameField.getText().toString();
            dobField.getText().toString();
            nationalityField.getText().toString();
            throw null;
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }
    }

}
