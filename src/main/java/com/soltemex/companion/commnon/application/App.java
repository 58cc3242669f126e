package com.soltemex.companion.commnon.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.soltemex.companion.commnon.constants.Constants;
import com.soltemex.companion.commnon.dependency_injection.application.ApplicationComponent;
import com.soltemex.companion.commnon.dependency_injection.application.ApplicationModule;
import com.soltemex.companion.commnon.dependency_injection.application.DaggerApplicationComponent;
import com.soltemex.companion.commnon.dependency_injection.application.DatabaseModule;
import com.soltemex.companion.screens.pet_management.model.Pet;
import com.soltemex.companion.storage.database.SharedPreferencesManager;
import com.jakewharton.threetenabp.AndroidThreeTen;

/**
 * Application class. The application context can be accessed with getAppContext from everywhere.
 */
public class App extends Application {

    private static final String LOG_TAG = "com.soltemex.companion.commnon.application.App";


    /**
     * Application context.
     */
    private static Context context;

    /**
     * Application component.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Pet held for app-wide access.
     */
    private static Pet pet;

    /**
     * Cookie, loaded from the shared preferences on start.
     */
    private static String cookie;

    public static Context getAppContext() {
        // Null until onCreate has run.
        return App.context;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static String getCookie() {
        return cookie;
    }

    public static void setCookie(String cookie_to_set) {
        cookie = cookie_to_set;
    }

    public static Pet getPet() {
        return pet;
    }

    public static void setPet(Pet pet_to_set) {
        pet = pet_to_set;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both modules receive this application instance before the component is built and
        // injected.
        applicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .databaseModule(new DatabaseModule(this))
                .build();

        applicationComponent.inject(this);

        // Must be set before the ThreeTen and preferences setup below, which both take this
        // context.
        context = getApplicationContext();
        AndroidThreeTen.init(context);


        // The preferences instance has to exist before the load on the next line calls
        // getInstance.
        SharedPreferencesManager.initializeInstance(context);

        // The cookie stays null when none has been saved yet.
        setCookie(SharedPreferencesManager.getInstance().load(Constants.COOKIE_SP, null));

    }

    /**
     * Gets the app version name.
     *
     * @param context Application context.
     * @return Version name as a string.
     */
    public static String getAppVersion(Context context) {
        // Stays null if the package lookup fails, so callers must handle a null version name.
        String result = null;
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * See if the app is in dark mode or not.
     *
     * @param context Context to find the night mode.
     * @return Night mode bool.
     */
    public static boolean isNightModeOn(Context context) {
        final int uiMode = context.getResources().getConfiguration().uiMode;

        // Only the night bits are compared, so an undefined night mode counts as not night.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Flag whether the app is in debug mode or not. Always false in this build.
     *
     * @return Debug bool.
     */
    public static boolean isDebug() {
        return false;
    }
}
