/*
 * The constructor takes the paint colour from a colour resource and sets a line height of about
 * one density-independent pixel in whole pixels. onDrawOver then paints a rectangle under each
 * attached child except the last, drawn on top of the items.
 */
package com.garmemex.kindwoodapp.utilities.recyclerviewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;

/**
 * Draws a thin line under every item of a vertical list except the last.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.colorDivider));
        // For example, density 2.625 rounds to 3 px and 0.75 rounds to 1 px. The max keeps the
        // line at least 1 px when rounding would give 0.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // getChildCount counts only attached children, so the child skipped is the last one on
        // screen, not always the last item in the adapter. With zero or one child, nothing is
        // drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // No item offsets are reserved, so the line covers whatever lies just below the
            // child's bottom margin.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
