/*
 * Sets up app-wide services when the process starts. The application is stored in ContextService
 * first, because the SQLCipher library load and later code read the context back from there. The
 * encrypted database is opened only after its native libraries have loaded.
 */
package com.garmemex.kindwoodapp.root;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.services.context.ContextService;

import net.sqlcipher.database.SQLiteDatabase;

public class IcaApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextService.getInstance().setContext(this);
        AppEventsLogger.activateApp(this);
        SQLiteDatabase.loadLibs(ContextService.getInstance().getContext());
        DBHelper.getInstance().setWriteabelDatabase();
    }

    @Override
    public void onTerminate() {
        DBHelper.getInstance().getOptimizedWritableDatabase().close();
        super.onTerminate();
        Log.e("terminate", "onTerminate: ");
    }
}
