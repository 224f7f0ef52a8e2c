/*
 * Drives the phone-code and WeChat login flows of the real login screens under Robolectric against
 * an in-process BackendServer, then checks both the app-wide state in App and the server's own
 * records of SMS codes, sessions, users and requests. Each test builds a LoginActivity through
 * loginScreen, fills its bound views through type, and uses requestCode to obtain whatever code
 * the server recorded instead of a fixed one. WeChat answers are produced by deliverWechatCode,
 * which sends the auth response as if from the WeChat package and runs it through WXEntryActivity.
 * Background work is awaited with TestProcess.waitFor, and posted main-thread work is flushed with
 * ShadowLooper.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.privebex.zhibao.ui.login.login.LoginActivity;
import com.privebex.zhibao.ui.login.login.LoginCompleteActivity;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.nativeWebView5.MyWebViewActivity;
import com.privebex.zhibao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Taken from TestProcess; the tests read its code, session, user and request records and set
     * its failure switches.
     */
    private final BackendServer server = TestProcess.server();

    /**
     * Runs before each test: grants storage write permission to the Robolectric application and
     * then starts the test process, so every test begins with the permission already in place.
     */
    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestProcess.start();
    }

    /**
     * Builds an 11-digit number from "13" and a random tail zero-padded to nine digits; a random
     * value of 0.0123 gives 12,300,000, formatted "012300000", so the phone is "13012300000". A
     * fresh number per call makes a clash with users or codes created by other tests unlikely.
     */
    private static String newPhone() {
        return "13" + String.format("%09d", (long) (Math.random() * 1_000_000_000L));
    }

    /**
     * Opens LoginActivity through its full setup with the given "type" extra and returns the
     * controller, so callers can read the activity with get() or later drive its lifecycle.
     */
    private static ActivityController<LoginActivity> loginScreen(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /**
     * Idling the main looper after setting the text lets whatever the change posted run before the
     * test acts on the field.
     */
    private static void type(TextView view, String text) {
        view.setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Asks for a code for this phone on the given screen's get-code button and returns the code the server sent. */
    private String requestCode(TextView phoneField, TextView button, String phone) {
        // The phone is typed first, then the test sleeps past the double-tap window before
        // clicking, and finally polls until the server has stored a code under exactly this
        // number.
        type(phoneField, phone);
        try {
            Thread.sleep(510); // taps closer than 500 ms are taken for one
        } catch (InterruptedException e) {
            // An interrupted sleep becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
        button.performClick();
        TestProcess.waitFor(() -> server.smsCodes.containsKey(phone));
        return server.smsCodes.get(phone);
    }

    @Test
    public void aNewPhoneGetsACodeAndLogsInWithIt() {
        LoginActivity login = loginScreen(1).get();
        // The agreement box is ticked first; unticked, the login button shows the agreement dialog
        // and sends nothing, as phoneCodeAndAgreementAreCheckedBeforeAnyRequest checks.
        login.binding.checkBox.setChecked(true);
        String phone = newPhone();
        String code = requestCode(login.binding.phoneNum, login.binding.button2, phone);
        type(login.binding.etCode, code);
        login.binding.button.performClick();
        // Success is observed as the screen finishing; only then are the login flag, user info and
        // cookie read.
        TestProcess.waitFor(login::isFinishing);

        assertEquals("true", App.isLogin);
        assertEquals(phone, App.userinfo.getPhone());
        // The stored cookie string must carry the server's session cookie; the whole cookie text
        // is the failure message.
        assertTrue(App.cookies, App.cookies.contains(".AspNetCore.Session="));
        // Passes when the first server session belongs to this phone or, failing that, when the
        // server's user record for the phone holds the same number.
        assertEquals(phone, server.sessions.values().iterator().next().phone.equals(phone) ? phone : server.usersByPhone.get(phone).phone);
        Intent home = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(420, home.getIntExtra("type", 0));

        // MainActivity is built from the very intent the login screen started, so the home checks
        // below see the same launch extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertTrue(TestProcess.zb(main.homeFragment.getView()).isLogin());
        assertTrue(TestProcess.zb(main.homeFragment.getView()).getUserInfo().contains(phone));
    }

    @Test
    public void aWrongCodeIsRefusedAndLeavesNoSession() {
        LoginActivity login = loginScreen(0).get();
        login.binding.checkBox.setChecked(true);
        String phone = newPhone();
        String code = requestCode(login.binding.phoneNum, login.binding.button2, phone);
        // Picks a code sure to differ from the real one: "000000" normally, or "111111" when the
        // server happened to send "000000".
        type(login.binding.etCode, code.equals("000000") ? "111111" : "000000");
        login.binding.button.performClick();
        // After the refusal toast, App must stay logged out with no user info and the screen must
        // still be open.
        TestProcess.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertEquals("false", App.isLogin);
        assertNull(App.userinfo);
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneCodeAndAgreementAreCheckedBeforeAnyRequest() {
        LoginActivity login = loginScreen(0).get();
        // The request count is taken first; an equal count at the end proves none of the three
        // refusals below reached the server.
        int before = server.requests.size();
        // This number fails the phone check at the get-code button, so no code is requested.
        type(login.binding.phoneNum, "2381234567");
        login.binding.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您的手机号有误，请检查后重新输入", ShadowToast.getTextOfLatestToast());

        type(login.binding.phoneNum, "13812345678");
        // With a valid phone, a five-digit code is refused by the login button itself.
        type(login.binding.etCode, "12345");
        login.binding.button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());

        // Six digits pass the code check, so the unticked agreement is what stops this login: the
        // agreement dialog with its submit button must be showing.
        type(login.binding.etCode, "123456");
        login.binding.button.performClick();
        ShadowLooper.idleMainLooper();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNotNull(agreement.findViewById(R.id.tv_submit));
        assertEquals(before, server.requests.size());
    }

    @Test
    public void deregisteredAndBannedNumbersAreToldSo() {
        LoginActivity login = loginScreen(0).get();
        login.binding.checkBox.setChecked(true);
        String gone = newPhone();
        String code = requestCode(login.binding.phoneNum, login.binding.button2, gone);
        // The number is marked deregistered only after its code was issued, so the mark can only
        // affect the login call, not the code request.
        server.deregisteredPhones.add(gone);
        type(login.binding.etCode, code);
        login.binding.button.performClick();
        TestProcess.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("注销"));

        // A second screen repeats this with a banned number; its dialog is recognised by the
        // iv_kefu view, and its title1 text must be visible and carry the ban wording.
        LoginActivity again = loginScreen(0).get();
        again.binding.checkBox.setChecked(true);
        String banned = newPhone();
        code = requestCode(again.binding.phoneNum, again.binding.button2, banned);
        server.bannedPhones.add(banned);
        type(again.binding.etCode, code);
        again.binding.button.performClick();
        TestProcess.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_kefu) != null);
        TextView why = ShadowDialog.getLatestDialog().findViewById(R.id.title1);
        assertTrue(why.isShown());
        assertTrue(why.getText().toString().contains("封禁"));
        assertEquals("false", App.isLogin);
    }

    @Test
    public void theStoredSessionIsSentAgainAfterARestart() {
        LoginActivity login = loginScreen(0).get();
        login.binding.checkBox.setChecked(true);
        String phone = newPhone();
        type(login.binding.etCode, "");
        String code = requestCode(login.binding.phoneNum, login.binding.button2, phone);
        type(login.binding.etCode, code);
        login.binding.button.performClick();
        TestProcess.waitFor(login::isFinishing);
        // Kept so the value restored below can be compared with the one the login produced.
        String cookie = App.cookies;

        // Clearing the in-memory cookie and user and then calling intUser must bring both back, as
        // a restarted process would see them.
        App.cookies = null;
        App.userinfo = null;
        ((App) RuntimeEnvironment.getApplication()).intUser();
        assertEquals(cookie, App.cookies);
        assertEquals(phone, App.userinfo.getPhone());
    }

    @Test
    public void anUnboundWechatAccountBindsAPhoneAndLogsIn() {
        WebBridgeTest.installWechat();
        ActivityController<LoginActivity> loginController = loginScreen(1);
        LoginActivity login = loginController.get();
        login.binding.checkBox.setChecked(true);
        // Tapping the WeChat button must launch an activity in the WeChat package.
        login.binding.vxLogin.performClick();
        Intent toWechat = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());

        // Unique per run; issueWechatCode ties the code it returns to this id.
        String unid = "wx-" + System.nanoTime();
        deliverWechatCode(server.issueWechatCode(unid));
        // Peeks at the application's record of started activities without consuming it, and only
        // takes the intent once the next one is the bind screen.
        TestProcess.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && LoginCompleteActivity.class.getName().equals(
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
        Intent complete = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The bind screen receives the WeChat id under the "uuid" extra.
        assertEquals(unid, complete.getStringExtra("uuid"));

        LoginCompleteActivity bind = Robolectric.buildActivity(LoginCompleteActivity.class, complete).setup().get();
        String registered = newPhone();
        // A number the server already knows must be refused with a dialog, and the bind screen
        // must stay open for another try.
        server.usersByPhone.put(registered, new BackendServer.User());
        type(bind.binding.etCode, requestCode(bind.binding.phoneNum, bind.binding.button2, registered));
        bind.binding.button.performClick();
        TestProcess.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("手机号已注册", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(bind.isFinishing());
        // A fresh number then binds: the screen finishes, App is logged in, and the server's user
        // for that phone carries the WeChat id.
        String phone = newPhone();
        String code = requestCode(bind.binding.phoneNum, bind.binding.button2, phone);
        type(bind.binding.etCode, code);
        bind.binding.button.performClick();
        TestProcess.waitFor(bind::isFinishing);
        assertEquals("true", App.isLogin);
        assertEquals(unid, server.usersByPhone.get(phone).unid);

        // The first login screen is taken through pause, stop and destroy before a second WeChat
        // login starts on a new screen.
        loginController.pause().stop().destroy();

        // After signing out, the same WeChat id needs no binding and logs straight in.
        App.signOut();
        LoginActivity again = loginScreen(0).get();
        again.binding.checkBox.setChecked(true);
        again.binding.vxLogin.performClick();
        deliverWechatCode(server.issueWechatCode(unid));
        TestProcess.waitFor(() -> "true".equals(App.isLogin));
    }

    @Test
    public void aWechatLoginTheServerFailsIsSentOnceAndLetsGoOfTheScreen() {
        WebBridgeTest.installWechat();
        LoginActivity login = loginScreen(1).get();
        login.binding.checkBox.setChecked(true);
        login.binding.vxLogin.performClick();
        // Earlier wechatlogin requests are counted so the check below looks only for the one this
        // answer causes.
        long sent = server.requests.stream().filter(r -> r.startsWith("GET /login/wechatlogin")).count();
        // Makes the server answer that path with HTTP 500; the finally block removes the switch
        // even when the wait fails, so later requests are not failed.
        server.httpErrors.put("/login/wechatlogin", 500);
        try {
            deliverWechatCode(server.issueWechatCode("wx-" + System.nanoTime()));
            TestProcess.waitFor(() -> ShadowToast.showedToast("网络不给力，请稍后重试"));
        } finally {
            server.httpErrors.clear();
        }
        ShadowLooper.idleMainLooper();
        // Exactly one new request means the failed call was not repeated, and the latest dialog
        // must no longer be showing.
        assertEquals(sent + 1, server.requests.stream().filter(r -> r.startsWith("GET /login/wechatlogin")).count());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The auth answer as the WeChat app sends it: an intent for this app's WXEntryActivity. */
    private static void deliverWechatCode(String code) {
        // A successful response (errCode 0) carries the server-issued code and the state
        // "wechat_login".
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.privebex.zhibao";
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // A context reporting the WeChat package name as its own makes the message look sent by
        // WeChat.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(wechat, args);
        // The intent the SDK started is taken from the application's started activities and used
        // to run WXEntryActivity, then the looper is idled so the activity's posted work
        // completes.
        Intent delivered = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, delivered).setup();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bothAgreementDocumentsOpen() {
        LoginActivity login = loginScreen(0).get();
        login.binding.yhxy.performClick();
        TestProcess.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent userAgreement = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), userAgreement.getComponent().getClassName());
        assertEquals("用户协议", userAgreement.getStringExtra("title"));
        // The url extra holds page markup, not an address.
        assertTrue(userAgreement.getStringExtra("url").contains("<html>"));

        login.binding.yszc.performClick();
        TestProcess.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("隐私政策", Shadows.shadowOf(login).getNextStartedActivity().getStringExtra("title"));
        // Nothing further was started, so each tap opened exactly one screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
