package app.core;

import java.util.ArrayList;

/** TaskGroup2: written from what its callers use. */
public class TaskGroup2 {
    public android.content.SharedPreferences.Editor list;
    public android.content.SharedPreferences.Editor index;
    public ArrayList pending;
}
