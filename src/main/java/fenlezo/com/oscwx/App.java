/*
 * Application subclass that keeps a static reference to itself and runs startup setup.
 * attachBaseContext installs multidex. onCreate then runs swipe-back management, third-party
 * setup, LitePal, the c_2.a assignment, AppInitializer and Umeng pre-init, in that order. The
 * class also builds cache, temp and public picture and movie directory paths, creating the folders
 * through DirUtils.
 */
package fenlezo.com.oscwx;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import fenlezo.com.oscwx.common.AppConfig;
import fenlezo.com.oscwx.data.AppInitializer;
import fenlezo.com.oscwx.data.DirUtils;
import fenlezo.com.oscwx.data.ThirdPartyInit;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import g.g.a.g.b.c_2;

import java.io.File;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {
    private static App instance;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before the initializers below run, so they can already reach it through
        // getInstance; before onCreate, getInstance returns null.
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        ThirdPartyInit.init(this);
        LitePal.initialize(this);
        c_2.a = this;
        new AppInitializer().init(instance);
        UMConfigure.preInit(this, AppConfig.umengAppKey,
                getString(com.qy.rishiji.R.string.channel));
    }


    public static App getInstance() {
        return instance;
    }


    public String getCacheDirPath() {
        File files = getExternalCacheDir();
        // Falls back to the internal cache directory when external storage gives no cache
        // directory (null) or that directory does not exist.
        if (files == null || !files.exists()) {
            return getCacheDir().getAbsolutePath();
        }
        return files.getAbsolutePath();
    }

    public String getTempPath() {
        // Example: with an external cache at /x/cache this returns /x/cache/temp, after makeDirs
        // has been asked to create it.
        String path = getCacheDirPath() + "/temp";
        DirUtils.makeDirs(path);
        return path;
    }


    public String getPicturesPath() {
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        // The makeDirs result is only printed; the path is returned either way, so callers get it
        // even if the folder could not be made.
        System.out.println(DirUtils.makeDirs(path));
        return path;
    }

    public String getMoviesPath() {
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(DirUtils.makeDirs(path));
        return path;
    }


}
