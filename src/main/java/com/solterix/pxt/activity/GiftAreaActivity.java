/*
 * Shows a gift area with a horizontal strip of gift categories above a two-column grid of gifts.
 * initData loads the categories; the first category is marked chosen and its gifts are requested.
 * The team price is shown from the same response. Tapping a category moves the chosen mark to it
 * and reloads the grid. Tapping a gift opens GiftDetailsActivity with that gift's giftId.
 */
package com.solterix.pxt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.pxt.R;
import com.solterix.pxt.adapter.GiftAreaAdapter;
import com.solterix.pxt.adapter.GiftAreaDAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.GiftCategoryBean;
import com.solterix.pxt.bean.GiftListBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftAreaActivity extends BaseActivity {


    @BindView(R.id.rlv_g)
    RecyclerView rlvG;
    /**
     * Looked up with findViewById in initView rather than bound by annotation, as is tv_money.
     */
    private RecyclerView rlv_d;

    @Override
    public int setLayout() {
        return R.layout.activity_gift_area_layout;
    }

    private GiftAreaDAdapter giftAreaDAdapter;

    private GiftAreaAdapter giftAreaAdapter;

    private TextView tv_money;

    @Override
    public void initView() {
        setTitle_back("礼品专区");

        tv_money = findViewById(R.id.tv_money);
        rlv_d = findViewById(R.id.rlv_d);

        // Horizontal category strip; its adapter reads each category's isChoose flag.
        rlv_d.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        giftAreaDAdapter = new GiftAreaDAdapter();
        rlv_d.setAdapter(giftAreaDAdapter);


        // Gift grid with two columns, scrolling vertically.
        rlvG.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        giftAreaAdapter = new GiftAreaAdapter();
        rlvG.setAdapter(giftAreaAdapter);

        giftAreaDAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears isChoose on every category, then sets it to 1 on the tapped one, so
                // exactly one stays chosen; notifyDataSetChanged redraws the whole strip.
                List<GiftCategoryBean.DataBean> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isChoose = 0;
                }

                list.get(position).isChoose = 1;
                adapter.notifyDataSetChanged();

                goods_list(list.get(position).getGiftCategoryId());
            }
        });

        giftAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GiftListBean.RowsBean rowsBean = (GiftListBean.RowsBean) adapter.getData().get(position);

                Bundle b = new Bundle();
                // The gift's id is the only data handed to the details screen.
                b.putInt("giftId", rowsBean.getGiftId());

                IntentUtils.toClass(mContext, GiftDetailsActivity.class, b);

            }
        });
    }

    @Override
    public void initData() {
        giftCategory();
    }

    public void giftCategory() {
        HttpAction.getInstance().giftCategory().subscribe(new BaseObserver<GiftCategoryBean>() {
            @Override
            public void onSuccess(GiftCategoryBean bean) {
                // With an empty list, nothing is marked and no gift request is made, so the grid
                // stays empty.
                if (bean.getData().size() > 0) {
                    // The flag is set before replaceData so the first category already shows as
                    // chosen when the strip binds.
                    bean.getData().get(0).isChoose = 1;

                    goods_list(bean.getData().get(0).getGiftCategoryId());
                }
                giftAreaDAdapter.replaceData(bean.getData());
                // The price is divided by 100 before formatting, so a team price of 12345 is
                // formatted as 123.45.
                tv_money.setText(PriceUtils.format_price(bean.getTeamPrice() / 100.0));

            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }


    public void goods_list(int giftCategory) {

        Map<String, String> map = new HashMap<>();
        // Requests one page of up to 1000 gifts, so the grid has no paging.
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        map.put("giftCategory", "" + giftCategory);
        HttpAction.getInstance().gift_list(map).subscribe(new BaseObserver<GiftListBean>() {
            @Override
            public void onSuccess(GiftListBean bean) {
                // Each response replaces the whole grid.
                giftAreaAdapter.replaceData(bean.getRows());

            }

            @Override
            public void onError(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }
}
