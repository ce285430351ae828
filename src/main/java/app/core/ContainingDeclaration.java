package app.core;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Transfer-screen helper (kind 6): the source-account details block (available balance) shows
 * only while the source-account field holds an account. The transfer screens call it under
 * several names (bind, attach, setupSourceAccounts, setupLayout, configure, bindViews,
 * bindAccountSelector, attachTransferFlow, bindSourceLayout).
 */
public class ContainingDeclaration {

    public final int kind;

    public ContainingDeclaration(int kind) {
        this.kind = kind;
    }

    public void bind(final View detailsLayout, final TextView accountField, Activity activity) {
        showWhenFilled(detailsLayout, accountField);
        accountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showWhenFilled(detailsLayout, accountField);
            }
        });
    }

    static void showWhenFilled(View detailsLayout, TextView accountField) {
        boolean filled = accountField.getText() != null && accountField.getText().toString().trim().length() > 0;
        detailsLayout.setVisibility(filled ? View.VISIBLE : View.GONE);
    }

    public void attach(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }

    public void setupSourceAccounts(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }

    public void setupLayout(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }

    public void configure(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }

    public void bindViews(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }

    public void bindAccountSelector(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }

    public void attachTransferFlow(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }

    public void bindSourceLayout(View detailsLayout, TextView accountField, Activity activity) {
        bind(detailsLayout, accountField, activity);
    }
}
