package com.melletix.android.chenssh.view.activity.user;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.user.information.UserInformationActivity;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The profile and social jobs: profile, signature, interests, personal home, photos, connections, nearby, QR card, feedback, cooperation. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private ApiServer server;
    private MainActivity main;

    @Before
    public void startLoggedIn() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen that the tap on the view opens. */
    private static Activity tapOpen(Activity screen, int id) throws InterruptedException {
        tap(screen, id);
        return follow(screen);
    }

    private static User storedUser() {
        return DbService.getInstance(RuntimeEnvironment.getApplication()).setUserDao().loadUser(1L);
    }

    /** The drawer's user row opens the profile, once it shows the interests the server keeps. */
    private UserInformationActivity openProfile() throws InterruptedException {
        UserInformationActivity profile = (UserInformationActivity) tapOpen(main, R.id.ll_user);
        idleUntil(() -> !text(profile, R.id.text_user_information_interest).isEmpty(), 20);
        return profile;
    }

    @Test
    public void newAvatarIsKeptAndShownInTheDrawer() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(new File("stubs/server/placeholder.png").toPath(), new File(pictures, "me.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        UserInformationActivity profile = openProfile();
        assertEquals("江边人", text(profile, R.id.text_user_information_nickname));
        assertEquals("万州的清晨", text(profile, R.id.text_user_information_signature));
        assertEquals("138****0001", text(profile, R.id.text_user_information_mobile));

        tap(profile, R.id.rl_user_information_icon);
        idleUntil(() -> "头像修改成功".equals(toast()), 20);
        assertEquals("头像修改成功", toast());
        tap(profile, R.id.top_title_return);
        Steps.returnResult(profile, main);
        assertEquals(ApiServer.HOST + "/pic/upload1.png", storedUser().getTx_pic());
        assertEquals("江边人", text(main, R.id.text_user_nickname));
    }

    @Test
    public void signatureIsChangedAndShownInItsRow() throws Exception {
        UserInformationActivity profile = openProfile();
        Activity change = tapOpen(profile, R.id.rl_user_information_signature);
        assertEquals("万州的清晨", text(change, R.id.edit_change_signature));
        type(change, R.id.edit_change_signature, "一二三四五六七八九十一二三四五六七八九十一");
        tap(change, R.id.text_top_title_right);
        assertEquals("长度为20个字以内", toast());
        assertFalse(change.isFinishing());

        type(change, R.id.edit_change_signature, "江风很大");
        tap(change, R.id.text_top_title_right);
        idleUntil(change::isFinishing, 20);
        Steps.returnResult(change, profile);
        assertEquals("江风很大", text(profile, R.id.text_user_information_signature));
        assertEquals("江风很大", storedUser().getSignature());
    }

    @Test
    public void interestsAreChosenAndKept() throws Exception {
        UserInformationActivity profile = openProfile();
        assertEquals("读书", text(profile, R.id.text_user_information_interest).trim());
        Activity choose = tapOpen(profile, R.id.rl_user_information_interest);
        ListView interests = choose.findViewById(R.id.lv_choose_interest);
        assertEquals(5, interests.getAdapter().getCount());
        interests.performItemClick(null, 2, 2);
        tap(choose, R.id.text_top_title_right);
        assertEquals("请至少选择一项", toast());

        interests.performItemClick(null, 3, 3);
        interests.performItemClick(null, 0, 0);
        tap(choose, R.id.text_top_title_right);
        idleUntil(choose::isFinishing, 20);
        Steps.returnResult(choose, profile);
        assertEquals("跑步 摄影", text(profile, R.id.text_user_information_interest).trim());
        tap(profile, R.id.top_title_return);
        Steps.returnResult(profile, main);
        assertEquals("跑步 摄影", text(openProfile(), R.id.text_user_information_interest).trim());
    }

    @Test
    public void qrCardShowsTheNameAndTheCode() throws Exception {
        Activity card = tapOpen(main, R.id.ll_navigation_qr_code);
        idleUntil(() -> "江边人".equals(text(card, R.id.text_qr_code_name)), 20);
        assertEquals("江边人", text(card, R.id.text_qr_code_name));
        idleUntil(() -> ((ImageView) card.findViewById(R.id.image_qr_code)).getDrawable() != null, 20);
        assertNotNull(((ImageView) card.findViewById(R.id.image_qr_code)).getDrawable());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        Activity settings = tapOpen(main, R.id.ll_navigation_setting);
        assertTrue(tapOpen(settings, R.id.ll_setting_feedback) instanceof FeedbackActivity);
        Activity feedback = tapOpen(main, R.id.ll_setting_feedback);
        tap(feedback, R.id.btn_feedback_sure);
        assertEquals("请输入反馈意见", toast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.edit_feedback_input, "夜里消息推送太多");
        tap(feedback, R.id.btn_feedback_sure);
        idleUntil(feedback::isFinishing, 20);
        assertEquals("反馈成功", toast());
    }

    @Test
    public void businessCooperationIsSent() throws Exception {
        Activity cooperate = tapOpen(main, R.id.ll_navigation_business);
        type(cooperate, R.id.edit_business_mobile, "13900000002");
        type(cooperate, R.id.edit_business_content, "江边早市摊位合作");
        tap(cooperate, R.id.btn_business_sure);
        assertEquals("请输入您的姓名", toast());
        assertFalse(cooperate.isFinishing());

        type(cooperate, R.id.edit_business_name, "王老板");
        tap(cooperate, R.id.btn_business_sure);
        idleUntil(cooperate::isFinishing, 20);
        assertEquals("提交成功", toast());
    }
}
