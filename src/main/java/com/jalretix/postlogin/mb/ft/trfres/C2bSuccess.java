/*
 * A result screen shown after a transfer, offering navigation and receipt download or share.
 * onCreate binds the result layouts, reads transferStatus from the serviceKey extra and passes the
 * layouts, buttons and typefaces to TransactionResultViews.showSheetResult. onClick sends the home
 * layout and primary button to the dashboard and the secondary button to FundsTransferMenus. Other
 * registered views go to downloadReceipt. downloadReceipt stores the tapped id in selectedViewId
 * and either runs the layout action at once or requests permissions with code 100.
 * onRequestPermissionsResult reads that stored id to finish the action once every permission is
 * granted.
 */
package com.jalretix.postlogin.mb.ft.trfres;

import app.core.ActionNames;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.FileTreeUtils;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.StringDecoder;
import app.core.ParseUtils;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;

public class C2bSuccess extends TimedActivity implements  View.OnClickListener
{
    public ViewGroup detailsHeaderLayout;
    public ViewGroup detailsLayout;

    public RelativeLayout footerLayout;

    /**
     * Stays -1 until a download or share tap. It carries the tapped id across the permission
     * request so the result callback knows which action to run.
     */
    public int selectedViewId;

    /**
     * Set to a decoded default here, then replaced in onCreate by the serviceKey extra, read
     * null-to-empty.
     */
    public String transferStatus;
    public LinearLayout footerServiceLayout;
    public LinearLayout downloadLayout;

    public LinearLayout shareLayout;


    public Typeface typefaceOne;
    public Typeface typefaceTwo;
    public Typeface typefaceThree;
    public Typeface typefaceFour;
    public Button primaryButton;
    public Button secondaryButton;

    public LinearLayout resultLayout;


    public C2bSuccess()
    {
        selectedViewId = -1;
        transferStatus = StringDecoder.decode(-228655253593793L);
        StringDecoder.decode(-228659548561089L);
    }

