/*
 * Shows a static QR code for an account passed in through intent extras. onCreate reads the
 * account name, description and QR content and styles the text views. When the content is present,
 * it renders a QR bitmap sized to three quarters of the shorter screen side and framed by
 * addBorder. The share and download buttons both go to downloadQrCode, which records the pressed
 * button and either runs the layout action at once or requests permissions with code 100.
 * onRequestPermissionsResult then runs the same action for the saved button, or shows a permission
 * dialog.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.BaseActivity;
import app.core.Constants;
import app.core.FileTreeUtils;
import app.core.FontLoader;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.QrBarcodeGenerator;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class CommonQrDetails extends BaseActivity implements View.OnClickListener
{
    public TextView titleText,descriptionText,accountDetailsLabel,accountNumberText,customerNameText;
    public  RelativeLayout  footerLayout;
    public LinearLayout qrCodeLayout;
    public ImageView qrImageView;
    /**
     * Decoded defaults that onCreate replaces with the intent extras, turned empty when an extra
     * is missing.
     */
    public String  accountName= (StringDecoder.decode(-242983264493249L)),        description=(StringDecoder.decode(-242987559460545L)),
    qrContent;
    public Typeface headingFont, bodyFont;
    /**
     * -1 means no button has been pressed yet. It is set before any permission request so the
     * result handler knows which action to replay.
     */
    public   int selectedButtonId;

    public CommonQrDetails()
    {
        // Some decoded values are created here without being kept
        StringDecoder.decode(-242991854427841L);
        StringDecoder.decode(-242996149395137L);
        StringDecoder.decode(-243000444362433L);
        qrContent = StringDecoder.decode(-243004739329729L);
        selectedButtonId = -1;
    }


    @Override
    public void onClick(View v)
    {
        try
        {
            if (v.getId() == R.id.hdrBack)
            {
                try
                {
                    // Goes straight to the base activity's back handling, the same as the system
                    // back press.
                    CommonQrDetails.super.onBackPressed();
                }
                catch (Exception ignored)
                {
                }
            }
            else if (v.getId() == R.id.resShareLay || v.getId() == R.id.resDownLay)
            {
                // Share and download take the same path; only the view id passed along tells them
                // apart.
                downloadQrCode(v.getId());
            }
        }
        catch (Exception ignored) { }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonqrdetailslay);

        try
        {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            descriptionText = findViewById(R.id.tvQRDesc);
            accountDetailsLabel = findViewById(R.id.tvQRAccDetails);
            accountNumberText = findViewById(R.id.tvAccNo);
            customerNameText = findViewById(R.id.tvCusName);
            qrCodeLayout = findViewById(R.id.qrCodeLay);
            qrImageView = findViewById(R.id.qrCodeImage);
            footerLayout = findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        }
        catch (Exception e) { e.printStackTrace(); }
        try
        {

            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            headingFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            bodyFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            /* Retrieving encoded Account Holder Name */
            accountName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraAccountName ));
            /* Retrieving encoded Description */
            description = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraDescription ));
            /* Setting account name and description to respective views */
            titleText.setText(accountName);
            titleText.setTypeface(headingFont);
            descriptionText.setTypeface(bodyFont);
            descriptionText.setText(description);
            accountDetailsLabel.setTypeface(bodyFont);
            accountNumberText.setTypeface(bodyFont);
            customerNameText.setTypeface(bodyFont);
            /* Retrieving encoded Static QR content */
            qrContent = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraQrContent ));
            // Empty content, including a missing extra, leaves the image view without a QR.
            if(qrContent.length()>0)
            {
                QrBarcodeGenerator QRCodeEncoder=null;
                WindowManager windowManager = (WindowManager) getSystemService(StringDecoder.decode(-243009034297025L));
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                // Takes the shorter screen side, so the code fits in both portrait and landscape.
                int dimension = Math.min(point.x, point.y);
                // Integer math; for example, a 1080 by 2340 screen gives min 1080, and 1080 * 3 /
                // 4 = 810 pixels.
                dimension = dimension * 3 / 4;
                QRCodeEncoder = new QrBarcodeGenerator(qrContent, dimension, (StringDecoder.decode(-243039099068097L)));
                try
                {
                    // Any failure creating or framing the bitmap is swallowed and the image view
                    // stays empty. If addBorder fails it returns null, which is then set as the
                    // image.
                    Bitmap b = addBorder(QRCodeEncoder.createQrBitmap());
                    /* Assigning bitmap QR image to respective image view */
                    qrImageView.setImageBitmap(b);
                }
                catch (Exception ignored)
                {
                }
            }

        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * This method checks required permissions are granted or not
     * to share or download Static QR code when clicked on share or download option.
     */

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The base class handles the result first, before this screen checks it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean showPermissionAlert = false;
        try
        {
            boolean allGranted;
            // An empty grantResults array (an interrupted request) counts as not granted.
            if (grantResults.length > 0)
            {
                // A single result that is not granted makes allGranted false. The loop does not
                // stop early, but the outcome is the same.
                allGranted = true;
                for (int result : grantResults)
                {
                    if (result != PackageManager.PERMISSION_GRANTED)
                    {
                        allGranted = false;
                    }
                }
            }
            else
            {
                allGranted = false;
            }
            if (!allGranted)
            {
                // If a rationale can still be shown for any permission, or a permission is still
                // missing, the storage permission dialog appears.
                for (String permission : permissions)
                {
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        showPermissionAlert = true;
                        break;
                    } else if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionAlert = true;
                    }
                }
                if (showPermissionAlert)
                {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }
            }
            else if (requestCode == 100)
            {
                // Only request code 100, the code downloadQrCode uses, replays the layout action
                // for the button saved in selectedButtonId. A granted result under any other code
                // does nothing here.
                FileTreeUtils.showLayoutAction(selectedButtonId , Constants.layoutActions[5],qrCodeLayout, footerLayout, this);

            }
        }
        catch (Exception ignored) {
        }
    }
    /**
     * This method adds rectangle borders to the Static QR generated
     */

    public final Bitmap addBorder(Bitmap foregroundBitmap) // Here you could choose the color instead of BLACK
    {
        // Stays null if creation fails, so callers can receive null.
        Bitmap resultBitmap = null;
        try {
            int borderSizePx = 10; // Change the width of borders here
            // The result has the same size as the input, so the frame is drawn over the QR's edges
            // rather than around them.
            resultBitmap = Bitmap.createBitmap(foregroundBitmap.getWidth() , foregroundBitmap.getHeight() , Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint();
            paint.setColor(getColor(R.color.black));
            paint.setStyle(Paint.Style.STROKE);
            // Strokes are centred on the rectangle's edges. With a width of 10 and a rectangle at
            // the bitmap bounds, about 5 pixels of frame are visible inside the bitmap.
            paint.setStrokeWidth(borderSizePx);
            // The source is drawn 1 pixel right and down, so its last column and row fall outside
            // the result and are clipped.
            canvas.drawBitmap(foregroundBitmap, 1, 1, null); // Here you can change position and size to change the borders placement and size
            canvas.drawRect(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), paint);
        }
        catch (Exception ignored) {
        }
        return resultBitmap;
    }
    /**
     * This method runs the download action for the Static QR layout,
     * requesting the needed permissions first when they are missing.
     */

    public final void downloadQrCode(int buttonId)
    {
        try
        {
            // Saved before either branch so a later permission result can replay the same button's
            // action.
            selectedButtonId = buttonId;
            // When this check passes, the action runs at once. Otherwise permissions are requested
            // with code 100, and the action waits for onRequestPermissionsResult.
            if(PermissionUtils.hasNotificationPermission(this))
            {
                FileTreeUtils.showLayoutAction(selectedButtonId , Constants.layoutActions[5],qrCodeLayout, footerLayout, this);
            }
            else
            {
                    requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 100);
            }
        }
        catch (Exception ignored) {
        }
    }
    @Override
    public final void onBackPressed()
    {
        try
        {
            // Same base back handling as the header back button.
            CommonQrDetails.super.onBackPressed();
        }
        catch (Exception ignored)
        {
        }
    }


}
