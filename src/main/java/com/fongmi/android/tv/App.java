/*
 * Keeps the running Application in instance, set in onCreate, and runs posted Runnables later on
 * the main thread.
 */
package com.fongmi.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
}