    @Override
    public void onClick(View layoutView)
    {
        try
        {
            app.core.ActivityTracker.recordInteraction(this);

            // The interaction is recorded first. When FontLoader.isClockTampered reports true, no
            // navigation or download follows.
            if (FontLoader.isClockTampered())
            {
                return;
            }

            if(layoutView.getId()==R.id.resHomeLay)
            {
                Navigator.startDashboard(this);
            }
            else if (layoutView.getId()==R.id.resBtn)
                Navigator.startDashboard(this);

            else if (layoutView.getId()==R.id.resBtnOne)
            {
                // Both branches configure Navigator.sharedIntent, a static Intent whose class and
                // flags are overwritten in place, and start FundsTransferMenus as a new task.
                if(transferStatus.equalsIgnoreCase(ActionNames.encodedTable085[0]) || transferStatus.equalsIgnoreCase(ActionNames.encodedTable086[0]))
                {
                    final Intent intent= Navigator.sharedIntent;
                    intent.setClass(this, FundsTransferMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else
                {
                    Intent intent= Navigator.sharedIntent;
                    intent.setClass(this, FundsTransferMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            else
            {
                // Any id not matched above falls through to the receipt action. In onCreate these
                // are the download and share layouts.
                selectedViewId = layoutView.getId();
                downloadReceipt(selectedViewId);
            }
        } catch (Exception ignored)
        {
        }
    }

    public final void downloadReceipt(int layoutId)
    {
        try
        {
            // The id is stored again so that a direct call, not just one from onClick, leaves it
            // ready for onRequestPermissionsResult.
            selectedViewId = layoutId;
            // When ContactPermissions.hasNotificationPermission passes, the layout action runs
            // immediately in mode layoutActionModes[0]. Otherwise two permissions are requested,
            // and code 100 is what the result callback matches.
            if (ContactPermissions.hasNotificationPermission(this))
            {
                FileTreeUtils.showLayoutAction(layoutId, Constants.layoutActionModes[0], resultLayout, footerLayout, this);
            }

            else
            {
                String[] permissions = new String[]{StringDecoder.decode(-228663843528385L), StringDecoder.decode(-228844232154817L)};

                requestPermissions(permissions, 100);
            }

        } catch (Exception ignored)
        {
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonresultlay);

        try
        {
            // This try registers listeners only for the home layout and the two buttons. Download
            // and share are registered in the second try.
            resultLayout = findViewById(R.id.resLay);
            detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);

            footerServiceLayout = findViewById(R.id.ftrServLay);
            LinearLayout homeLayout = findViewById(R.id.resHomeLay);
            downloadLayout = findViewById(R.id.resDownLay);

            shareLayout = findViewById(R.id.resShareLay);
            LinearLayout whatsAppLayout = findViewById(R.id.resWhatsAppLay);

            LinearLayout addBenLayout = findViewById(R.id.resAddBenLay);
            LinearLayout addFavLayout = findViewById(R.id.resAddFavLay);
            LinearLayout emailLayout = findViewById(R.id.resEmailLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception ie)
        {
            ie.printStackTrace();
        }

        try
        {
            typefaceTwo = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            typefaceOne = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            typefaceFour = FontLoader.loadTypeface(this, Constants.fontNames[5]);
            typefaceThree = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            Typeface typefaceFive = FontLoader.loadTypeface(this, Constants.fontNames[6]);

            // Read null-to-empty, so the equalsIgnoreCase checks in onClick and here cannot fail
            // on a missing extra.
            transferStatus = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.serviceKey));


            if (transferStatus.equalsIgnoreCase(ActionNames.encodedTable085[0]))
            {
                getResources().getString(R.string.viewPendingReq);
            }
            else
            {
                getResources().getString(R.string.viewTransfer);
            }

            downloadLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);

            ViewGroup[] layoutGroup = new ViewGroup[]{detailsHeaderLayout, detailsLayout};
            getResources().getString(R.string.done);
            // Typefaces are passed in the order two, four, one, three, together with
            // Constants.booleanValues[0]. The helper fills the details and footer from these.
            TransactionResultViews.showSheetResult(layoutGroup,
                    new LinearLayout[]{footerServiceLayout, shareLayout}, primaryButton, secondaryButton,
                    new Typeface[]{typefaceTwo, typefaceFour, typefaceOne, typefaceThree},
                    Constants.booleanValues[0], this);

        } catch (Exception ignored)
        {
        }

        // Added outside both try blocks, so the back handler is registered even if view setup
        // throws.
        getOnBackPressedDispatcher().addCallback(this, new app.core.BackPressCallback(2, true));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // super runs before the try that checks the grants.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try
        {
            // True only when every result is granted. An empty grantResults array leaves it
            // false.
            boolean allHit = grantResults.length > 0;
            for (int grantResult : grantResults)
            {
                if (grantResult != PackageManager.PERMISSION_GRANTED)
                {
                    allHit = false;
                }
            }

            if (!allHit)
            {
                boolean permissionsDenied = false;

                for (String permission : permissions)
                {
                    // If any permission still allows a rationale, the settings dialog below
                    // appears; the loop stops there.
                    if (ContactPermissions2.shouldShowRationale(this, permission))
                    {
                        permissionsDenied = true;
                        break;
                    }

                    else if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                    {
                        permissionsDenied = true;
                    }
                }
                // The settings dialog appears when some permission is denied or offered a
                // rationale.
                if (permissionsDenied)
                {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.storagePermission));


                }
            }
            else if (requestCode == 100)
            {
                // Resumes the action for the id saved before the permission request, using the
                // same mode as downloadReceipt.
                FileTreeUtils.showLayoutAction(selectedViewId, Constants.layoutActionModes[0], resultLayout, footerLayout, this);
            }
        } catch (Exception ignored)
        {
        }
    }
}
