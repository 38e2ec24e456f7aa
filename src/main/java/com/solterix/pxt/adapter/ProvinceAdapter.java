/*
 * Backs a list or grid of daily sign-in rewards with a plain BaseAdapter. getView reuses row views
 * through a tag-stored ViewHolder, formats each reward from cents, and picks the background,
 * colours and label from two flags. signInStatus 1 means signed in. Otherwise status 1 gives a
 * white-text style and any other value an orange-text style labelled with the day count.
 */
package com.solterix.pxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solterix.pxt.R;
import com.solterix.pxt.bean.TaskInfoBean;
import com.solterix.pxt.utils.PriceUtils;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

    /**
     * Supplied by the caller and read on every call without copying, so it must be non-null.
     * Changes to it show only after the caller notifies the adapter.
     */
    private List<TaskInfoBean.SignInListBean.SignInRewardListBean> signInRewardList;
    private LayoutInflater layoutInflater;
    private Context mContext;

    /**
     * The inflater comes from the same context that later resolves drawables and colours.
     */
    public ProvinceAdapter(android.content.Context context, List<TaskInfoBean.SignInListBean.SignInRewardListBean> signInRewardList) {
        this.mContext = context;
        this.signInRewardList = signInRewardList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return signInRewardList.size();
    }

    @Override
    public Object getItem(int position) {
        return signInRewardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its child views looked up once, then kept in the tag so
        // reused rows skip the lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_task_area_sign_layout, null);
            holder = new ViewHolder();
            holder.ll = convertView.findViewById(R.id.ll);
            holder.tv_1 = convertView.findViewById(R.id.tv_1);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_sign = convertView.findViewById(R.id.tv_sign);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Looks up the reward by position, which stays within getCount for the list as it is now.
        TaskInfoBean.SignInListBean.SignInRewardListBean signInRewardListBean = signInRewardList.get(position);

        // Dividing by 100.0 keeps the fraction, so 50 cents becomes 0.5, not 0.
        double money = signInRewardListBean.getRewardPrice() / 100.0;
        holder.tv_money.setText(PriceUtils.format_price1(money));

        // A signed-in day shows the signed label and its own background, and this branch leaves
        // the text colours untouched.
        if (signInRewardListBean.getSignInStatus() == 1) {
            //已签到
            holder.tv_sign.setText("已签到");
            holder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.ic_task_area_yqd));
        } else {
            //未签到
            if (signInRewardListBean.getStatus() == 1) {
                // Status 1 selects the highlighted background with white text; all three text
                // views are recoloured so a reused row matches.
                holder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.ic_task_area_qdjd));
                holder.tv_1.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tv_sign.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                // Any other status uses the unsigned background with the orange text colour on all
                // three views.
                holder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.ic_task_area_wqd));
                holder.tv_1.setTextColor(mContext.getResources().getColor(R.color.fe6204));
                holder.tv_sign.setTextColor(mContext.getResources().getColor(R.color.fe6204));
                holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.fe6204));
            }
            // Unsigned days show the day number with the day suffix, for example 3 becomes 3天.
            holder.tv_sign.setText(signInRewardListBean.getDay() + "天");
        }

        return convertView;
    }

    /**
     * Caches the row's child views so getView finds them through the tag instead of searching the
     * layout again.
     */
    class ViewHolder {
        private TextView tv_1, tv_sign, tv_money;
        private LinearLayout ll;
    }
}
