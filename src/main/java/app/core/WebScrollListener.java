package app.core;

import android.view.View;

public final class WebScrollListener implements View.OnScrollChangeListener {

    public final WebScreen screen;

    public final View progressBar;

    public WebScrollListener(WebScreen mAct, View viewId) {
        this.screen = mAct;
        this.progressBar = viewId;

    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            float contentHeight = screen.webView.getContentHeight();

            // Get the actual height of the content rendered on the screen
            float scale = screen.webView.getScale();
            float actualHeight = scale * contentHeight;

            // Subtract the height of the WebView to determine the scrollable range
            int maxScrollY = (int) actualHeight - screen.webView.getHeight();

            if (maxScrollY > 0) {
                // Move the indicator in proportion to scrollY within the scrollable range
                int availableHeight = ((View) progressBar.getParent()).getHeight();

                float finalHeight = ((((float) scrollY) / maxScrollY) * (availableHeight - progressBar.getHeight()));


                progressBar.setY(finalHeight);
            }
    }




}
