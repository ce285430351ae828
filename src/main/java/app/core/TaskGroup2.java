package app.core;

import java.util.ArrayList;

/**
 * A container's queued view steps: the steps still pending, and the two lists a finished step is taken out of
 * (list, index).
 */
public class TaskGroup2 {
    public final ArrayList list = new ArrayList();
    public final ArrayList index = new ArrayList();
    public ArrayList pending;
}
