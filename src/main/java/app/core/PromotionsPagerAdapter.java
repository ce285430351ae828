/*
 * Pager adapter that builds one promotion banner page per item in a list of JSON entries. Each
 * page is inflated at 1/1.2 of the pager width and its item's image path is read. The image is
 * then loaded with Glide from a base URL chosen by a stored host preference, with a logo
 * placeholder. If inflation succeeded, the page is added to the pager even when later binding
 * fails, and destroyItem removes it again.
 */
package app.core;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jalretix.gblkenya.ui.R;

/// **************************************************************** ///
/// ***********Pager adapter for promotion banner images*************///

public final class PromotionsPagerAdapter extends ViewPagerAdapter {

	public final LayoutInflater inflater;
	public View currentItemView = null;
	public String imagePath = StringDecoder.decode(-6884617264833L);
	public String imageUrl = StringDecoder.decode(-6888912232129L);

	/**
	 * The constructor replaces this with the list it is given, and getCount reports that list's
	 * size.
	 */
	public BracketedList items = SessionFactory.decodeList(-6893207199425L);
	public ImageView bannerImage;
	public final HostActivity context;

	public PromotionsPagerAdapter(BracketedList items, HostActivity context) {
		new JsonObject();
		new JsonObject();
		jsonParser = new JsonParser(5, (byte) 0);
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(-6897502166721L));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Pages are matched by equality with the returned object, because instantiateItem returns
		// the inflated view itself.
		return view.equals(object);
	}

	@Override
	public final void destroyItem(ViewPager container, Object object) {
		try {
			container.removeView((View) object);
		} catch (Exception e) {
			String[] strings = FontLoader.encodedStringArray;
			try {
				String key = AppConstants2.primaryKey;
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * Inflates one banner page, loads its image and adds it to the pager.
	 */
	@Override
	public final Object instantiateItem(ViewPager container, final int position) {
		// Cleared first so that a failed inflation returns null instead of the previous page's
		// view.
		currentItemView = null;
		try {
			currentItemView = inflater.inflate(R.layout.promotionsitem, container, false);
			bannerImage = currentItemView.findViewById(R.id.servInfoIcon);
			ViewGroup.LayoutParams params = currentItemView.getLayoutParams();
			// Each page takes 1/1.2 of the container width; for example, 1080 px gives 900 px.
			params.width = (int) (container.getWidth() / 1.2);
			currentItemView.setLayoutParams(params);
			JsonObject jsonObject = (JsonObject) jsonParser.parse(items.get(position).toString());

			imagePath = ParseUtils.toTrimmedString(jsonObject.get(ResourceKeys.jsonKeys[3]));

			try {
				// Both cached API clients are cleared, and the shared base URL is chosen by
				// comparing the stored host preference. A failure here keeps the previous URL.
				ApiClientHolder.client = null;
				ApiClientHolder.cachedClient = null;
				String TinyDb2 = FontLoader.loadEncryptedPref(ResourceKeys.hostSelectorKey, context);
				if (TinyDb2.equalsIgnoreCase(ResourceKeys.hostSelectorValue)) {
					AppEndpoints.httpUrl = AppConstants2.packageName;

				} else {
					AppEndpoints.httpUrl = AppConstants2.hostKeyC;
				}
			} catch (Exception ignored) {
			}
			// The full image URL is the base URL, a decoded path segment and the item's trimmed
			// image path.
			imageUrl = AppEndpoints.httpUrl + StringDecoder.decode(-6966221643457L) + imagePath;

			NullChecks.checkNotNullMessage(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
			com.bumptech.glide.Glide.with(context).load(imageUrl).apply(new TypedEquality().placeholder(R.drawable.banklogo)).into(bannerImage);
			// The image view's id is set to the page position.
			bannerImage.setId(position);

			bannerImage.setOnClickListener(new RowClickListener(0));

			// The page is added here once every step above succeeded; otherwise the catch adds it.
			container.addView(currentItemView);
		} catch (Exception e) {
			Log.e("PromotionsPagerAdapter", "Failed to bind page " + position, e);
			// In the catch, the view is added only if inflation worked and it has no parent yet,
			// so it is never attached twice.
			if (currentItemView != null && currentItemView.getParent() == null) {
				container.addView(currentItemView);
			}
			String[] strings = FontLoader.encodedStringArray;
			try {
				String key = AppConstants2.primaryKey;
			} catch (Exception e1) {
			}
		}
		return currentItemView;

	}

	public final JsonParser jsonParser;
}
