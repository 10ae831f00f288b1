package fenlezo.com.oscwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import fenlezo.com.oscwx.data.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithAllItsInitialisers() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, g.g.a.g.b.c_2.a);
        assertFalse(AppInitializer.getArticles().isEmpty());
        assertEquals(2, new DataBinderMapperImpl().collectDependencies().size());
        // The app's own folders are made on demand.
        assertEquals(true, new File(app.getTempPath()).isDirectory());
    }
}
