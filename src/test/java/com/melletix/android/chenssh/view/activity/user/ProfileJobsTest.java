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
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.user.set.SetActivity;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
