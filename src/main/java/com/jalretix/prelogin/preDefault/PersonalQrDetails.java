/*
 * Shows the customer's account QR code with name, account number and type, all parsed from one
 * stored preference string. onCreate binds the views and fonts, reads that record and pulls out
 * four values by key through AccountDataHelper. Only when the QR content is non-empty does it
 * render that content as a bitmap, frame it with addBorder and put it in the image view. Share and
 * download taps go to handleQrAction, which either runs FileTreeUtils.showLayoutAction on the QR
 * and footer layouts or asks for permissions. viewId is the shared state that lets
 * onRequestPermissionsResult finish the same action later, and back, from the header or the
 * hardware key, opens the login screen.
 */
package com.jalretix.prelogin.preDefault;

import app.core.ButtonConfigBuilder;
import app.core.DialogUtils;
import app.core.AccountDataHelper;
import app.core.FileTreeUtils;
import app.core.PermissionUtils;
import app.core.QrBarcodeGenerator;
import app.core.AppConstants2;
import app.core.PermissionChecker;
import app.core.Constants;
import app.core.PreLoginNavigator2;
import app.core.BaseActivity;
import app.core.StringUtils;
import app.core.StringDecoder;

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

/**
 * Displays the customer's account QR code and account details.
 */
public class PersonalQrDetails extends BaseActivity implements View.OnClickListener
{
    /**
     * Starts from a decoded default; onCreate replaces it with the localized shareQR text and
     * shows it as the header title.
     */
    public String t = StringDecoder.decode(-261735091707585L);
    public TextView txtTitle, txtDesc, txtQRAccDetails, txtAccNo, txtCusName, txtAccNoType;
    public LinearLayout qrCodeLay;
    public ImageView imgQRCodeBlck;
    public RelativeLayout ftrLay;
    {
        // Decoded value is not kept
        StringDecoder.decode(-261739386674881L);
    }
    /**
     * These five defaults are overwritten in onCreate from the stored record; they keep their
     * initial values only if onCreate fails before reaching those assignments.
     */
    public String sAccountNo = StringDecoder.decode(-261743681642177L);
    public String sAccountNick = StringDecoder.decode(-261747976609473L);
    public String sQRCodeData = StringDecoder.decode(-261752271576769L);
    public String sQRCodeDataMdl = StringDecoder.decode(-261756566544065L);
    public String sAccountType = StringDecoder.decode(-261760861511361L);
    public Typeface tfBold, txfReg;
    /**
     * Holds -1 until a share or download tap. onClick and handleQrAction store the tapped view id
     * here so the permission callback, which gets only a request code, can repeat the same action.
     */
    public int viewId = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
    	DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalqrdetailslay);
        // A lookup failure here is only printed and the next block still runs; a view left null
        // makes that block's setTypeface calls throw into its catch, which skips all data and QR
        // setup.
        try
        {
            ImageView imgBack = (ImageView) findViewById(R.id.hdrBack);
            txtTitle = (TextView) findViewById(R.id.hdrTitle);
            txtDesc = (TextView) findViewById(R.id.tvQRDesc);
            txtQRAccDetails = (TextView) findViewById(R.id.tvQRAccDetails);
            txtAccNo = (TextView) findViewById(R.id.tvAccNo);
            txtAccNoType = (TextView) findViewById(R.id.tvAccNoType);
            txtCusName = (TextView) findViewById(R.id.tvCusName);
            qrCodeLay = (LinearLayout) findViewById(R.id.qrCodeLay);
            imgQRCodeBlck = (ImageView) findViewById(R.id.qrCodeImage);
            ftrLay = (RelativeLayout) findViewById(R.id.ftrLay);
            // Header back, share and download all route to onClick below.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
        	String[] fontKeys = app.core.Constants.fontKeys;
            DialogUtils.loadTypeface(this, fontKeys[1]);
            tfBold = DialogUtils.loadTypeface(this, fontKeys[2]);
            txfReg =DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);
            t = getResources().getString(R.string.shareQR);
            getResources().getString(R.string.shareQRDesc);
            txtTitle.setText(t);
            txtTitle.setTypeface(tfBold);
            txtDesc.setTypeface(txfReg);
            txtQRAccDetails.setTypeface(txfReg);
            txtAccNo.setTypeface(txfReg);
            txtCusName.setTypeface(txfReg);
            txtAccNoType.setTypeface(txfReg);
            // The stored record is read once, under the key from
            // ButtonConfigBuilder.getOtherValue, and passed through StringUtils.nullToEmpty; the
            // next four lookups each parse this same string by their own key.
            sQRCodeData = StringUtils.nullToEmpty(DialogUtils.getStringPref(this, ButtonConfigBuilder.getOtherValue()));
            sAccountNick = AccountDataHelper.getOptionalValue(app.core.Constants.customerNameKey, sQRCodeData);
            sAccountNo = AccountDataHelper.getOptionalValue(app.core.Constants.accountNumberKey, sQRCodeData);
            sQRCodeDataMdl = AccountDataHelper.getOptionalValue(app.core.Constants.qrContentKey, sQRCodeData);
            sAccountType = AccountDataHelper.getOptionalValue(app.core.Constants.accountTypeKey, sQRCodeData);
            txtAccNo.setText(sAccountNo);
            txtCusName.setText(sAccountNick);
            txtAccNoType.setText(sAccountType);
            // With empty QR content no bitmap is built and the image view keeps what the layout
            // gives it, while the text fields above are still filled.
            if (sQRCodeDataMdl.length() > 0)
            {
                // The screen size in pixels, read through the window service, sets the QR edge
                // length.
                WindowManager manager = (WindowManager) getSystemService(StringDecoder.decode(-261765156478657L));
                Display display = manager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int width = point.x;
                int height = point.y;
                // The shorter screen side bounds the QR so it fits in portrait or landscape; for a
                // 1080 by 2340 display, size is 1080.
                int size = (width < height ? width : height);
                // Multiplying before dividing keeps integer precision: 1080 gives 3240 / 4 = 810,
                // and 1081 gives 3243 / 4 = 810 after truncation.
                int qrSize = (3 * size) / 4;
                QrBarcodeGenerator qrGen = new QrBarcodeGenerator(sQRCodeDataMdl, qrSize, StringDecoder.decode(-261795221249729L));
                try
                {
                    Bitmap bitmap = qrGen.createQrBitmap();
                    // addBorder returns a new bitmap of the same size, or null if drawing fails,
                    // and that result is what the image view shows.
                    Bitmap bitmapwithBorder = addBorder(bitmap);
                    imgQRCodeBlck.setImageBitmap(bitmapwithBorder); 
                }
                catch(Exception e)
                {
                    // A failure to build or frame the QR is swallowed here, so the screen still
                    // shows the account text with no QR image.
                    try
                    {
                        String tag = AppConstants2.errorTag;
                    }
                    catch (Exception ignored)
                    { }
                }
            }
        }
        catch (Exception e)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = AppConstants2.errorTag;
            }
            catch (Exception ignored)
            { }
        }
    	
    }

    /**
     * Creates an ARGB_8888 bitmap the same size as qrCode, draws the QR on it shifted by one
     * pixel, then strokes a 10-pixel black rectangle along the outer edges. A stroke is centred on
     * its path, so about 5 pixels of it land inside the bitmap on each side, covering the QR's
     * outermost pixels rather than adding space around them.
     */
    public final Bitmap addBorder(Bitmap qrCode)
    {
        // Stays null if creation or drawing throws, for example on a null qrCode, so the caller
        // receives null instead of an exception.
        Bitmap bitmapwithBorder = null;
        try
        {
        	bitmapwithBorder = Bitmap.createBitmap(qrCode.getWidth(), qrCode.getHeight(), Bitmap.Config.ARGB_8888);
        	Canvas canvas = new Canvas(bitmapwithBorder);
        	Paint paint = new Paint();
        	paint.setColor(getColor(R.color.black));
        	paint.setStyle(Paint.Style.STROKE);
        	paint.setStrokeWidth(10);
        	// On a canvas no larger than the source, the one-pixel offset pushes the last column
        	// and row of qrCode off the bitmap; the frame drawn next covers that edge area.
        	canvas.drawBitmap(qrCode, 1f, 1f, null);
        	canvas.drawRect(0f, 0f, bitmapwithBorder.getWidth(), bitmapwithBorder.getHeight(), paint);
        }
        catch(Exception e)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = AppConstants2.errorTag;
            }
            catch (Exception ignored)
            { }
        }
        return bitmapwithBorder;
    }

    @Override 
    public void onClick(View view){
        try
        {
            // When DialogUtils.isClockTampered reports true, every tap on this screen is dropped
            // before the switch.
            if(app.core.DialogUtils.isClockTampered())
                return;
            switch (view.getId())
            {
                case R.id.hdrBack:
                    try
                    {
                        PreLoginNavigator2.startLoginScreen(this);
                    }
                    catch(Exception ae)
                    {
                        String[] messages = DialogUtils.errorMessages;
                        try
                        {
                            String tag = AppConstants2.errorTag;
                        }
                        catch (Exception ignored)
                        { }
                    }
                    break;
    
                // Only these ids go to the QR action. Any other id is ignored.
                case R.id.resShareLay:
                case R.id.resDownLay:
                    // The id is saved before the call so it survives if handleQrAction goes on to
                    // request permissions.
                    viewId = view.getId();
                    handleQrAction(viewId);
                    break;
                default:
                    break;
            }
        }
        catch (Exception ae)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = AppConstants2.errorTag;
            }
            catch (Exception ignored)
            { }
        }
    };

    @Override
    public final void onBackPressed() {
        try
        {
            PreLoginNavigator2.startLoginScreen(this);
        }
        catch (Exception ae)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = AppConstants2.errorTag;
            }
            catch (Exception ignored)
            { }
        }
    }

    /**
     * Stores the id, then runs the share or download action at once if
     * PermissionUtils.hasNotificationPermission returns true; otherwise it starts a permission
     * request whose answer comes back later in onRequestPermissionsResult.
     */
    public final void handleQrAction(int viewIds)
    {
        try
        {
            viewId = viewIds;
            if (PermissionUtils.hasNotificationPermission(this))
            {
                FileTreeUtils.showLayoutAction(viewId, app.core.Constants.layoutKeys[5], qrCodeLay, ftrLay, this);
            }
            else
            {
                // Request code 100 is the value onRequestPermissionsResult checks before resuming
                // the action with the saved viewId.
                requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 100);
            }
        }
        catch (Exception ae)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = AppConstants2.errorTag;
            }
            catch (Exception ignored)
            { }
        }
    }

    @Override public final void onRequestPermissionsResult(int requestCode, String[]  permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try
        {
            // An empty result array counts as not granted; Android returns empty arrays when the
            // request is cancelled. With results GRANTED and DENIED, the loop below turns
            // allGranted false.
            boolean allGranted = grantResults.length > 0;
            if (grantResults.length > 0)
            {
                for (int result : grantResults)
                    if (result != PackageManager.PERMISSION_GRANTED)
                        allGranted = false;
            }
            if (!allGranted)
            {
                boolean denied = false;
                for (String permission : permissions)
                {
                    // The first permission that needs a rationale brings up the dialog below. The
                    // rest of the loop is skipped.
                    if (PermissionChecker.shouldShowRationale(this, permission))
                    {
                        denied = true;
                        break;
                    }
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                        denied = true;
                }
                // The dialog appears if a permission needed a rationale or at least one is still
                // not granted.
                if (denied)
                {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
                }
            } else
            {
                // On full grant only request 100 resumes the share or download, reusing the viewId
                // saved before the request; other codes do nothing.
                if (requestCode == 100)
                {
                    FileTreeUtils.showLayoutAction(viewId, app.core.Constants.layoutKeys[5], qrCodeLay, ftrLay, this);
                }
            }
        }
        catch (Exception ae)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = AppConstants2.errorTag;
            }
            catch (Exception ignored)
            { }
        }
    }
}
