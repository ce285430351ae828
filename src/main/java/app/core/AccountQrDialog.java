package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Bottom sheet with an account's QR code: the bank's title for it, the account's name and
 * description above the code drawn from the reply's QR data, and a close button.
 */
public final class AccountQrDialog extends BaseSheetFragment {
    public final Activity host;
    public final String title;
    public final String name;
    public final String description;
    public final String data;

    public AccountQrDialog(Activity host, String title, String name, String description, String data) {
        this.host = host;
        this.title = title;
        this.name = name;
        this.description = description;
        this.data = data;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.accountqrdialoglay, container, false);
        Typeface bold = DialogUtils.loadTypeface(host, ResourceKeys.fontNames[7]);
        Typeface regular = DialogUtils.loadTypeface(host, ResourceKeys.fontNames[2]);
        TextView header = view.findViewById(R.id.tvHeader);
        TextView nameView = view.findViewById(R.id.tvTitle);
        TextView details = view.findViewById(R.id.tvDetails);
        header.setText(title);
        header.setTypeface(bold);
        nameView.setText(name);
        nameView.setTypeface(regular);
        details.setText(description);
        details.setTypeface(regular);
        int side = Math.min(host.getResources().getDisplayMetrics().widthPixels, host.getResources().getDisplayMetrics().heightPixels) * 3 / 4;
        Bitmap code = new QrBarcodeGenerator(data, side, "TEXT_TYPE").createQrBitmap();
        ((ImageView) view.findViewById(R.id.qrImage)).setImageBitmap(code);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
