// Stand-in for the ironSource ad SDK's logger: writes to android.util.Log.
package com.ironsource.adapters.ironsource;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void m(String message, int type, int level, boolean flag) {
        Log.println(level > 0 ? Log.INFO : Log.DEBUG, "AdSdk", message);
    }
}
