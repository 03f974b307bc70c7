/*
 * Covers the settings screen and feedback. The two switches start from SwitchBtnValue, drive the
 * push service on every toggle and keep their state across screens. Feedback is sent and cleared,
 * refused when empty and kept when offline.
 */
package com.talvivia.sharec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Switch;

import com.talvivia.sharec.util.SwitchBtnValue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTest {

    @Before
    public void defaults() {
        // Static values would otherwise carry over from earlier tests; these set push on and the
        // trading-hours limit off.
        SwitchBtnValue.noticBtn = true;
        SwitchBtnValue.timeNoticBtn = false;
    }

    static FeedBackActivity feedback(String text) {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedBack)).setText(text);
        feedback.findViewById(R.id.f_sendBtn).performClick();
        return feedback;
    }

    @Test
    public void switchesDriveThePushService() {
        MainActivity main = launch();
        main.findViewById(R.id.settingBtn).performClick();
        // Opened from the main screen's settings button, so the way to this screen is checked too.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Switch notice = setting.findViewById(R.id.noticBtn);
        Switch time = setting.findViewById(R.id.timeNoticBtn);
        assertTrue(notice.isChecked());
        assertFalse(time.isChecked());

        // performClick toggles the switch and so fires its listener.
        notice.performClick();
        assertEquals("stopPush", lastPushCall());
        assertFalse(SwitchBtnValue.noticBtn);
        time.performClick();
        assertEquals("setPushTime [1, 2, 3, 4, 5] 9 15", lastPushCall());
        assertTrue(SwitchBtnValue.timeNoticBtn);

        // A second screen built without an intent reads the switches back from the static values
        // left by the toggles above.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((Switch) reopened.findViewById(R.id.noticBtn)).isChecked());
        assertTrue(((Switch) reopened.findViewById(R.id.timeNoticBtn)).isChecked());
        reopened.findViewById(R.id.noticBtn).performClick();
        // Toggling the reopened screen reverses both earlier calls.
        assertEquals("resumePush", lastPushCall());
        reopened.findViewById(R.id.timeNoticBtn).performClick();
        assertEquals("setPushTime [0, 1, 2, 3, 4, 5, 6] 0 23", lastPushCall());

        // The first screen is still alive, so its feedback button is used here after the reopened
        // one changed the switches.
        setting.findViewById(R.id.feedBackBtn).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(setting));
        reopened.findViewById(R.id.s_returenBtn).performClick();
        assertEquals(MainActivity.class.getName(), next(reopened));
    }

    @Test
    public void feedbackIsSentAndTheBoxCleared() {
        FeedBackActivity sent = feedback("行情刷新慢");
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        // A successful send empties the box.
        assertEquals("", ((EditText) sent.findViewById(R.id.feedBack)).getText().toString());
        sent.findViewById(R.id.fe_returenBtn).performClick();
        assertEquals(SettingActivity.class.getName(), next(sent));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        feedback("");
        assertEquals("请输入反馈内容!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineFeedbackIsKept() {
        goOffline();
        FeedBackActivity kept = feedback("行情刷新慢");
        assertEquals("当前网络不可用，请检查网络连接！", ShadowToast.getTextOfLatestToast());
        // The offline branch leaves the typed text in place so it can be sent again.
        assertEquals("行情刷新慢", ((EditText) kept.findViewById(R.id.feedBack)).getText().toString());
    }
}
