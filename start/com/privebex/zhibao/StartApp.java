/*
 * Brings the app up under Robolectric and walks it screen by screen. It stores the server URL and
 * reruns App.onCreate, then builds the splash activity and idles the main looper until it starts
 * another activity. MainActivity is then built from that intent. The order matters because each
 * screen comes from what the step before it produced. print and collect turn a view tree into one
 * line of visible texts, find locates the home page's WebView, and the last step draws the decor
 * view into a PNG file.
 */
package com.privebex.zhibao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.qidongye.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.cache.PrefStore;
import backend.BackendServer;

/**
 * Starts the app in its host, Robolectric, against the stand-in backend: App, then the splash
 * screen, then the main screen it hands on to. Prints what each screen shows and saves a
 * screenshot of the main screen to target/main-screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.shared();
        App app = (App) RuntimeEnvironment.getApplication();
        // The stored setting the debug screen writes; the process then starts again.
        PrefStore.putData("onlineurl", server.url());
        // Clearing the static instance before onCreate means App starts without the PrefStore
        // object that existed before this write.
        PrefStore.instance = null;
        app.onCreate();
        System.out.println("== backend: " + server.url());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("splash", splash.getWindow().getDecorView());
        // Advances the paused main looper by 3 seconds and runs the posts due in that time. A
        // delayed hand-off from the splash fires only if it is due within those 3 seconds.
        // Otherwise next is null and the next line throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        System.out.println("== splash started " + next.getComponent().getShortClassName());

        // Passing the splash's intent gives MainActivity the same action and extras a real start
        // would carry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Wall-clock wait of 5 seconds, in about 100 rounds of 50 ms. Each round lets background
        // threads post their results, and idleMainLooper() then runs whatever is due on the main
        // thread.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The list also keeps dialogs that were shown and later dismissed, so only those still
        // showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
            }
        }
        print("main", main.getWindow().getDecorView());
        // If no WebView is found, find returns null and the next line fails.
        WebView web = find(main.homeFragment.getView(), WebView.class);
        System.out.println("== home page loads " + Shadows.shadowOf(web).getLastLoadedUrl());
        System.out.println("== backend calls " + server.requests);

        View root = main.getWindow().getDecorView();
        // A zero width or height, for example from a window that was never laid out, makes
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or the stream constructor throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    private static void print(String screen, View root) {
        StringBuilder shown = new StringBuilder();
        collect(root, shown);
        System.out.println("== " + screen + " shows:" + shown);
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE stops the walk for its
     * whole subtree, so a TextView inside a GONE layout is never listed. A TextView with empty
     * text is skipped. A checked CheckBox reading "Remember" adds " [Remember (checked)]".
     */
    private static void collect(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText())
                    .append(view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " (checked)" : "")
                    .append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /**
     * Checks the view itself first and then each child in order, so the result is the first match
     * in depth-first order, or null when none matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
