package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The top of the app's activity chain: an AppCompat (so FragmentActivity) host that fragments and
 * sheets reach through getFragmentHost() and that helpers take as their activity.
 */
public class FragmentHost extends AppCompatActivity {
}
