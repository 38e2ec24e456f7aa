/*
 * Tests the revenue record list. It checks the header built from the money extra, newest records
 * first, and the explanation dialog a record's title opens. It also covers a load-more page the
 * app cannot read. Records come from the signed-in user's incomes held by Host.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RevenueRecordActivityTest {

    @Test
    public void revenueRecordsWithTheirExplanation() {
        Host.signIn("revenue");
        // as the mine page opens it, with the total income in cents
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevenueRecordActivity.class).putExtra("money", 12400.0);
        try (ActivityController<RevenueRecordActivity> records = Robolectric.buildActivity(RevenueRecordActivity.class, intent).setup()) {
            RecyclerView rv = records.get().findViewById(R.id.rlv);
            // the header, then the newest record first
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 5 && row(rv, 4) != null);
            assertEquals("124.00", text(row(rv, 0), R.id.tv_money));
            View task = row(rv, 1);
            assertEquals("任务收益", text(task, R.id.tv_title));
            // Record amounts carry a sign and two decimals, for example +3.00.
            assertEquals("+3.00", text(task, R.id.tv_money));
            assertEquals("团长收益", text(row(rv, 2), R.id.tv_title));

            // Tapping a record's title opens a dialog explaining that kind of income.
            Host.click(task.findViewById(R.id.tv_title));
            Dialog explanation = ShadowDialog.getLatestDialog();
            assertEquals("任务收益", text(explanation.getWindow().getDecorView(), R.id.tv_wh_title));
            assertEquals("领取任务专区的赚钱任务，审核通过后获得的任务收益。",
                    text(explanation.getWindow().getDecorView(), R.id.tv_wh_content));
        }
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        Host.signIn("revenue-more");
        // The raw cast lets a String sit among the income records, which the typed list would not
        // allow.
        @SuppressWarnings({"rawtypes", "unchecked"})
        List<Object> incomes = (List) Host.user().incomes;
        // Pads page 1 to ten records by repeating the first one.
        while (incomes.size() < 10) {
            incomes.add(incomes.get(0));
        }
        incomes.add("unreadable"); // page 2: an answer the app can't read
        try (ActivityController<RevenueRecordActivity> records = Robolectric.buildActivity(RevenueRecordActivity.class).setup()) {
            // 11 rows are the header plus page 1's ten records, and the unreadable entry makes up
            // page 2.
            Host.loadMoreAgainAfterAFailure(records.get(), incomes, 11); // the header and page 1
        }
    }
}
