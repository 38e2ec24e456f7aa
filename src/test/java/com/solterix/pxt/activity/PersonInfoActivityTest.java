/*
 * Tests nickname editing: from the mine tab to PersonInfoActivity, then to ModityNickNameActivity.
 * The edit screen's result is passed back by hand, so both the info screen and the mine tab show
 * the new name. A second test makes the profile request fail and checks that the nickname row then
 * opens nothing.
 */
package com.solterix.pxt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    @Test
    public void editTheNicknameFromTheMinePage() {
        Host.signIn("nickname");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View mine = Host.openMineTab(main.get());
            TextView nickname = mine.findViewById(R.id.tv_nickname);
            // For this sign-in the nickname starts with 微信用户. It is captured to check that it
            // carries into the info and edit screens.
            Host.waitUntil(() -> nickname.getText().toString().startsWith("微信用户"));
            String old = nickname.getText().toString();
            Host.click(mine.findViewById(R.id.rl_info));
            try (ActivityController<? extends Activity> person = Host.launchNext()) {
                TextView name = person.get().findViewById(R.id.tv_name_to);
                Host.waitUntil(() -> name.getText().toString().equals(old));
                Host.click(person.get().findViewById(R.id.rl_nick_name));
                // The edit screen is started for a result, and its intent carries the current
                // nickname into the edit field.
                ShadowActivity.IntentForResult request = shadowOf(person.get()).getNextStartedActivityForResult();
                try (ActivityController<ModityNickNameActivity> edit =
                             Robolectric.buildActivity(ModityNickNameActivity.class, request.intent).setup()) {
                    TextView field = edit.get().findViewById(R.id.et_nick_name);
                    assertEquals(old, field.getText().toString());
                    field.setText("小明");
                    Host.click(edit.get().findViewById(R.id.tv_submit));
                    // Submitting finishes the edit screen. Its result code and intent are then
                    // handed to the info screen, which shows the new name.
                    Host.waitUntil(() -> edit.get().isFinishing());
                    shadowOf(person.get()).receiveResult(request.intent, shadowOf(edit.get()).getResultCode(),
                            shadowOf(edit.get()).getResultIntent());
                }
                Host.waitUntil(() -> name.getText().toString().equals("小明"));
            }
            // the mine page follows
            Host.waitUntil(() -> nickname.getText().toString().equals("小明"));
        }
    }

    @Test
    public void theNicknameRowWaitsForTheProfile() {
        Host.signIn("nickname-unloaded");
        Host.user().incomes.add(null); // the stand-in fails on it: the profile request gets a server error
        try (ActivityController<PersonInfoActivity> person = Robolectric.buildActivity(PersonInfoActivity.class).setup()) {
            // The failure shows as a toast, so the profile never loaded.
            Host.waitUntil(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            Host.click(person.get().findViewById(R.id.rl_nick_name));
            // Without a loaded profile, the tap on the row starts no activity.
            assertNull(Host.next());
        }
    }
}
