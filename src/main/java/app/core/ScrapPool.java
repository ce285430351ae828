package app.core;

import java.util.ArrayList;

/** The recycled views of one view type, kept for reuse up to maxScrap of them. */
public final class ScrapPool {
    public final ArrayList scrapHeap = new ArrayList();
    public int maxScrap = 5;
    public long createRunningAverageNs;
    public long bindRunningAverageNs;
}
