// Stand-in for the ad SDK's interstitial ad, under the name that the files call (an ad service is
// not rebuilt): no network and no ad shown; a load succeeds and a show closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    /** a.a() tells whether an ad is loaded. */
    public final LoadState a = new LoadState();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private a_2 listener = new a_2();

    public h(Context context) {
    }

    /** Takes the ad unit id, which the stand-in does not use. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads: on the main looper the ad becomes loaded and the listener hears of it. */
    public void a(c_2 request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                a.loaded = true;
                listener.a();
            }
        });
    }

    /** Shows a loaded ad; with nothing to show it is closed at once, on the main looper. */
    public void a() {
        if (!a.loaded) {
            return;
        }
        a.loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.c();
            }
        });
    }

    public static final class LoadState {
        boolean loaded;

        public boolean a() {
            return loaded;
        }
    }
}
