/*
 * Robolectric tests of app start: the splash screen hands over to the main screen, whose tab bar
 * and home web page are checked, and a logged-in user's first start is reported to the backend
 * exactly once. Each test first resets the process through TestProcess, which points the app's
 * base URL at the shared BackendServer, so every request lands there.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.qidongye.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOnToMainScreenWithItsTabsAndHomePage() {
        TestProcess.start();
        // start() stores the server's URL as onlineurl, and this shows the app took it into
        // Constant.onlineurl while starting.
        assertEquals(TestProcess.server().url(), Constant.onlineurl);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of main-looper time lets the splash screen's delayed hand-over run before
        // its next started activity is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestProcess.waitFor(() -> main.binding.activityChooser2.getVisibility() == View.VISIBLE);
        assertEquals(3, main.binding.activityChooserTabbarGroup.getChildCount());
        assertTrue(main.binding.activityChooserPageHome.isChecked());
        WebView web = TestProcess.webViewOf(main.homeFragment.getView());
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The home URL goes through the router rewrite: the base link's '#' becomes '?time=' plus
        // a timestamp, and the route ends in '#/?', as parseRouter does.
        assertTrue(url, url.startsWith(TestProcess.server().url() + Constant.baselink.replace("#", "?time=")));
        assertTrue(url, url.endsWith("#/?"));
    }

    @Test
    public void aLoggedInUsersFirstStartOfThisVersionIsReportedOnce() {
        // A phone number that differs per run: '16' plus the last nine digits of nanoTime,
        // zero-padded; nanoTime 123456789012 gives 16456789012, eleven digits.
        String phone = "16" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        TestProcess.startLoggedIn(phone);
        long userId = TestProcess.server().usersByPhone.get(phone).id;
        // Counting reports before start keeps reports from earlier tests on the shared server out
        // of the check.
        int before = TestProcess.server().versionReports.size();
        TestProcess.consentedMainScreen();
        TestProcess.waitFor(() -> TestProcess.server().versionReports.size() == before + 1);
        java.util.Map<String, Object> report = TestProcess.server().versionReports.get(before);
        assertEquals("1", report.get("versionNum"));
        assertEquals(String.valueOf(userId), report.get("userid"));

        // A second main screen in the same process must not report again; waiting for a second
        // getbroadcastinfo request makes sure its startup requests were sent before the count is
        // checked.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestProcess.waitFor(() -> TestProcess.server().requests.stream().filter(r -> r.contains("getbroadcastinfo")).count() >= 2);
        assertEquals(before + 1, TestProcess.server().versionReports.size());
    }
}
