package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.jalretix.gblkenya.ui.R;

/**
 * Three things that callers reach under this one name:
 * - the screen header's views (back and home icons, title, subtitle), bound from the header
 *   layout with bind, or given as a leading view and two texts;
 * - the listener that an animation hands each frame's value to (onUpdate keeps the last one);
 * - ActivityHelper's back-action registration, inherited, with the other names callers use.
 */
public class AnimationCallback extends ActivityHelper {
    public final int kind;
    public View first;
    public TextView second, third;
    public TextView title, subtitle, titleView;
    public ImageView backIcon, homeIcon, image;
    /** The last frame value given to onUpdate. */
    public Object lastValue;

    public AnimationCallback(View first, TextView second, TextView third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = this.subtitle = second;
        this.third = this.title = this.titleView = third;
        if (first instanceof ImageView) {
            this.backIcon = this.image = (ImageView) first;
        }
    }

    /** The header layout's views: back icon, right-hand icon, title and subtitle. */
    public static AnimationCallback bind(View header) {
        AnimationCallback binding = new AnimationCallback(header.findViewById(R.id.hdrBack),
                (TextView) header.findViewById(R.id.hdrSubTitle), (TextView) header.findViewById(R.id.hdrTitle), 0);
        binding.homeIcon = (ImageView) header.findViewById(R.id.hdrLogOut);
        return binding;
    }

    public void onUpdate(Object value) {
        this.lastValue = value;
    }

    public static void setCallback(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void animate(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void runAfterAnimation(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void runWith(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void startTask(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void schedule(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }
}
