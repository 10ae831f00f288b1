/*
 * startTwice calls start twice in the same test, so the consent that the first run's agree click
 * stored is still in the preferences for the second run. start resolves the launcher activity
 * through the package manager. It then builds each activity with Robolectric, records the
 * activity's visible texts, accepts a new consent dialog, and follows the next started intent
 * until none is left.
 */
package fenlezo.com.oscwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the launcher activity named in the manifest, accepts the
 * consent dialog, follows each activity started and prints each one reached with the texts it shows.
 * It starts the app twice: the second start finds the consent stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void startTwice() throws Exception {
        List<String> first = start();
        first.forEach(System.out::println);
        System.out.println("-- started again --");
        List<String> second = start();
        second.forEach(System.out::println);

        // The first run reaches StartActivity, then the consent dialog, then LauncherActivity,
        // then MainActivity with its four tab titles.
        assertTrue(first.get(0).startsWith("StartActivity"));
        assertTrue(first.get(1).startsWith("  dialog: "));
        assertTrue(first.get(2).startsWith("LauncherActivity"));
        assertTrue(first.get(3).startsWith("MainActivity"));
        assertTrue(first.get(3).contains("首页, 记录, 百科, 宠物助手"));
        // The second run has no dialog line, only the three screens.
        assertEquals(3, second.size());
        assertTrue(second.get(2).startsWith("MainActivity"));
    }

    /** One start of the app: a line for each screen reached and for the dialog it accepted. */
    public static List<String> start() throws Exception {
        List<String> path = new ArrayList<>();
        // Resolving ACTION_MAIN with CATEGORY_LAUNCHER in this package finds the manifest's
        // launcher activity, whose package and class names then fill in the component.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The dialog already clicked; getLatestDialog keeps returning it on later screens, so it
        // is skipped rather than clicked again.
        Dialog accepted = null;
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Lets posted work run before the screen's texts are read.
            ShadowLooper.idleMainLooper();
            path.add(activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != accepted && dialog.isShowing()) {
                path.add("  dialog: " + texts(dialog.getWindow().getDecorView()));
                // Clicking agree stores the consent and calls the activity's listener, which may
                // start the next screen.
                dialog.findViewById(R.id.btn_agree).performClick();
                accepted = dialog;
                ShadowLooper.idleMainLooper();
            }
            // Returns null once the activity has started nothing more, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return path;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // The segment's tab titles are read from its tab list, not from its child views.
        if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                texts.add(String.valueOf(tabs.getTab(i).getText()));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
