/*
 * Binds one beneficiary row view. It looks up the details row and the two name text views, then
 * gives the prefix the regular typeface and the name the bold one, both loaded through FontLoader
 * and kept on the adapter. Any exception during setup is caught, so construction never fails, but
 * the view fields may then stay null.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class BenefitRowHolder extends ItemViewHolder3 {

	public LinearLayout detailsRow;
	public TextView benNamePrefix, benName;

	public BenefitRowHolder(RecentTransactionAdapter adapter, View view) {
		super(view);
		try {
			String[] fontNames = FontAssets.NAMES;
			String firstFont = fontNames[1];
			Activity activity = adapter.hostActivity;
			FontLoader.loadTypeface(activity, firstFont);
			// The bold and regular typefaces are stored on the shared adapter, so each new holder
			// reloads and overwrites them before its own views read them back.
			adapter.boldTypeface = FontLoader.loadTypeface(activity, fontNames[2]);
            adapter.regularTypeface = FontLoader.loadTypeface(activity, fontNames[7]);
            FontLoader.loadTypeface(activity, fontNames[6]);

			detailsRow = view.findViewById(R.id.detailsRowLay);

            benNamePrefix = view.findViewById(R.id.tvBenNamePrefix);
			benNamePrefix.setTypeface(adapter.regularTypeface);

			benName = view.findViewById(R.id.tvBenName);
			benName.setTypeface(adapter.boldTypeface);
		} catch (Exception exception) {
			String[] names = FontLoader.names;
			try {
				String key = Defaults.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}
}
