package app.core;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.postlogin.mb.discover.DiscoverImgMenus;

import java.util.List;

/**
 * The offers of DiscoverImgMenus, one row each with its name. A tap on a row goes to
 * ActionClickListener3 (kind 9), which reads the offer into selectedItem and either opens the
 * debit card application, asks for confirmation, or sends the offer to the bank through dispatch;
 * the bank's answer comes back to accept.
 */
public final class DiscoverMenuAdapter extends RecyclerAdapter implements ResponseListener {
    public final DiscoverImgMenus menus;
    public final JsonParser parser = new JsonParser(5, 0);
    public final List items;
    public final boolean showIcons;
    public final Typeface typeface;
    public JsonObject selectedItem;
    public String actionType;
    public String itemLabel;
    public String itemValue;
    public ConfirmBottomSheet2 confirmSheet;
    public ProgressDialog2 request;

    public DiscoverMenuAdapter(String offersList, boolean showIcons, DiscoverImgMenus menus) {
        this.menus = menus;
        this.showIcons = showIcons;
        this.items = (List) parser.parse(offersList);
        this.typeface = FontLoader.loadTypeface(menus, Constants.fontPaths[2]);
    }

    /** Sends the chosen offer's fields under the given action; the reply comes back to accept. */
    public static void dispatch(DiscoverMenuAdapter handler, String action, String itemJson) {
        DiscoverImgMenus menus = handler.menus;
        RequestParams params = menus.requestHelper.fetchSync(menus, action);
        params.putAll((JsonObject) handler.parser.parse(itemJson));
        if (FontLoader.isNetworkUsable(menus)) {
            handler.request = new ProgressDialog2(1);
            handler.request.activity = menus;
            handler.request.callback = handler;
            handler.request.execute(RequestParams.toJsonString(params));
        } else {
            FontLoader.showNetworkError(menus);
        }
    }

    @Override
    public void accept(String reply) {
        try {
            if (StringUtils.nullToEmpty(reply).isEmpty()) {
                FontLoader.showServerErrorDialog(menus);
                return;
            }
            ResponseParser response = new ResponseParser(menus, reply);
            if (ResponseCodes.stringKey4.equals(response.getDefaultValue())) {
                FontLoader.showSuccessDialog(menus, response.getPreferredValue());
            } else if (StringUtils.nullToEmpty(response.getSecondaryValue()).equalsIgnoreCase(ResponseCodes.stringKey19)) {
                FontLoader.showLogoutDialog(menus, response.getPrimaryValue());
            } else {
                menus.showError(StringUtils.nullToEmpty(response.getPreferredValue()).isEmpty() ? response.getPrimaryValue() : response.getPreferredValue());
            }
        } catch (Exception e) {
            FontLoader.showServerErrorDialog(menus);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(com.jalretix.gblkenya.ui.R.layout.customlistrowlay, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        JsonObject offer = (JsonObject) items.get(position);
        TextView name = row.findViewById(com.jalretix.gblkenya.ui.R.id.listServName);
        name.setText(StringUtils.toTrimmedString(offer.get(Constants.itemKeys[5])));
        name.setTypeface(typeface);
        row.findViewById(com.jalretix.gblkenya.ui.R.id.listServIcon).setVisibility(showIcons ? View.VISIBLE : View.GONE);
        // Kind 9 finds the offer by the row's id.
        row.setId(position);
        row.setOnClickListener(new ActionClickListener3(this, 9, holder));
    }
}
