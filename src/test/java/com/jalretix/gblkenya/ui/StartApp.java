package com.jalretix.gblkenya.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app with Robolectric as its host. It starts the launcher activity that the
 * manifest declares (the Application's onCreate runs first), or the screen given with
 * -Dscreen=fully.qualified.Activity, lets it run (granting the permissions that a screen asks for),
 * follows each activity that a screen starts, prints each screen's class and its visible texts, and
 * saves a picture of each screen under target/screens/.
 * Run it with: mvn -q test -Pstart [-Dscreen=...] [-Dsteps=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try {
            TestServer.start();
        } catch (BindException running) {
            // the bank server started alone (README) answers
        }
        Application app = RuntimeEnvironment.getApplication();
        // an installed package has a signer (here not the bank's, as on any re-signed build)
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature("0a0b0c")});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signingInfo;
        Intent intent;
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(app, screen));
        }
        int steps = Integer.getInteger("steps", 12);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int step = 1; intent != null && step <= steps; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            Activity activity;
            try {
                activity = controller.setup().get();
            } catch (RuntimeException e) {
                System.out.println("[" + step + "] " + type.getName() + " failed to start: " + e);
                break;
            }
            // let it run: timers and posted work of the next few seconds
            for (int i = 0; i < 10 && shadowOf(app).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // a screen that asks for permissions gets them, as a user who taps "Allow"
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (asked != null && (next == null || next.getComponent() == null)) {
                shadowOf(app).getNextStartedActivity(); // the permission controller's dialog
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                System.out.println("    grants " + String.join(", ", asked.requestedPermissions));
                try {
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                } catch (StackOverflowError e) {
                    System.out.println("[" + step + "] " + type.getName() + " asks again on each answer: " + e);
                    show(step, activity, dir);
                    break;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            show(step, activity, dir);
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("    starts " + intent + " (not an activity of the app)");
                intent = null;
            }
        }
    }

    private static void show(int step, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[" + step + "] " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String t : texts) {
            System.out.println("    " + t);
        }
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", step, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    picture: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (tv instanceof EditText && tv.getHint() != null) {
                texts.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
