/*
 * Drives the phone-binding screen through one scenario: an empty number and three malformed ones
 * are refused by toast, a valid number starts the code countdown, and the confirm button opens the
 * main screen. The countdown is read by moving the paused main looper's clock forward, so the
 * label is checked at fixed virtual times rather than in real time.
 */
package com.solterix.pxt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void badNumbersAreRefusedAndAGoodOneStartsTheCountdown() {
        try (ActivityController<BindPhoneActivity> controller = Robolectric.buildActivity(BindPhoneActivity.class).setup()) {
            BindPhoneActivity activity = controller.get();
            EditText phone = activity.findViewById(R.id.et_phone);
            TextView getCode = activity.findViewById(R.id.tv_get_code);

            Host.click(getCode);
            assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
            // Each bad number breaks one rule: ten digits, a second digit of 2, or a first digit
            // of 2. After each refusal the field is cleared and the button keeps its idle label,
            // showing no countdown began.
            for (String bad : new String[] {"1380013800", "12800138000", "23800138000"}) {
                phone.setText(bad);
                Host.click(getCode);
                assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());
                assertEquals("", phone.getText().toString());
                assertEquals("获取验证码", getCode.getText().toString());
            }

            phone.setText("13800138000");
            Host.click(getCode);
            assertEquals("30s后重新获取", getCode.getText().toString());
            // The countdown starts at 30: ten virtual seconds later the label reads 20, and a
            // further 21 seconds (31 in all) ends one second past the limit, so the label is back
            // to its idle text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals("20s后重新获取", getCode.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
            assertEquals("获取验证码", getCode.getText().toString());

            // The confirm tap is judged only by the next activity the application started, which
            // must be MainActivity.
            Host.click(activity.findViewById(R.id.iv_true));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
