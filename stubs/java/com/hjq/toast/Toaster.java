// Stand-in for the com.hjq.toast library (Toaster): shows an android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Short toast, or a long one for texts of more than 20 characters. */
    public static void show(CharSequence text) {
        show(text, text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        Runnable showToast = () -> Toast.makeText(application, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showToast);
        }
    }
}
