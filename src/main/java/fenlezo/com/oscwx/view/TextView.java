package fenlezo.com.oscwx.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own text view, as its layouts name it; it shows text like Android's.
 */
public class TextView extends android.widget.TextView {
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
