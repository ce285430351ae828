/*
 * Flips one stored on/off setting when its switch changes, then pushes the updated list to the
 * adapter and requests the settings again. The flip is based on the stored value alone; the
 * switch's new checked state is not read. Any exception during the update is logged rather than
 * thrown.
 */
package app.core;

import android.util.Log;
import android.widget.CompoundButton;

import com.jalretix.postlogin.mb.notification.NotificationSettingMenus;

import java.util.ArrayList;

public final class MenuToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final SettingsMenuAdapter owner;
   /**
    * Position of this row in both menuItems and settingLines.
    */
   public final int index;

   public MenuToggleListener(SettingsMenuAdapter owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      SettingsMenuAdapter owner = this.owner;
      int index = this.index;
      NotificationSettingMenus notificationSettingMenus = (NotificationSettingMenus)owner.menus;
      try {
         notificationSettingMenus.fallbackText = ((ListItem)notificationSettingMenus.menuItems.get(index)).hint;
         // A stored onOffValues[0], compared ignoring case, becomes onOffValues[1]; any other
         // value, including an unexpected one, becomes onOffValues[0].
         if (((String)notificationSettingMenus.settingLines.get(index)).equalsIgnoreCase(ResourceKeys.onOffValues[0])) {
            notificationSettingMenus.settingLines.set(index, ResourceKeys.onOffValues[1]);
         } else {
            notificationSettingMenus.settingLines.set(index, ResourceKeys.onOffValues[0]);
         }

         // Records the toggled index in a static field of DialogUtils, shared beyond this
         // listener.
         DialogUtils.pinAttemptCount = index;
         SettingsMenuAdapter adapter = notificationSettingMenus.menuAdapter;
         ArrayList list = notificationSettingMenus.settingLines;
         adapter.getClass();

         // A failing refresh is swallowed so the settings request below still runs.
         try {
            adapter.context = list;
            adapter.refresh();
         } catch (Exception e) {
         }

         for(int i = 0; i < notificationSettingMenus.settingSummaries.size(); ++i) {
            String summary = (String)notificationSettingMenus.settingSummaries.get(i);
            summary.equals(notificationSettingMenus.settingLines.get(i));
         }

         notificationSettingMenus.menuKeys = StringConstants.encodedStrings41;
         if (notificationSettingMenus.fallbackText.equalsIgnoreCase(notificationSettingMenus.menuKeys[0])
            || notificationSettingMenus.fallbackText.equalsIgnoreCase(notificationSettingMenus.menuKeys[1])
            || notificationSettingMenus.fallbackText.equalsIgnoreCase(notificationSettingMenus.menuKeys[2])) {
         }

         notificationSettingMenus.requestSettings(StringTables.encodedTable023[2]);
      } catch (Exception e) {
         Log.e("MenuToggleListener", "Toggle update failed", e);
      }
   }
}
