/*
 * Opens the login screen, finds the clickable spans in its agreement text and checks that each one
 * opens a WebViewActivity under that agreement's title and loading its page. Each row of the pages
 * table holds, for one link, the linked text, the expected title and the expected URL, in the
 * order getSpans returns the spans.
 */
package com.solterix.pxt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The agreement pages, reached through the two links of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void agreementLinksOpenTheirPagesUnderTheirTitles() {
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            TextView agreement = login.get().findViewById(R.id.tv_agreemt);
            Spanned text = (Spanned) agreement.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            // Exactly two links; the loop below matches the table to the spans by this order.
            assertEquals(2, links.length);
            String[][] pages = {
                {"《用户软件许可服务协议》", "服务协议", "https://docs.example/xieyi/login_pro.html"},
                {"《隐私政策》", "隐私政策", "https://docs.example/xieyi/yinsi.html"}};
            for (int i = 0; i < 2; i++) {
                assertEquals(pages[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
                // The span is clicked directly rather than by touch, and launchNext then opens the
                // activity the click started.
                links[i].onClick(agreement);
                try (ActivityController<? extends Activity> page = Host.launchNext()) {
                    Activity web = page.get();
                    assertEquals(WebViewActivity.class, web.getClass());
                    assertEquals(pages[i][1], ((TextView) web.findViewById(R.id.base_title)).getText().toString());
                    WebView view = web.findViewById(R.id.wv_content);
                    // The shadow WebView keeps the last URL passed to it, which is the page the
                    // screen loaded.
                    assertEquals(pages[i][2], shadowOf(view).getLastLoadedUrl());
                }
            }
        }
    }
}
