/*
 * Drives the app's account screens under Robolectric: login, registration with SMS codes and a
 * clipboard invite, third-party login, mobile binding, password reset and change, phone check and
 * logout. A fresh process and a new ApiServer are set up before each test, and the server is
 * stopped after it. Most tests start from MainActivity, follow each started intent to the next
 * screen, and read SMS codes from the server to fill forms. Success is judged by the screen
 * finishing, by a toast, or by user row 1 that the app stores in its database, which storedUser
 * reads.
 */
package com.melletix.android.chenssh.view.activity.user.login;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.open;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.user.information.BindMobileActivity;
import com.melletix.android.chenssh.view.activity.user.information.ChangePasswordActivity;
import com.melletix.android.chenssh.view.activity.user.information.FindPasswordActivity;
import com.melletix.android.chenssh.view.activity.user.information.PhoneAuthActivity;
import com.melletix.android.chenssh.view.activity.user.information.ResetPasswordActivity;
import com.melletix.android.chenssh.view.activity.user.information.UserInformationActivity;
import com.melletix.android.chenssh.view.activity.user.set.SetActivity;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs: log in, register, third-party login, bind a mobile, reset and change the password, check the phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The seeded account, whose stored user id is "101" and whose nickname the drawer shows after
     * login.
     */
    private static final String MOBILE = "13800000001";
    private static final String PASSWORD = "river101";

    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static User storedUser() {
        // Reads user row 1, where the logged-in account is kept; null means no one is logged in.
        return DbService.getInstance(RuntimeEnvironment.getApplication()).setUserDao().loadUser(1L);
    }

    @Test
    public void logInFromTheDrawerShowsTheNickname() throws Exception {
        MainActivity main = Steps.launch();
        // When no one is logged in, this drawer entry opens the login screen.
        tap(main, R.id.ll_navigation_message);
        LoginActivity login = (LoginActivity) follow(main);

        tap(login, R.id.btn_login);
        // An empty mobile is refused locally with a toast, before any request.
        assertEquals("手机号码不能为空", toast());

        type(login, R.id.text_login_mobile, MOBILE);
        type(login, R.id.text_password, "wrong-password");
        tap(login, R.id.btn_login);
        idleUntil(() -> "账号或密码错误".equals(toast()), 20);
        assertEquals("账号或密码错误", toast());
        // A failed login stores no user row.
        assertNull(storedUser());

        type(login, R.id.text_password, PASSWORD);
        tap(login, R.id.btn_login);
        idleUntil(login::isFinishing, 20);
        // Delivers the login result, so MainActivity refreshes its drawer with the nickname.
        Steps.returnResult(login, main);
        assertEquals("江边人", ((TextView) main.findViewById(R.id.text_user_nickname)).getText().toString());
        assertEquals("101", storedUser().getUser_id());
        assertTrue(MyApplication.isLogin);
    }

    @Test
    public void registerWithTheCodeAndTheClipboardInviteLogsIn() throws Exception {
        Steps.launch();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before the register screen opens, because that screen reads the
        // invite code from it on start.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "#YQM#A101"));
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("show", 2));
        assertEquals("A101", ((TextView) login.findViewById(R.id.text_register_invitation_code)).getText().toString());

        type(login, R.id.text_register_mobile, MOBILE);
        tap(login, R.id.text_register_send);
        // The seeded mobile is refused at the send step, so no code is issued for it.
        idleUntil(() -> "该手机号已注册".equals(toast()), 20);
        assertEquals("该手机号已注册", toast());

        String mobile = "13800000009";
        type(login, R.id.text_register_mobile, mobile);
        tap(login, R.id.text_register_send);
        idleUntil(() -> server.lastCode(mobile) != null, 20);
        type(login, R.id.text_register_password, "harbour9");
        type(login, R.id.text_register_nickname, "新来的");
        // Chooses a code that surely differs from the one sent, so the register call is refused.
        type(login, R.id.text_register_auth_code, "000000".equals(server.lastCode(mobile)) ? "111111" : "000000");
        tap(login, R.id.btn_register);
        idleUntil(() -> "验证码错误".equals(toast()), 20);
        assertEquals("验证码错误", toast());

        type(login, R.id.text_register_auth_code, server.lastCode(mobile));
        tap(login, R.id.btn_register);
        idleUntil(login::isFinishing, 30);
        // Successful registration logs in at once and stores the new mobile in user row 1.
        assertEquals(mobile, storedUser().getMobile());
    }

    @Test
    public void qqLoginEndsInTheSignInServiceError() throws Exception {
        MainActivity main = Steps.launch();
        tap(main, R.id.ll_navigation_message);
        Activity login = follow(main);
        tap(login, R.id.image_login_qq);
        // Gives the QQ attempt time to fail; the login screen stays open and no user is stored.
        idle(3);
        assertFalse(login.isFinishing());
        assertNull(storedUser());
    }

    @Test
    public void bindingAMobileAfterAThirdPartyLoginLogsInToMain() throws Exception {
        Steps.launch();
        Activity bind = open(new Intent(RuntimeEnvironment.getApplication(), LoginBindMobileActivity.class)
                .putExtra("bind_id", "bind-102"));
        String mobile = "13800000002";
        type(bind, R.id.text_bind_mobile_mobile, mobile);
        tap(bind, R.id.text_bind_mobile_send);
        idleUntil(() -> server.lastCode(mobile) != null, 20);
        type(bind, R.id.text_bind_mobile_auth_code, server.lastCode(mobile));
        tap(bind, R.id.btn_bind_mobile);
        // After binding, the screen starts MainActivity, and user 102 is stored with the new
        // mobile.
        assertTrue(follow(bind) instanceof MainActivity);
        assertEquals("102", storedUser().getUser_id());
        assertEquals(mobile, storedUser().getMobile());
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        MainActivity main = Steps.launch();
        tap(main, R.id.ll_navigation_message);
        Activity login = follow(main);
        tap(login, R.id.text_login_forget_password);
        Activity find = follow(login);
        assertTrue(find instanceof FindPasswordActivity);
        type(find, R.id.text_find_password_mobile, MOBILE);
        tap(find, R.id.text_find_password_send);
        idleUntil(() -> server.lastCode(MOBILE) != null, 20);
        type(find, R.id.text_find_password_auth_code, server.lastCode(MOBILE));
        tap(find, R.id.btn_find_password);
        // A matching code leads on to the reset screen.
        Activity reset = follow(find);
        assertTrue(reset instanceof ResetPasswordActivity);
        type(reset, R.id.edit_reset_password_new, "newriver1");
        type(reset, R.id.edit_reset_password_again, "newriver1");
        tap(reset, R.id.btn_reset_password);
        idleUntil(reset::isFinishing, 20);
        assertEquals("密码重设成功，请重新登录", toast());

        // logIn returns the login screen: it stays open with the old password and finishes with
        // the new one.
        assertFalse(logIn(main, MOBILE, PASSWORD).isFinishing());
        assertTrue(logIn(main, MOBILE, "newriver1").isFinishing());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, MOBILE, PASSWORD);
        tap(main, R.id.ll_user);
        Activity information = follow(main);
        tap(information, R.id.rl_user_information_password);
        Activity change = follow(information);
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.edit_change_password_old, "not-mine");
        type(change, R.id.edit_change_password_new, "river202");
        type(change, R.id.edit_change_password_again, "river202");
        tap(change, R.id.btn_change_password);
        // A wrong old password is refused by the server, so the change is not made.
        idleUntil(() -> "旧密码错误".equals(toast()), 20);
        assertEquals("旧密码错误", toast());

        type(change, R.id.edit_change_password_old, PASSWORD);
        tap(change, R.id.btn_change_password);
        idleUntil(() -> "修改密码成功".equals(toast()), 20);
        // Logs in on a fresh login screen with the changed password, to show the change took
        // effect.
        LoginActivity again = open(LoginActivity.class);
        type(again, R.id.text_login_mobile, MOBILE);
        type(again, R.id.text_password, "river202");
        tap(again, R.id.btn_login);
        idleUntil(again::isFinishing, 30);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theVoiceCodeChecksThePhone() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, MOBILE, PASSWORD);
        tap(main, R.id.ll_user);
        Activity information = follow(main);
        tap(information, R.id.rl_user_information_phone_auth);
        Activity auth = follow(information);
        assertTrue(auth instanceof PhoneAuthActivity);
        tap(auth, R.id.ok_btn);
        // An empty code is refused locally, so no check request is sent.
        assertEquals("验证码不能空！", toast());
        tap(auth, R.id.get_auth_code_btn);
        idleUntil(() -> server.lastCode(MOBILE) != null, 20);
        type(auth, R.id.auth_code_input, server.lastCode(MOBILE));
        tap(auth, R.id.ok_btn);
        // Both the result dialog and the stored mobile_verify value of 2 come after the server
        // reply, so the wait covers both.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && storedUser().getMobile_verify() == 2, 20);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, storedUser().getMobile_verify());
        // The app starts again: what the old process had asked the system for goes with it.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        Steps.newProcess();
        // The nickname after a fresh launch comes from the stored user, which survived the process
        // reset.
        assertEquals("江边人", Steps.text(Steps.launch(), R.id.text_user_nickname));
    }

    @Test
    public void theBoundMobileShowsMasked() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, MOBILE, PASSWORD);
        tap(main, R.id.ll_user);
        Activity information = follow(main);
        tap(information, R.id.rl_user_information_mobile);
        Activity bound = follow(information);
        assertTrue(bound instanceof BindMobileActivity);
        // The screen shows the mobile with its middle four digits masked.
        assertEquals("138****0001", ((TextView) bound.findViewById(R.id.text_bind_mobile)).getText().toString());
    }

    @Test
    public void loggingOutClearsTheUserAndTheDrawer() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, MOBILE, PASSWORD);
        tap(main, R.id.ll_navigation_setting);
        Activity set = follow(main);
        assertTrue(set instanceof SetActivity);
        tap(set, R.id.btn_setting_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remind_dialog_sure).performClick();
        idleUntil(set::isFinishing, 5);
        Steps.returnResult(set, main);
        // Logout deletes user row 1 and resets the drawer's nickname to the login prompt.
        assertNull(storedUser());
        assertEquals(main.getString(R.string.login_right_now),
                ((TextView) main.findViewById(R.id.text_user_nickname)).getText().toString());
        tap(main, R.id.ll_navigation_message);
        // With no user stored, the drawer entry leads to LoginActivity again.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
