/*
 * Base activity that wraps every subclass layout in a navigation drawer and manages the user's
 * profile picture. setContentView inflates the drawer shell, places the subclass layout in its
 * content frame, binds drawer views, fonts and listeners, then loads the saved picture from a
 * Base64 string in preferences. Changing the picture goes from the take-picture click through the
 * permission check, a choice dialog or bottom sheet, and handleMenuAction to a camera or gallery
 * intent. onActivityResult then shows the result and stores it under profilePicPath. Nearly every
 * step catches and drops its own exceptions, so a failure leaves the screen as it was.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalretix.gblkenya.ui.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public abstract class ProfilePicBaseActivity extends TimedActivity implements View.OnClickListener, IntHandler {
    public DrawerLayout drawerLayout;
    public LinearLayout navDrawerRoot;
    public FrameLayout contentFrame;
    public ImageView navBurgerIcon;
    public DrawerToggleListener drawerToggle;
    /**
     * Static, so it outlives the activity. onDestroy clears it only while it still belongs to this
     * instance.
     */
    public static TextView navHeaderTitle;
    public TextView navGreetingText, navCustomerName, navLastLogin;
    public ImageView navNotifIcon, navCloseButton;
    public CircleImageView navProfileImage, profileImage;
    public TextView navAccountNumber, appVersionText;
    public Button logoutButton;
    public ImageView copyImageButton;
    public ListView navMenuList;
    public ProfilePicBaseActivity profileActivity;
    public Dialog photoDialog;
    /**
     * Built in showPhotoDialog. handleMenuItem indexes into it with the chosen position, so the
     * two must see the same list.
     */
    public ArrayList photoOptions;
    /**
     * Replaced before use: loadProfilePic and showPhotoDialog both reassign it from preferences.
     */
    public String profilePicBase64 = StringDecoder.decode(-248214534659777L);
    /**
     * Set by loadProfilePic. The dialog, the remove action and both result handlers reuse this
     * key.
     */
    public String profilePicPath = StringDecoder.decode(-248218829627073L);
    /**
     * Assigned in setContentView, together with boldFont.
     */
    public Typeface regularFont ;
    public Typeface boldFont ;
    public String[] menuActions;
    public TextView takePhotoText, addPhotoText, choosePhotoText, removePhotoText, denyCameraText;

    public ProfilePicBaseActivity() {
        super();
        StringDecoder.decode(-248223124594369L);
        StringDecoder.decode(-248227419561665L);
        StringDecoder.decode(-248231714528961L);
    }

    // Shows the photo dialog once the required permissions are granted, otherwise requests them
    public final void checkCameraPermissions() {
        try {
            if (PermissionUtils.hasMediaPermission(this)) {
                showPhotoDialog();
            } else {
                String[] userStoragePerm = PermissionUtils.getStoragePermissions();
                // Request code 210 is the one onRequestPermissionsResult matches to run this check
                // again once everything is granted.
                requestPermissions(userStoragePerm, 210);
            }
        }catch (Exception ignored){
        }
    }
    @Override
    public final void handle(int position) {
        try {
            // Forwards a list position to handleMenuItem. Any failure is dropped.
            handleMenuItem(position);
        } catch (Exception ex) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
        }
    }
    public final void loadProfilePic(){
        try {
            // The key is the picture prefix plus the stored profile id, so each profile keeps its
            // own picture; an id of 42 gives the prefix followed by "42". The inner assignment
            // also sets profilePicPath, which later picture actions rely on.
            profilePicBase64 = DialogUtils.getStringPref(this, profilePicPath = ResourceKeys.profilePicPrefix + DialogUtils.getStringPref(this, ResourceKeys.profileIdKey));
            float cornerRadius = getResources().getDimension(R.dimen.defPicCornerRadius);
            // An empty string means no saved picture, and both views keep whatever image they
            // already show.
            if (profilePicBase64.length() != 0) {
                // The decoded bytes are loaded by Glide into both the page image and the drawer
                // image, each with the same placeholder.
                byte[] newFromBase64 = Base64.decode(profilePicBase64, Base64.DEFAULT);
                com.bumptech.glide.Glide.with(this).load(newFromBase64).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimage)).into(profileImage);
                com.bumptech.glide.Glide.with(this).load(newFromBase64).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimage)).into(navProfileImage);
            }
        }catch (Exception ex){
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
        }
    }
    public final void closeDrawerOrExit(){
        try {
            SessionGuard.checkSession(profileActivity);
            // Back first closes an open left drawer. Only when the drawer is already closed does
            // it go to the dashboard.
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                ActivityNavigator.startDashboard(this);
            }
        }catch (Exception ignored){
        }
    }
    public final void openGalleryPicker() {
        try {
            // Builds an image-pick chooser that carries a three-entry string array as an extra.
            // Request code 1 routes its result to the second case of onActivityResult.
            Intent galleryIntent = new Intent(StringDecoder.decode(-248386333351617L));
            galleryIntent.addCategory(StringDecoder.decode(-248532362239681L));
            String[] mimetypes = {
                    StringDecoder.decode(-248674096160449L),
                    StringDecoder.decode(-248717045833409L),
                    StringDecoder.decode(-248759995506369L),
            };
            galleryIntent.setType(StringDecoder.decode(-248807240146625L));
            galleryIntent.putExtra(StringDecoder.decode(-248824420015809L), mimetypes);
            startActivityForResult(Intent.createChooser(galleryIntent, StringDecoder.decode(-248961858969281L)), 1);
        }catch (Exception ex){
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
        }
    }
    public final void showPhotoDialog() {
        try {
            // Rereads the stored picture for the current key, and a null preference becomes an
            // empty string.
            profilePicBase64 = ParseUtils.nullToEmpty(DialogUtils.getStringPref(this, profilePicPath));
            String[] changeProfileAction = getResources().getStringArray(R.array.profilePicMenusArray);
            String defaultIconName = ResourceKeys.iconNames[2];
            boolean containsChildren = ResourceKeys.itemFlags[1];
            // Builds the option items from the picture-menu string array, passing the same flag
            // for both boolean arguments.
            photoOptions = AccountDataHelper.buildAccountItemsFromStrings(defaultIconName,containsChildren,containsChildren,changeProfileAction);
            // Without a stored picture the entry at index 2 is removed, so positions after it
            // shift down. handleMenuItem reads from this trimmed list.
            if (profilePicBase64.length() != 0) {
                photoOptions = photoOptions;
            } else {
                photoOptions.remove(2);
            }

            // With the flag off a custom dialog is shown. Otherwise the same options go into a
            // bottom sheet.
            if (!AppConstants2.featureFlag22){
                photoDialog = new Dialog(this);
                photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Neither back nor an outside touch closes this dialog.
                photoDialog.setCancelable(false);
                photoDialog.setCanceledOnTouchOutside(false);
                photoDialog.setContentView(R.layout.cuspiccamlay);
                RelativeLayout rl = photoDialog.findViewById(R.id.addPhotoLay);
                addPhotoText = photoDialog.findViewById(R.id.addPhoto);
                takePhotoText = photoDialog.findViewById(R.id.takePhoto);
                choosePhotoText = photoDialog.findViewById(R.id.chooseGallery);
                removePhotoText = photoDialog.findViewById(R.id.removePhoto);
                denyCameraText = photoDialog.findViewById(R.id.camDeny);
                addPhotoText.setTypeface(regularFont);
                takePhotoText.setTypeface(regularFont);
                choosePhotoText.setTypeface(regularFont);
                removePhotoText.setTypeface(regularFont);
                denyCameraText.setTypeface(regularFont);


                // Remove is offered only when a picture exists, matching the list trimming above.
                if (profilePicBase64.length() != 0) {
                    removePhotoText.setVisibility(View.VISIBLE);
                } else {
                    removePhotoText.setVisibility(View.GONE);
                }
                takePhotoText.setOnClickListener(new ProfileClickListener(this,1));
                choosePhotoText.setOnClickListener(new ProfileClickListener(this,2));
                removePhotoText.setOnClickListener(new ProfileClickListener(this,3));
                denyCameraText.setOnClickListener(new IndexedClickListener(4,this));
                photoDialog.show();
            }else {
                String pageTitle = getResources().getString(R.string.addPhoto);
                ArrayList listItems = photoOptions;
                boolean isExpandable = ResourceKeys.itemFlags[1];
                boolean isCollapsible = ResourceKeys.itemFlags[0];
                Object suggestionAdapter = DropdownHelper.suggestionAdapter;
                try {
                    // An empty option list shows nothing at all.
                    if (listItems.size() != 0) {
                        // The sheet is kept in a static field of DropdownHelper and shown under
                        // its own tag. The four flags go in the order expandable, expandable,
                        // collapsible, expandable.
                        DropdownHelper.pageAdapter = new BottomSheetDialog2(pageTitle, listItems, new boolean[]{isExpandable, isExpandable, isCollapsible, isExpandable}, this, this);
                        DropdownHelper.pageAdapter.show(getSupportFragmentManager(), DropdownHelper.pageAdapter.dialogTag);
                    }
                } catch (Exception ex) {
                    String[] errorMessages = DialogUtils.errorMessages;
                    String errorTag = AppConstants2.errorTag;
                }
            }
        }catch (Exception ignored){
        }
    }
    public final void handleMenuItem(int position) {
        try {
            // The position indexes photoOptions as built by showPhotoDialog. An out-of-range
            // position throws and is silently ignored.
            String optionName = ParseUtils.nullToEmpty(((AccountItem) photoOptions.get(position)).name);
            String action = ParseUtils.nullToEmpty(((AccountItem) photoOptions.get(position)).action);
            handleMenuAction(action);
        }catch (Exception ex){
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
        }
    }
    public final void handleMenuAction(String action) {
        try {
            // The action is compared case-insensitively against the first three entries of a
            // shared table. Each test runs independently, and the notification icon below is
            // refreshed after any action.
            menuActions = StringConstants.encodedStrings35;
            if (action.equalsIgnoreCase(menuActions[0])) {
                try {
                    // Request code 0 routes the camera result to the first case of
                    // onActivityResult, which reads a bitmap from the extras.
                    Intent takePictureIntent = new Intent(StringDecoder.decode(-248236009496257L));
                    startActivityForResult(takePictureIntent, 0);
                } catch (Exception ignored) {
                }
            }
            if (action.equalsIgnoreCase(menuActions[1])) {
                openGalleryPicker();
            }

            if (action.equalsIgnoreCase(menuActions[2])) {
                // Deletes the stored picture under the current key and resets both image views to
                // the placeholder.
                ResourceKeys.removePref(this, profilePicPath);
                navProfileImage.setImageResource(R.drawable.profileimage);
                profileImage.setImageResource(R.drawable.profileimage);
            }

            // The unread count is stored as a string. A missing or non-numeric value throws, which
            // skips the icon update.
            int unreadNotifications = Integer.parseInt(DialogUtils.getStringPref(this, ResourceKeys.unreadNotificationsKey));
            if (unreadNotifications > 0) {
                navNotifIcon.setImageResource(R.drawable.notifunread);
            } else {
                navNotifIcon.setImageResource(R.drawable.notif);
            }
        }catch (Exception ignored){
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Arrow cases do not fall through, so each request code runs only its own branch.
        switch (requestCode){
            case 0 ->      {
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera result carries a bitmap in its extras. It is shown in both
                        // views, then the page view is saved as Base64 under profilePicPath.
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get(StringDecoder.decode(-249026283478721L));
                        profileImage.setImageBitmap(imageBitmap);
                        navProfileImage.setImageBitmap(imageBitmap);
                        BitmapUtils.saveImageAsBase64(profileImage,profilePicPath,this);
                    } catch (Exception ex) {
                        String[] errorMessages = DialogUtils.errorMessages;
                        try {
                            String errorTag = AppConstants2.errorTag;
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            case 1-> {
                // The gallery result is a content URI, and a null intent is skipped.
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        Uri imageUri = data.getData();
                        profileImage.setImageURI(imageUri);
                        navProfileImage.setImageURI(imageUri);
                        // Saving reads from profileImage, so it has to follow setImageURI.
                        BitmapUtils.saveImageAsBase64(profileImage,profilePicPath,this);
                    } catch (Exception ex) {
                        String[] errorMessages = DialogUtils.errorMessages;
                        try {
                            String errorTag = AppConstants2.errorTag;
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back never reaches the default handling; it only closes the drawer or opens the
        // dashboard.
        closeDrawerOrExit();
    }
    @Override
    public void onClick(View view) {
        try {
            // Dispatches by view id. The take-picture view starts the permission flow, and the
            // notification icon hands the first entry of a string table to a new ResponseRouter.
            if (view.getId() == R.id.navClose) {
                closeDrawerOrExit();
            } else if (view.getId() == R.id.navFtrLogOut) {
                DialogUtils.showLogoutDialog(this);
            } else if (view.getId() == R.id.navCusProfPic) {
                // The drawer's profile picture has no action of its own.
            }else if (view.getId() == R.id.takePic) {
                checkCameraPermissions();
            }else if (view.getId() == R.id.copyImage) {
                DialogUtils.copyToClipboard(navAccountNumber,this);
            } else if (view.getId() == R.id.navNtf) {
                new ResponseRouter(this, StringTables.encodedTable023[0]);
            }
        }catch (Exception ignored){
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // App initialization runs before the superclass onCreate.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The context check lets a newer activity that has already replaced the static reference
        // keep it.
        if (navHeaderTitle != null && navHeaderTitle.getContext() == this) {
            navHeaderTitle = null;
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        try {
            // An empty result, as with a cancelled request, counts as not granted
            boolean permissionsGranted = grantResults.length > 0;
            if (grantResults.length > 0) {
                // A single denial marks the whole request as not granted.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                        break;
                    }
                }
            }
            // Check if go to app settings is needed
            if (!permissionsGranted) {
                boolean showGoToSettings = false;
                // A permission that still warrants a rationale, or is denied without one, sends
                // the user to the settings dialog.
                for (String eachPermission : requestedPermissions) {
                    boolean checkPermissionsState = PermissionChecker.shouldShowRationale(this, eachPermission);
                    if (checkPermissionsState) {
                        showGoToSettings = true;
                        break;
                    } else if (PermissionChecker.checkSelfPermission(this, eachPermission) != PackageManager.PERMISSION_GRANTED) {
                        showGoToSettings = true;
                    }
                }
                // Only then is the explanation dialog shown; otherwise the denial passes silently.
                if (showGoToSettings) {
                    String message = getResources().getString(R.string.camAndStoragePermission);
                    DialogUtils.showPermissionDialog(this, message);
                }
            } else {
                // we already have permission
                if (requestCode == 210) {
                    // Runs the check again, which can now reach the dialog.
                    checkCameraPermissions();
                }
            }
        }catch (Exception e){
            e.getStackTrace();
        }
    }
    @Override
    public final void setContentView(int layoutResourceId) {
        // Inflates the drawer shell without a parent, then puts the subclass layout into its
        // content frame. After the shell is set, findViewById reaches subclass views as well.
        navDrawerRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.profilenavdrawerlay, null);
        drawerLayout = navDrawerRoot.findViewById(R.id.drawerLayout);
        contentFrame = (FrameLayout) navDrawerRoot.findViewById(R.id.contentFrame);
        getLayoutInflater().inflate(layoutResourceId, contentFrame, true);
        super.setContentView(navDrawerRoot);
        try {
            ImageView takePic = findViewById(R.id.takePic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // closeDrawerOrExit passes this reference to the session check.
        profileActivity = this;
        try {
            String[] fontAssets = ResourceKeys.fontAssets;
            Typeface fontRegular = DialogUtils.loadTypeface(this, fontAssets[1]);
            // Entries 2 and 7 of the font table become regularFont and boldFont, which the drawer
            // views and the photo dialog use.
            regularFont = DialogUtils.loadTypeface(this, fontAssets[2]);
            boldFont = DialogUtils.loadTypeface(this, fontAssets[7]);
            Typeface fontSemiBold = DialogUtils.loadTypeface(this, fontAssets[6]);
            RelativeLayout contentLayout = navDrawerRoot.findViewById(R.id.contentLay);
            drawerLayout.setScrimColor(getResources().getColor(R.color.slidDimBgClr));
            navBurgerIcon = findViewById(R.id.navBurger);
            navBurgerIcon.setVisibility(View.VISIBLE);
            navHeaderTitle = findViewById(R.id.navHdrTitle);
            navGreetingText = findViewById(R.id.navGreetingCusName);
            navCustomerName = findViewById(R.id.navCusName);
            navLastLogin = findViewById(R.id.navLastLogin);
            navMenuList = findViewById(R.id.navMenuList);
            drawerLayout = findViewById(R.id.drawerLayout);
            navCloseButton = findViewById(R.id.navClose);
            navProfileImage = findViewById(R.id.navCusProfPic);
            logoutButton = findViewById(R.id.navFtrLogOut);
            navAccountNumber = findViewById(R.id.navAccNo);
            appVersionText = findViewById(R.id.tvAppVersion);
            navNotifIcon = findViewById(R.id.navNtf);
            copyImageButton = findViewById(R.id.copyImage);

            navNotifIcon.setOnClickListener(this);
            copyImageButton.setOnClickListener(this);
            navCloseButton.setOnClickListener(this);
            navProfileImage.setOnClickListener(this);
            logoutButton.setOnClickListener(this);
            // profileImage comes from the subclass layout. loadProfilePic and the result handlers
            // write to it.
            profileImage = findViewById(R.id.cusProfPic);
            ImageView takePic = findViewById(R.id.takePic);
            takePic.setOnClickListener(this);

            navGreetingText.setTypeface(regularFont);
            navCustomerName.setTypeface(boldFont);
            logoutButton.setTypeface(boldFont);
            navHeaderTitle.setTypeface(regularFont);
            navAccountNumber.setTypeface(boldFont);
            navLastLogin.setTypeface(regularFont);
            appVersionText.setTypeface(regularFont);
            String userName = ParseUtils.nullToEmpty(MenuLoader.getTertiaryValue());
            navCustomerName.setText(userName);
            DialogUtils.bindProfileViews(navCustomerName,navLastLogin,navAccountNumber, navProfileImage,this);
            // Binds the drawer's menu list using the second menu key.
            Dispatchers.bindDrawerMenu(navMenuList, drawerLayout, ResourceKeys.menuKeys[1],this);
            // Runs after both image views have been found, before the notification count is read.
            loadProfilePic();
            // Same unread-count rule as in handleMenuAction: a missing or non-numeric value throws
            // and jumps to the catch below.
            int unreadNotifications = Integer.parseInt(DialogUtils.getStringPref(this, ResourceKeys.unreadNotificationsKey));
            if (unreadNotifications > 0) {
                navNotifIcon.setImageResource(R.drawable.notifunread);
            } else {
                navNotifIcon.setImageResource(R.drawable.notif);
            }

        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
        }
        // Kept in its own try block, so the drawer toggle and burger click are still wired if the
        // binding above failed part way.
        try {
            drawerToggle = new DrawerToggleListener(this, this, drawerLayout, 3);
            navBurgerIcon.setOnClickListener(new ProfileClickListener(this,0));
            drawerLayout.setDrawerListener(drawerToggle);
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
        }
    }

}
