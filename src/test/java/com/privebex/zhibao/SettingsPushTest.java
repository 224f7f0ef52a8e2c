/*
 * Covers the debug settings screen and its environment switch across a simulated process restart,
 * push registration and message callbacks, the share code from an install link, the floating
 * live-player window service, and the test screen's buttons. The real activities and service run
 * under Robolectric against BackendServer, and stored values are read through PrefStore and the
 * Constant fields. The login helper walks the phone-code login for the tests that need a user.
 * Private members are reached by reflection: field reads the service's observer and window view,
 * and the restart step clears a static handler and a static HTTP client.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.service.FloatingWindowService;
import com.privebex.zhibao.ui.Test1Activity;
import com.privebex.zhibao.ui.login.login.LoginActivity;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.mainac.OpenInstallBean;
import com.privebex.zhibao.ui.qidongye.SplashActivity;
import com.privebex.zhibao.ui.setting.TiaoshiActivity;
import com.privebex.zhibao.ui.zhibo.LiveActivity;
import com.privebex.zhibao.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;


import app.cache.PrefStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsPushTest {
    private final BackendServer server = TestProcess.server();

    /**
     * Types the password into the newest dialog's field and presses its confirm button; that
     * dialog must already be open, since getLatestDialog returns whichever was shown last.
     */
    private static Dialog passwordDialog(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_detais)).setText(password);
        dialog.findViewById(R.id.tv_sure).performClick();
        return dialog;
    }

    @Test
    public void theDebugPasswordOpensTheSettingsWhichStoreTheChosenEnvironment() throws Exception {
        MainActivity main = TestProcess.mainScreen();
        TestProcess.zb(main.homeFragment.getView()).openChangeHuanjing();
        ShadowLooper.idleMainLooper();
        // A wrong password must toast and start no activity.
        passwordDialog("wrong");
        TestProcess.waitFor(() -> ShadowToast.showedToast("密码错误"));
        assertEquals(null, Shadows.shadowOf(main).peekNextStartedActivity());

        // The server's debug password opens TiaoshiActivity.
        passwordDialog(server.debugPassword);
        TestProcess.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent settings = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TiaoshiActivity.class.getName(), settings.getComponent().getClassName());

        // Set to logged in before the screen opens, so the logout caused by switching environment
        // below can be seen.
        App.isLogin = "true";
        TiaoshiActivity screen = Robolectric.buildActivity(TiaoshiActivity.class, settings).setup().get();
        assertEquals("当前环境：正式环境", ((TextView) screen.findViewById(R.id.tv_dangqianhuanjing)).getText().toString());
        assertEquals("版本名：1.0.0    版本号：1", ((TextView) screen.findViewById(R.id.banben)).getText().toString());

        // After one tap the box must read as the inverse of the release flag captured before it.
        boolean release = LogUtils.IS_RELEASE;
        screen.findViewById(R.id.check_box).performClick();
        assertEquals(!release, ((android.widget.CheckBox) screen.findViewById(R.id.check_box)).isChecked());

        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycle_view);
        // RecyclerView makes no item views until measured and laid out; 320×480 gives row 1 room
        // to exist.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        // The address stored under onlineurl1 before row 1 is chosen is the one the restarted app
        // must use.
        PrefStore.putData("onlineurl1", server.url());
        // Tapping row 1 opens a confirm dialog; confirming stores the environment name and isceshi
        // 1 and logs the user out.
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("开发环境", PrefStore.getData("huanjing", ""));
        assertEquals(1, PrefStore.getData("isceshi", 0));
        assertEquals("false", App.isLogin);

        // The restart half a second later ends the process: the test drops it and starts the app as a new process.
        java.lang.reflect.Field handler = app.cache.ThreadHelper.class.getDeclaredField("MAIN_HANDLER");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(null)).removeCallbacksAndMessages(null);
        // Nulling the static RetrofitUtils instance makes the restarted app build its HTTP client
        // afresh.
        java.lang.reflect.Field http = com.privebex.zhibao.rxhttp.RetrofitUtils.class.getDeclaredField("retrofitUtils");
        http.setAccessible(true);
        http.set(null, null);
        // Requests before the restart are counted so only later ones are searched below.
        int calls = server.requests.size();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("开发环境", Constant.huanjing);
        assertEquals(1, Constant.isceshi);
        assertFalse(LogUtils.IS_RELEASE);
        assertEquals(server.url(), Constant.onlineurl);
        TestProcess.consentedMainScreen();
        // The broadcast request must appear among the requests made after the restart.
        TestProcess.waitFor(() -> server.requests.subList(calls, server.requests.size()).contains("GET /broadcast/getbroadcastinfo"));
    }

    @Test
    public void pushRegistrationReachesTheReceiverAndTheLogin() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestProcess.start();
        ShadowLooper.idleMainLooper();
        // Starting the app must store a 32-character push registration id.
        String regId = (String) PrefStore.getData("mRegId", "");
        assertEquals(32, regId.length());

        // Logs are cleared so only these deliveries are searched.
        ShadowLog.clear();
        // The three deliveries, with different flag pairs, must together reach all three receiver
        // callbacks logged under the "login" tag.
        MiPushClient.deliver(RuntimeEnvironment.getApplication(), new MiPushMessage("新线报", "deals", null), false, false);
        MiPushClient.deliver(RuntimeEnvironment.getApplication(), new MiPushMessage("开播了", null, "u1"), true, false);
        MiPushClient.deliver(RuntimeEnvironment.getApplication(), new MiPushMessage("开播了", null, "u1"), true, true);
        ShadowLooper.idleMainLooper();
        String log = ShadowLog.getLogsForTag("login").toString();
        assertTrue(log, log.contains("onReceivePassThroughMessage") && log.contains("onNotificationMessageArrived")
                && log.contains("onNotificationMessageClicked"));

        // "17" plus nanoTime modulo one billion, zero-padded to nine digits; a nanoTime of
        // 5,000,000,123,456 gives "17000123456".
        String phone = "17" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        login(phone);
        // The login must send the registration id, which the server keeps as publishid.
        assertEquals(regId, server.usersByPhone.get(phone).publishid);
    }

    /**
     * Opens LoginActivity with no extras and sets the fields directly, without idling the looper
     * after each, then waits for the server's code and for the screen to finish.
     */
    private void login(String phone) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.checkBox.setChecked(true);
        login.binding.phoneNum.setText(phone);
        Thread.sleep(510); // taps closer than 500 ms are taken for one
        login.binding.button2.performClick();
        TestProcess.waitFor(() -> server.smsCodes.containsKey(phone));
        login.binding.etCode.setText(server.smsCodes.get(phone));
        login.binding.button.performClick();
        TestProcess.waitFor(login::isFinishing);
    }

    @Test
    public void theInstallLinksShareCodeIsKeptOnceAndSentAtLogin() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestProcess.start();
        // The data parameter is URL-encoded JSON carrying the share code and a type.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zhibao://open?channel=invite&data="
                + Uri.encode("{\"shareCode\":\"S1234\",\"type\":1}")));
        // Resolving through the package manager checks that the manifest routes this link to
        // SplashActivity.
        android.content.pm.ResolveInfo opener = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), opener.activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link.setClassName(opener.activityInfo.packageName, opener.activityInfo.name)).setup();
        TestProcess.consentedMainScreen();
        OpenInstallBean stored = PrefStore.getObj("openInstall", OpenInstallBean.class);
        // After the main screen opens, the share code from the link must be stored as an
        // OpenInstallBean.
        assertEquals("S1234", stored.getShareCode());

        // A second link with another code must leave the first one in place.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("zhibao://open?channel=x&data=" + Uri.encode("{\"shareCode\":\"OTHER\"}")))).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("S1234", PrefStore.getObj("openInstall", OpenInstallBean.class).getShareCode());

        String phone = "18" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        login(phone);
        // The stored code must be sent with the login and kept on the server's user.
        assertEquals("S1234", server.usersByPhone.get(phone).shareCode);
    }

    @Test
    public void theFloatingWindowPlaysTheGivenStreamAndATapOpensTheRoom() {
        TestProcess.start();
        // Overlay drawing is allowed so the service can add its window.
        ShadowSettings.setCanDrawOverlays(true);
        String stream = server.url() + "/live/7.flv";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FloatingWindowService.class)
                .putExtra("littlePlayUrl", stream).putExtra("recordId", 7);
        // create then startCommand with flags 0 and start id 1, as the system would deliver the
        // intent.
        ServiceController<FloatingWindowService> controller = Robolectric.buildService(FloatingWindowService.class, start).create().startCommand(0, 1);
        FloatingWindowService service = controller.get();
        assertEquals(stream, service.player.getUrl());
        View display = findDisplay(service);
        // A non-null parent shows the display view was added to a window.
        assertNotNull(display.getParent());
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up 10 ms apart at one point make a tap, which must open LiveActivity with the
        // stream address as "videoPath".
        display.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        display.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent room = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(stream, room.getStringExtra("videoPath"));
        // The tap must also stop the service itself.
        assertEquals(FloatingWindowService.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theFloatingWindowShowsBufferingAndErrorsAndStopsItsPlayerWhenClosed() {
        TestProcess.start();
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FloatingWindowService> controller = Robolectric.buildService(FloatingWindowService.class).create();
        FloatingWindowService service = controller.get();
        // A retried start with a null intent must not create a player.
        service.onStartCommand(null, android.app.Service.START_FLAG_RETRY, 1);
        assertEquals(null, service.player);
        // A real intent with start id 2 then creates the player for the stream.
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), FloatingWindowService.class)
                .putExtra("littlePlayUrl", server.url() + "/live/7.flv"), 0, 2);
        ShadowLooper.idleMainLooper();
        LivePlayerObserver observer = field(service, "playerObserver");
        observer.onBufferingStart();
        assertEquals(View.VISIBLE, findDisplay(service).findViewById(R.id.buffering_prompt).getVisibility());
        // The error must show a dialog whose window type is TYPE_APPLICATION_OVERLAY, the type for
        // windows drawn over other apps.
        observer.onError(-10002, 0);
        assertEquals(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ShadowDialog.getLatestDialog().getWindow().getAttributes().type);
        // Destroying the service must leave its player stopped.
        controller.destroy();
        assertEquals(StateInfo.State.STOPPED, service.player.getState());
    }

    private static View findDisplay(FloatingWindowService service) {
        return field(service, "display");
    }

    /**
     * Reads a private field of the service by name; a missing field becomes a test failure, and
     * the result is cast to whatever type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(FloatingWindowService service, String name) {
        try {
            java.lang.reflect.Field field = FloatingWindowService.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(service);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theTestScreensButtonsOpenWhatTheyName() {
        TestProcess.start();
        Test1Activity screen = Robolectric.buildActivity(Test1Activity.class).setup().get();
        // Buttons and types are paired by index, so button8 must start MainActivity with type 420,
        // button9 with 421 and button10 with 422.
        int[] buttons = {R.id.button8, R.id.button9, R.id.button10};
        int[] types = {420, 421, 422};
        for (int i = 0; i < 3; i++) {
            screen.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each round sees only the one its own
            // click started.
            Intent main = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(types[i], main.getIntExtra("type", 0));
        }
    }
}
