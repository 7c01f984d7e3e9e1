/*
 * Sets up process-wide state before any screen runs. It stores the shared context first, since the
 * SQLCipher library load reads it back, then prepares the encrypted database helper and finally
 * starts Firebase.
 */
package com.garmemex.kindwoodapp.root;

import android.app.Application;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;
import com.garmemex.kindwoodapp.services.context.ContextService;

import net.sqlcipher.database.SQLiteDatabase;

public class IcaWearApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextService.getInstance().setContext(this);
        SQLiteDatabase.loadLibs(ContextService.getInstance().getContext());
        WearDBHelper.getInstance().setWriteabelDatabase();
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, not on real devices, so this close
        // cannot be counted on at shutdown.
        WearDBHelper.getInstance().getOptimizedWritableDatabase().close();
        super.onTerminate();
        Log.e("terminate", "onTerminate: ");
    }
}
