package com.ys.arowana.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.Toaster;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.xinioa.common.base.SharedPreferencesManager;

/**
 * The app's Application: keeps the instance for static access and starts the libraries that are
 * used through static calls only.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesManager.init(this);
        Toaster.init(this);
        Utils.init(this);
        // Cleared first so a second start in the same process does not log everything twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
