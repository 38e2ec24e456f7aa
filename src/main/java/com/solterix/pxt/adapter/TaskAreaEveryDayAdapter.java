/*
 * Binds daily task rows. Each row shows the task picture, its name, progress as finish count over
 * task count, and an action button. A finished task gets a greyed "已完成" button. An unfinished one
 * either shows "去完成" at once or, when it has an advertisement time, runs a countdown and offers
 * "去完成" only when that countdown ends. The countdown is kept in the row view's tag so that the
 * cancel at the top of convert can reach it.
 */
package com.solterix.pxt.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.TaskInfoBean;

/**
 * 每日完成
 */
public class TaskAreaEveryDayAdapter extends BaseQuickAdapter<TaskInfoBean.TaskListBean, BaseViewHolder> {


    public TaskAreaEveryDayAdapter() {
        super(R.layout.item_task_every_day_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskInfoBean.TaskListBean item) {
        // A rebound or recycled row first stops the countdown it ran for its earlier item.
        if (helper.itemView.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) helper.itemView.getTag()).cancel();
        }
        Glide.with(mContext).load(item.getTaskPic()).into((ImageView) helper.getView(R.id.iv_1));


        helper.setText(R.id.tv_sp_title, item.getTaskName())
                .setText(R.id.tv_sp_wc_num, "今日完成" + item.getFinishTime() + "/" + item.getTaskTime());


        // A finish count equal to or above the task count counts as done. The empty listener
        // replaces any click handler the button had, so taps do nothing.
        if (item.getFinishTime() >= item.getTaskTime()) {
            helper.setText(R.id.tv_sp_go, "已完成");
            helper.setTextColor(R.id.tv_sp_go, mContext.getResources().getColor(R.color.s9));
            helper.setBackgroundRes(R.id.tv_sp_go, R.drawable.shape_rectangle_f7_r20);

            helper.setOnClickListener(R.id.tv_sp_go, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else {

            helper.setTextColor(R.id.tv_sp_go, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_sp_go, R.drawable.shape_rectangle_ffb_r20);

            // The nullable advertisement time is the countdown length in milliseconds, and the
            // countdown ticks once per second. A null or zero value skips the wait.
            if (item.getAdvertisementTime() != null && item.getAdvertisementTime() > 0) {
                helper.itemView.setTag(new CountDownTimer(item.getAdvertisementTime(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        //设置TextView显示的内容
                        long totalS = millisUntilFinished / 1000;
                        Log.e("CountDownTimer", totalS + "s");
                        // Whole seconds are split into minutes and seconds, each zero-padded below
                        // 10. For example, 125000 ms gives 125 s, which is 2 min and 5 s, shown as
                        // "02:05". Minutes are not capped, so 6000 s shows "100:00".
                        long fen = totalS / 60;
                        long miao = totalS - (fen * 60);


                        helper.setText(R.id.tv_sp_go, (fen < 10 ? ("0" + fen) : fen) + ":" + (miao < 10 ? ("0" + miao) : miao));
                        helper.setTextColor(R.id.tv_sp_go, mContext.getResources().getColor(R.color.s9));
                        helper.setBackgroundRes(R.id.tv_sp_go, R.drawable.shape_rectangle_f7_r20);

                        // While the countdown runs, the button stays grey and its click handler is
                        // replaced with one that does nothing.
                        helper.setOnClickListener(R.id.tv_sp_go, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        //设置TextView显示的内容
                        helper.setTextColor(R.id.tv_sp_go, mContext.getResources().getColor(R.color.white));
                        helper.setBackgroundRes(R.id.tv_sp_go, R.drawable.shape_rectangle_ffb_r20);
                        helper.setText(R.id.tv_sp_go, "去完成");
                        // addOnClickListener routes the button's taps to the adapter's item-child
                        // click listener, which the owning screen handles.
                        helper.addOnClickListener(R.id.tv_sp_go);
                    }
                }.start());

            } else {  //普通任务 无需等待时间
                helper.setText(R.id.tv_sp_go, "去完成");
                helper.addOnClickListener(R.id.tv_sp_go);
            }


        }

    }
}
