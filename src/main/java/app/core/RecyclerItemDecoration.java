/*
 * Base item decoration whose draw and attach hooks do nothing and whose getItemOffsets gives every
 * item a zero inset.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration
{
    public void onDrawOver(Canvas canvas, RecyclerView recyclerview)
    {
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerview)
    {
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview)
    {
        // The cast needs BaseLayoutParams on the view. The getClass call fails if its params field
        // is null, before rect is reset.
        BaseLayoutParams recyclerviewlayoutparams = (BaseLayoutParams)view.getLayoutParams();
        recyclerviewlayoutparams.params.getClass();
        rect.set(0, 0, 0, 0);
    }
}
