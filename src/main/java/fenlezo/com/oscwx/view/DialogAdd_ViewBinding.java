/*
 * Connects each of the eleven form views of a DialogAdd to its onClick through ButterKnife click
 * listeners, and later detaches them. The constructor looks up every view in the given source and
 * gives it a debouncing listener that forwards the clicked view to target.onClick; unbind clears
 * those listeners and all references, and can be called only once.
 */
package fenlezo.com.oscwx.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qy.rishiji.R;

public class DialogAdd_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to tell whether bindings were already cleared.
     */
    private DialogAdd target;

    /**
     * Each view is kept only so unbind can remove its listener.
     */
    private View addCancelView;
    private View img1View;
    private View img2View;
    private View img3View;
    private View addNameView;
    private View addCountView;
    private View addTotalView;
    private View addBuyTimeView;
    private View addPassTimeView;
    private View addExpireTimeView;
    private View addView;

    public DialogAdd_ViewBinding(DialogAdd target) {
        // Uses the window's decor view as the root, so it must run after onCreate has set the
        // content; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DialogAdd_ViewBinding(final DialogAdd target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the source; the text names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.add_cancel, "method 'onClick'");
        addCancelView = view;
        // The debouncing listener ignores repeat clicks made before the main thread's next pass,
        // then calls the same onClick that initView registers; setting it replaces any listener
        // the view held, including the one from initView if that ran first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same forwarding for the three image slots, which onClick maps to indices 0 to 2.
        view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
        img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
        img3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_name, "method 'onClick'");
        addNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_count, "method 'onClick'");
        addCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_total, "method 'onClick'");
        addTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_buyTime, "method 'onClick'");
        addBuyTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_passTime, "method 'onClick'");
        addPassTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_expireTime, "method 'onClick'");
        addExpireTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The add button, whose onClick saves and dismisses, gets the same debounce.
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call fails at once instead of touching views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the dialog.
        addCancelView.setOnClickListener(null);
        addCancelView = null;
        img1View.setOnClickListener(null);
        img1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
        img3View.setOnClickListener(null);
        img3View = null;
        addNameView.setOnClickListener(null);
        addNameView = null;
        addCountView.setOnClickListener(null);
        addCountView = null;
        addTotalView.setOnClickListener(null);
        addTotalView = null;
        addBuyTimeView.setOnClickListener(null);
        addBuyTimeView = null;
        addPassTimeView.setOnClickListener(null);
        addPassTimeView = null;
        addExpireTimeView.setOnClickListener(null);
        addExpireTimeView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
