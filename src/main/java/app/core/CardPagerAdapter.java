/*
 * ViewPager adapter that builds one card page per entry of a list of JSON strings. For each page,
 * instantiateItem inflates a row layout, parses the entry into currentCard and fills the number,
 * holder and expiry views. It then styles the page by the card's type field and returns the view
 * as the page object. The per-position arrays are sized once in the constructor from the list
 * passed in, so each position must stay below that initial size. The single-view fields and
 * currentCard are overwritten on every call and describe only the most recently built page.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;

public final class CardPagerAdapter extends ViewPagerAdapter implements StringCallback {

    public final CardServiceMenus menus;

    /**
     * Each element's toString() must be JSON text for an object; getCount and instantiateItem both
     * index into this list.
     */
    public BracketedList cards = new BracketedList();
    public LinearLayout cardLayout;
    public TextView cardNumberView;
    public TextView cardholderView;
    public TextView holderNameView;
    public TextView expiryDateView;
    public TextView expiryMonthYearView;
    public ImageView cardTypeIcon;
    public ImageView bankLogoView;
    public ImageView cardImageView;
    public ImageView chipView;
    public LinearLayout infiniteLogoLayout;
    public final LinearLayout[] cardLayouts;
    public final TextView[] cardNumberViews;
    public final TextView[] holderViews;
    public final TextView[] expiryViews;
    public final ImageView[] typeIcons;
    public final ImageView[] logoViews;
    public final LayoutInflater inflater;

    // Fonts
    public Typeface typefaceRegular;
    public Typeface typefaceDigits;
    public Typeface typefaceBold;

    // Card input data
    public String cardType;
    public String cardColor =StringDecoder.decode(-11729340374721L);

    // Current card and its parser
    public JsonObject currentCard =  new JsonObject();
    /**
     * Shared by all pages; each entry is parsed through it into currentCard.
     */
    public final JsonParser cardCache;

    {
        // Runs before the constructor body. Of these decoded strings only cardType keeps a result,
        // and cardCache is created here.
        StringDecoder.decode(-11716455472833L);
        StringDecoder.decode(-11720750440129L);
        StringDecoder.decode(-11725045407425L);
        cardType =StringDecoder.decode(-11733635342017L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-11737930309313L);
        StringDecoder.decode(-11742225276609L);
        cardCache = new JsonParser(5, (byte) 0);
    }

    public CardPagerAdapter(CardServiceMenus context, BracketedList list){
        this.menus = context;
        this.cards = list;
        // Context for inflation is the owning CardServiceMenus; font loading in instantiateItem
        // uses it too.
        inflater = LayoutInflater.from(context);

        // Initialize arrays
        int size = list.size();
        cardLayouts = new LinearLayout[size];
        cardNumberViews = new TextView[size];
        holderViews = new TextView[size];
        expiryViews = new TextView[size];
        typeIcons = new ImageView[size];
        logoViews = new ImageView[size];
    }


    /**
     * Callback input is ignored; the adapter keeps no state from it.
     */
    @Override
    public final void accept(String arg) {
        return;
    }


    /**
     * Every failure inside, including a bad index, bad JSON or an unparsable color, is caught
     * below, logged, and returns whatever view exists so far. That view may be null, or inflated
     * but not added to the container.
     */
    @Override
    public final Object instantiateItem(ViewPager container, int position) {
        LayoutInflater inft;
        View view = null;

        try {

            inft = inflater;

            view = inft.inflate(R.layout.itemcardsrow, container, false);

            cardLayout = view.findViewById(R.id.cardLay);

            cardNumberView = view.findViewById(R.id.tvCardNumber);

            cardholderView = view.findViewById(R.id.tvcardholder);

            holderNameView = view.findViewById(R.id.tvholderName);

            expiryDateView = view.findViewById(R.id.tvExpiryDate);

            expiryMonthYearView = view.findViewById(R.id.tvExpiryMMYY);

            cardTypeIcon = view.findViewById(R.id.cardTypeIcon);

            cardImageView = view.findViewById(R.id.cardimgicon);

            bankLogoView = view.findViewById(R.id.bankLogo);

            chipView = view.findViewById(R.id.chip);

            infiniteLogoLayout = view.findViewById(R.id.infiniteidlogo);

            // Arrays keep each page's views addressable by position. The plain fields only point
            // at the last page built.
            cardLayouts[position] = cardLayout;
            cardNumberViews[position] = cardNumberView;
            expiryViews[position] = expiryDateView;
            holderViews[position] = cardholderView;
            expiryViews[position] = expiryMonthYearView;

            typeIcons[position] = cardTypeIcon;
            logoViews[position] = cardImageView;

            String[] fontPaths = ResourceKeys.fontKeys;

            Typeface regular = DialogUtils.loadTypeface(menus, fontPaths[1]);
            DialogUtils.loadTypeface(menus, fontPaths[2]);
            typefaceRegular = regular;
            typefaceDigits = DialogUtils.loadTypeface(menus, fontPaths[7]);
            typefaceBold = DialogUtils.loadTypeface(menus, fontPaths[6]);

            cardNumberView.setTypeface(typefaceRegular);

            expiryDateView.setTypeface(typefaceBold);
            cardholderView.setTypeface(typefaceDigits);

            expiryMonthYearView.setTypeface(typefaceDigits);
            holderNameView.setTypeface(typefaceRegular);

            // A null toString becomes empty text. A parse result that is not a JsonObject fails
            // the cast and lands in the catch.
            String cardJson = ParseUtils.nullToEmpty(cards.get(position).toString());

            currentCard = (JsonObject) cardCache.parse(cardJson);

            // The card layout's id is set to its page index, so position 2 gets id 2.
            cardLayout.setId(position);

            String cardNumberRaw = ParseUtils.toTrimmedString(currentCard.get(ResourceKeys.cardFieldKeys[1]));

            StringBuilder formattedNumber = new StringBuilder();

            // Group the card number in blocks of four
            for (int i = 0; i < cardNumberRaw.length(); i++) {
                formattedNumber.append(cardNumberRaw.charAt(i));
                // Adds the separator after every fourth character except the last. Sixteen digits
                // give groups 4,4,4,4 with three separators; ten digits give 4,4,2.
                if (i != cardNumberRaw.length() - 1 && (i + 1) % 4 == 0) {
                    formattedNumber.append(StringDecoder.decode(-11746520243905L));
                }
            }

            String displayNumber = formattedNumber.toString();
            cardNumberView.setText(displayNumber);

            expiryMonthYearView.setText(StringDecoder.decode(-11759405145793L) + ParseUtils.toTrimmedString(currentCard.get(ResourceKeys.cardFieldKeys[3])));
            holderNameView.setText(ParseUtils.toTrimmedString(currentCard.get(ResourceKeys.cardFieldKeys[7])));

            cardColor = StringDecoder.decode(-11767995080385L);

            if (cardColor.equalsIgnoreCase(StringDecoder.decode(-11802354818753L))) {
                bankLogoView.setImageResource(R.drawable.cardlogo);
            } else {
                bankLogoView.setImageResource(R.drawable.cardlogo);
            }

            cardType = ParseUtils.toTrimmedString(currentCard.get(ResourceKeys.cardFieldKeys[6]));

            String[] cardTypes = ResourceKeys.cardTypeKeys;

            // Type names match case-insensitively. Type 0 gets the infinite icon and background.
            // Type 1 gets gold styling and hides the infinite logo. Types 2 or 3 get only the
            // master icon. Anything else, including an empty type, gets the infinite icon over the
            // layout's default background.
            if (cardType.equalsIgnoreCase(cardTypes[0])) {
                cardTypeIcon.setImageResource(R.drawable.visainfinite);
                cardImageView.setImageResource(R.drawable.visainfinitebg);
            } else if (cardType.equalsIgnoreCase(cardTypes[1])) {
                // The views are freshly inflated, so the change does not carry over to other pages.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.bankLogoView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.bankLogoView.setLayoutParams(layoutParams);
                this.bankLogoView.setImageResource(R.drawable.banklogo);
                this.chipView.setImageResource(R.drawable.goldchip);
                cardTypeIcon.setImageResource(R.drawable.visagold);
                cardImageView.setImageResource(R.drawable.visacardgoldbg);
                this.infiniteLogoLayout.setVisibility(View.INVISIBLE);
            } else if (cardType.equalsIgnoreCase(cardTypes[2]) || cardType.equalsIgnoreCase(cardTypes[3])) {
                cardTypeIcon.setImageResource(R.drawable.master);
            } else {
                cardTypeIcon.setImageResource(R.drawable.visainfinite);
            }

            // Color.parseColor throws IllegalArgumentException on an unknown color string; that is
            // caught below, leaving the page without text colors.
            int textColor = Color.parseColor(cardColor);
            cardNumberView.setTextColor(textColor);
            cardholderView.setTextColor(textColor);
            holderNameView.setTextColor(textColor);
            expiryDateView.setTextColor(textColor);
            expiryMonthYearView.setTextColor(textColor);

            // Index 0 places the new page first among the container's children.
            container.addView(view, 0);
            return view;

        } catch (Exception e) {
            Log.e("CardPagerAdapter", "Failed to build card page at position " + position, e);
            return view;
        }
    }



    /**
     * Follows the list's current size, not the array size fixed at construction.
     */
    @Override
    public final int getCount() { return cards.size(); }

    /**
     * The page object returned by instantiateItem is the view itself, so identity is plain
     * equality.
     */
    @Override
    public final boolean isViewFromObject(View arg1, Object arg2) {
        return arg1.equals(arg2);
    }

    @Override
    public final void destroyItem(ViewPager container, Object arg2) {
        // Removes the page from the container; the per-position arrays still hold references to
        // its views.
        View v = (View) arg2;
        container.removeView(v);
    }

}
