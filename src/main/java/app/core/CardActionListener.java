/*
 * Handles clicks on a card list row by finding the clicked card's JSON record and handing selected
 * fields to a Navigator screen. The view id indexes the adapter's items list, and the string form
 * of that entry is the key looked up in the adapter's AccountCache. The resulting JsonObject is
 * stored on the adapter's inflater field before the arguments are read back from there. Any
 * FormException caught is rethrown wrapped in a RuntimeException.
 */
package app.core;

import app.core.JsonObject;

import android.view.View;

import com.jalretix.gblkenya.ui.R;

// Action 0 opens the card statement, any other action the card unblock screen.
public final class CardActionListener implements View.OnClickListener {
  public final int action;
  public final CardListAdapter host;
  public final BlockCardHolder presenter;

  public CardActionListener(CardListAdapter host, BlockCardHolder presenter, int action) {
    this.action = action;
    this.host = host;
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        CardListAdapter adapter = host;
        BlockCardHolder h2 = presenter;
        // Clicks do nothing while h2.getBindingAdapterPosition() returns -1.
        if (h2.getBindingAdapterPosition() != -1) {
          try {
            if (false) {
              throw (FormException) null;
            }
            // The clicked view's id, not the adapter position, selects the entry in items; its
            // toString() is the cache key.
            JsonObject jsonObject = (JsonObject) ((AccountCache) adapter.jsonParser).lookup(
                ((BracketedList) adapter.items).get(v.getId()).toString());
            // The adapter then holds the most recently clicked card, and every argument below
            // reads it back through inflater.
            adapter.inflater = jsonObject;
            // Passes the record as JSON text, four of its fields converted by
            // ParseUtils.toPrimitive, the statement title resource and the activity.
            Navigator.openCardStatement(JsonObject.toJsonString(jsonObject),
                ParseUtils.toPrimitive(
                    ((JsonObject) adapter.inflater).get(StringDecoder.decode(-8727158234817L))),
                ParseUtils.toPrimitive(
                    ((JsonObject) adapter.inflater).get(StringDecoder.decode(-8770107907777L))),
                ParseUtils.toPrimitive(
                    ((JsonObject) adapter.inflater).get(StringDecoder.decode(-8808762613441L))),
                ParseUtils.toPrimitive(
                    ((JsonObject) adapter.inflater).get(StringDecoder.decode(-8856007253697L))),
                adapter.activity.getResources().getString(R.string.cardmStmt), adapter.activity);
          } catch (FormException e) {
            // onClick cannot declare checked exceptions, so the failure is rethrown unchecked.
            throw new RuntimeException(e);
          }
        }
        break;
      default:
        CardListAdapter adapter2 = host;
        BlockCardHolder h3 = presenter;
        if (h3.getBindingAdapterPosition() != -1) {
          try {
            if (false) {
              throw (FormException) null;
            }
            JsonObject jsonObject2 = (JsonObject) ((AccountCache) adapter2.jsonParser).lookup(
                ((BracketedList) adapter2.items).get(v.getId()).toString());
            adapter2.inflater = jsonObject2;
            ParseUtils.toPrimitive(jsonObject2.get(ResourceKeys.KEYS[3]));
            // Same lookup as the statement branch, but only three fields go with the unblock title
            // resource.
            Navigator.openUnblockCard(JsonObject.toJsonString((JsonObject) adapter2.inflater),
                ParseUtils.toPrimitive(
                    ((JsonObject) adapter2.inflater).get(StringDecoder.decode(-8903251893953L))),
                ParseUtils.toPrimitive(
                    ((JsonObject) adapter2.inflater).get(StringDecoder.decode(-8946201566913L))),
                ParseUtils.toPrimitive(
                    ((JsonObject) adapter2.inflater).get(StringDecoder.decode(-8984856272577L))),
                adapter2.activity.getResources().getString(R.string.unblkcrds), adapter2.activity);
          } catch (FormException e2) {
            throw new RuntimeException(e2);
          }
        }
        break;
    }
  }
}
