/*
 * Spreads columnSpacing across a grid's cells so that every gap between neighbouring columns comes
 * out the same width, and adds rowSpacing as top padding from the second row on.
 */
package fenlezo.com.oscwx.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of spanCount columns: columnSpacing between the columns, rowSpacing above
 * every row but the first.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;

    public GridSpacingDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with spanCount 3 and columnSpacing 30: the columns get left/right 0/20, 10/10
        // and 20/0, so each gap sums to 30 and the outer edges get none.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Positions below spanCount are the first row, which gets no top offset.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
