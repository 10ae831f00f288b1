/*
 * Checks three things: the Robolectric test application is the app's own App class,
 * App.getInstance returns that same object, and AppInitializer's article list is already filled at
 * start.
 */
package fenlezo.com.oscwx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import fenlezo.com.oscwx.data.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithAllItsInitialisers() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertFalse(AppInitializer.getArticles().isEmpty());
    }
}
