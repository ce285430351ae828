/*
 * Toggles whether a PIN field on the change-PIN screen shows its digits. A toggleId of 0 acts on
 * the new-PIN input and its eye icon, and any other id acts on the confirm-PIN input. An empty
 * field shows an enter-PIN message and leaves visibility unchanged. Otherwise the screen's
 * one-element flag is flipped, and the input and the open or closed eye icon follow it.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.chMpin.DefaultChangeMPinNew;

public final class PinVisibilityToggle2 implements View.OnClickListener {

   public final DefaultChangeMPinNew screen;
   public final int toggleId;

   public PinVisibilityToggle2(DefaultChangeMPinNew defaultChangeMPinNew, int i) {
       this.toggleId = i;
       this.screen = defaultChangeMPinNew;
   }

   @Override
   public final void onClick(View view) {
       String pinText;

       switch(toggleId) {
           case 0:
               DefaultChangeMPinNew screen = this.screen;
               try {
                   if(screen.newMpinInput.getText() != null) {
                       pinText = screen.newMpinInput.getText().toString().trim();
                   } else {
                       pinText = StringDecoder.decode(-242188695543489L);
                   }

                   if(pinText.isEmpty()) {
                       FontLoader.showTypefaceText(screen, screen.getResources().getString(R.string.enterpin));
                       return;
                   }
                   // The flag lives in a one-element array on the screen, so this listener and the
                   // screen share it. True means the digits are shown with the open-eye icon.
                   boolean flag = screen.currentEyeVisible[0];
                   flag = !flag;
                   screen.currentEyeVisible[0] = flag;
                   screen.newMpinInput.setShowActualText(flag);
                   if(screen.currentEyeVisible[0]) {
                       screen.newEyeIcon.setImageResource(R.drawable.redeyeopen);
                       return;
                   }
                   screen.newEyeIcon.setImageResource(R.drawable.redeyeclose);
               } catch(Exception e) {
                   // Any failure is only printed, so a tap never crashes the screen.
                   e.printStackTrace();
               }
               break;
           default:
               DefaultChangeMPinNew screen2 = this.screen;
               try {
                   if(screen2.confirmMpinInput.getText() != null) {
                       pinText = screen2.confirmMpinInput.getText().toString().trim();
                   } else {
                       pinText = StringDecoder.decode(-242192990510785L);
                   }

                   if(pinText.isEmpty()) {
                       FontLoader.showTypefaceText(screen2, screen2.getResources().getString(R.string.enterpin));
                       return;
                   }
                   // These are the same steps as case 0 but use the confirm field's own flag, so
                   // the two fields toggle independently.
                   boolean flag = screen2.confirmEyeVisible[0];
                   flag = !flag;
                   screen2.confirmEyeVisible[0] = flag;
                   screen2.confirmMpinInput.setShowActualText(flag);
                   if(screen2.confirmEyeVisible[0]) {
                       screen2.confirmEyeIcon.setImageResource(R.drawable.redeyeopen);
                       return;
                   }
                   screen2.confirmEyeIcon.setImageResource(R.drawable.redeyeclose);
               } catch(Exception e) {
                   e.printStackTrace();
               }
               break;
       }
   }
}
