package net.taltaza.core.util;

import android.content.Context;

/**
 * The application context the GSLB client works with, set once by GslbFacade.init.
 */
public class AppContextProvider {
    private static Context context;

    public static void setContext(Context value) {
        context = value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
