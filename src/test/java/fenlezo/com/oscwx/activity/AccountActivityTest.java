/*
 * Tests the expense item screen, opened with a type extra. It covers adding an item through its
 * dialog with a picked image, refusing a blank name, and listing and deleting the items of one
 * type. Records are read straight from LitePal by type, and dialog views are found by their text
 * through a recursive search of the latest dialog.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qy.rishiji.R;

import fenlezo.com.oscwx.entity.AccountModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private AccountActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    /** The view showing the text in the latest dialog, or null (LogFragmentTest uses it too). */
    public static View inDialog(String text) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View withText(View root, String text) {
        // contentEquals compares the text whatever kind of CharSequence it is, such as a Spanned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Searches depth first, so the first match in child order wins; a non-matching leaf
        // returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<AccountModel> stored(String type) {
        return LitePal.where("type=?", type).find(AccountModel.class);
    }

    @Test
    public void addedItemWithPickedImageIsStoredUnderItsTypeAndListed() throws Exception {
        AccountActivity activity = open("猫粮");
        activity.add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // img2 starts an image picker for a result, which the test answers below with a file URI.
        dialog.findViewById(R.id.img2).performClick();
        File picked = new File(activity.getCacheDir(), "food.png");
        // An empty file is enough, since only its path is stored.
        assertTrue(picked.createNewFile());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Hands the picker's result back to the activity as if the user had chosen the file.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ((EditText) dialog.findViewById(R.id.add_name)).setText("鱼味猫粮");
        dialog.findViewById(R.id.add).performClick();
        ShadowLooper.idleMainLooper();

        // Saving closes the dialog and unregisters it from EventBus.
        assertFalse(dialog.isShowing());
        assertFalse(EventBus.getDefault().isRegistered(dialog));
        assertEquals("鱼味猫粮", stored("猫粮").get(0).getName());
        assertEquals(picked.getPath(), stored("猫粮").get(0).getImg2());
        // The screen's list already holds the new item, reloaded after the save.
        assertEquals("鱼味猫粮", activity.accounts.get(0).getName());
    }

    @Test
    public void blankNameIsRefused() {
        AccountActivity activity = open("猫粮");
        activity.add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_name)).setText("  ");
        // Two spaces count as blank, so the name is trimmed before the check.
        dialog.findViewById(R.id.add).performClick();
        assertEquals("物品名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Nothing is stored, and the dialog stays open.
        assertTrue(stored("猫粮").isEmpty());
    }

    @Test
    public void listsOnlyItsTypeAndDeletesTheLongPressedItem() {
        // Stores two items of type 疫苗 and one of another type; opening 疫苗 must list only the first
        // two.
        for (String[] row : new String[][]{{"疫苗", "猫三联"}, {"疫苗", "狂犬疫苗"}, {"猫砂", "豆腐砂"}}) {
            AccountModel model = new AccountModel();
            model.setType(row[0]);
            model.setName(row[1]);
            model.save();
        }
        AccountActivity activity = open("疫苗");
        assertEquals(2, activity.accounts.size());
        // Lets the list bind its rows, so a holder exists at position 0.
        ShadowLooper.idleMainLooper();
        activity.rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertNotNull(inDialog("确定要删除吗？"));
        // Confirming deletes 猫三联, row 0, from both the store and the adapter.
        inDialog("删除").performClick();

        assertEquals("狂犬疫苗", stored("疫苗").get(0).getName());
        assertEquals(1, stored("疫苗").size());
        assertEquals(1, activity.rv.getAdapter().getItemCount());
    }
}
