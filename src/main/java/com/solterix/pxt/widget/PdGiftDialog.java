/*
 * A bottom-sheet dialog for picking one spec of a goods item. onCreate shows the picture, the
 * price converted from cents (12990 shows as "¥129.90"), and a grid with one tag per spec string.
 * Tapping a tag records it in selected and shows it. Confirming requires a choice, closes the
 * dialog, then hands the spec to the OnItemClick set through setOnItemClick, which must be set
 * before the user confirms.
 */
package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solterix.pxt.R;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.ToastUtil;

/**
 * Spec picker of a group-buy goods: picture, price (goodsPrice in cents) and the specs; "确定"
 * with a spec chosen closes the dialog and hands the spec on.
 */
public class PdGiftDialog extends Dialog {
    private String[] categories;
    private String goodsPic;
    private double goodsPrice;
    private String selected;
    private OnItemClick onItemClick;

    public PdGiftDialog(Context context, String[] categories, String goodsPic, double goodsPrice) {
        super(context, R.style.CustomDialog);
        this.categories = categories;
        this.goodsPic = goodsPic;
        this.goodsPrice = goodsPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pd_gift);
        // Places the window at the bottom, full width, as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Glide.with(getContext()).load(goodsPic).into((ImageView) findViewById(R.id.iv_pd_gift_pic));
        ((TextView) findViewById(R.id.tv_pd_gift_price)).setText("¥" + PriceUtils.format_price(goodsPrice / 100));
        TextView tv_selected = findViewById(R.id.tv_pd_gift_selected);
        GridView gv = findViewById(R.id.gv_pd_gift);
        // Single choice: the picked tag is drawn "activated" (selector_pd_gift_tag).
        gv.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_pd_gift_tag, categories));
        gv.setOnItemClickListener((parent, view, position, id) -> {
            // A later tap replaces the earlier choice; only the last tag tapped is handed on.
            selected = categories[position];
            tv_selected.setText("已选：" + selected);
        });
        findViewById(R.id.tv_pd_gift_true).setOnClickListener(v -> {
            // selected stays null until a tag is tapped, so confirming with no spec only shows a
            // toast and leaves the dialog open.
            if (selected == null) {
                ToastUtil.showShort(getContext(), "请选择规格");
                return;
            }
            dismiss();
            // onItemClick is read only at this point, so setOnItemClick may come after show as
            // long as it comes before confirm.
            onItemClick.OnItem(selected);
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void OnItem(String bm);
    }
}
