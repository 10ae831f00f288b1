/*
 * Checks that the article list fills with 16 entries and shows a thumbnail only for articles that
 * have one. It also checks that tapping the first row starts a detail screen, carrying that
 * article's DataModel, whose HTML has its images resized and its links and inline styles removed
 * while the text stays. await and detailHtml are helpers imported from MoreActivityTest.
 */
package fenlezo.com.oscwx.fragment;

import static fenlezo.com.oscwx.activity.MoreActivityTest.await;
import static fenlezo.com.oscwx.activity.MoreActivityTest.detailHtml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.FragmentHostActivity;
import fenlezo.com.oscwx.entity.DataModel;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    @Test
    public void listsSixteenArticlesAndOpensTheCleanedDetail() throws Exception {
        ArticleFragment fragment = FragmentHostActivity.show(new ArticleFragment());
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        // Waits for both the full count and a bound view holder at position 1, because the next
        // checks read rows by position.
        await(() -> rv.getAdapter().getItemCount() == 16 && rv.findViewHolderForAdapterPosition(1) != null);
        // The first article has an image, the second has none.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).getVisibility());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The started intent's "model" extra is the tapped article's DataModel.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("猫咪为什么爱踩奶", ((DataModel) intent.getSerializableExtra("model")).title);
        String html = detailHtml(intent);
        // Images in the detail HTML are forced to full width with automatic height, while the
        // article text is kept.
        assertTrue(html.contains("width=\"100%\" height=\"auto\""));
        assertTrue(html.contains("养猫小知识"));
        // No links or inline styles may remain in the detail HTML.
        assertFalse(html.contains("href"));
        assertFalse(html.contains("style"));
    }
}
