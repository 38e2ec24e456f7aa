/*
 * Lets the user withdraw part of their balance. The balance arrives as an intent extra in cents
 * and is shown divided by 100. The confirm image either opens the invite screen or validates the
 * typed amount and submits it through cashOutInfo. The isTx flag decides which: it starts true
 * when the stored open_flag is 0, and any TaskAreaEntity event also sets it to true. Events are
 * received while the activity is registered with EventBus, from onResume until onDestroy.
 */
package com.solterix.pxt.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.entity.Tab4FragmentEntity;
import com.solterix.pxt.entity.TaskAreaEntity;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PriceUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.widget.WhDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalWxActivity extends BaseActivity {
  /**
   * Balance in cents, taken from the "money" extra; 0 when the extra is absent.
   */
  private double money;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.iv_tx_true)
  ImageView ivTxTrue;
  /**
   * While false, the confirm image opens InviteActivity instead of withdrawing.
   */
  private boolean isTx;
  @BindView(R.id.et_money)
  EditText etMoney;

  @Override
  public void initView() {
    setTitle_back("余额提现");
    money = getIntent().getDoubleExtra("money", 0);

    tvBalance.setText(PriceUtils.format_price(money / 100));
  }

  @Override
  public void initData() {
    if ((Integer) SpUtils.get(mContext, "open_flag", 0) == 0) {
      isTx = true;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // EventBus throws if the same subscriber registers twice, so this check keeps a single
    // registration across repeated resumes until onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refresh(TaskAreaEntity taskAreaEntity) {
    isTx = true;
  }

  @Override
  public int setLayout() {
    return R.layout.activity_withdrawal_wx_layout;
  }

  @OnClick(R.id.iv_tx_true)
  public void onClick() {
    if (!isTx) {
      IntentUtils.toClass(mContext, InviteActivity.class);
    } else {
      if (TextUtils.isEmpty(etMoney.getText().toString())) {
        ToastUtil.showShort(mContext, "金额不可为空");
      } else {
        double amount = Double.parseDouble(etMoney.getText().toString());
        // Zero is rejected first; the input is then compared in cents. For example, with a balance
        // of 1250, an input of 12.6 gives 1260, which is larger, so the field is cleared.
        if (amount == 0) {
          ToastUtil.showShort(mContext, "金额不可为0");
        } else if (money < Double.valueOf(etMoney.getText().toString()) * 100) {
          ToastUtil.showShort(mContext, "提现金额大于余额");
          etMoney.setText("");
        } else {
          // The amount is sent in cents as a string, e.g. an input of 1.5 becomes "150".
          cashOutInfo(Math.round(amount * 100) + "");
        }
      }
    }
  }

  public void cashOutInfo(String cashOutPrice) {
    Map<String, String> params = new HashMap<>();
    params.put("cashOutPrice", cashOutPrice);
    HttpAction.getInstance().cashOutInfo(params).subscribe(new BaseObserver<BaseBean>() {
      @Override
      public void onSuccess(BaseBean baseBean) {
        ToastUtil.showShort(mContext, baseBean.getMsg());

        // Posts an event so that subscribers elsewhere can react to the successful request. The
        // dialog's confirm button closes this screen, while cancel leaves it open.
        EventBus.getDefault().post(new Tab4FragmentEntity());
        WhDialog dialog = new WhDialog("审核中", "提现审核状态可在提现记录中查看，24h内到账",
                mContext, new WhDialog.OnClickListener() {
          @Override
          public void click() {
            finish();
          }

          @Override
          public void clickCancel() {

          }
        });
        dialog.show();
      }

      @Override
      public void onError(String s) {
        ToastUtil.showShort(mContext, s);
      }
    });
  }
}
