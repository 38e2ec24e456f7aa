/*
 * Hosts the app's bottom-tab home screen. initView shows or hides tab buttons by the stored
 * open_flag, and initData picks up any tab fragments the FragmentManager restored, then selects
 * the first tab. onClick or a MainChooseRefresh event leads to setChoiceItem, which hides every
 * tab and adds or shows the chosen one in a single transaction; two buttons instead leave the
 * screen, one for an XSWManager page and one for InvitationActivity. At start it also asks the
 * server for the latest version, and when it is newer an update dialog, after storage permission,
 * downloads the APK on a worker thread, reports progress through UI-thread helpers, checks the
 * signer and launches the installer. The filePath field is written by the download thread and read
 * later by installAPK.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.App;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.AppVersionBean;
import com.solterix.pxt.entity.MainChooseRefresh;
import com.solterix.pxt.entity.Tab4FragmentEntity;
import com.solterix.pxt.fragment.Tab1Fragment;
import com.solterix.pxt.fragment.Tab2Fragment;
import com.solterix.pxt.fragment.Tab3Fragment;
import com.solterix.pxt.fragment.Tab4Fragment;
import com.solterix.pxt.fragment.Tab5Fragment;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.PermissionUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.widget.ProgressDialog;
import com.solterix.pxt.widget.UpdateCenterDialog;
import com.flashgame.xswsdk.XSWManager;
import com.flashgame.xswsdk.XswConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_2g)
    ImageView iv2g;
    @BindView(R.id.tv_2g)
    TextView tv2g;
    @BindView(R.id.ll_2g)
    LinearLayout ll2g;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.iv_3g)
    ImageView iv3g;
    @BindView(R.id.tv_3g)
    TextView tv3g;
    @BindView(R.id.ll_3g)
    LinearLayout ll3g;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    /**
     * Cached tab fragments, null until first shown; each matches one setChoiceItem index: tab1 is
     * 0, tab2 is 1, tab3 is 2, tab4 is 3 and tab5 is 4.
     */
    private Fragment tab1;
    private Fragment tab2;
    private Fragment tab3;
    private Fragment tab4;
    private Fragment tab5;
    /**
     * Time of the last back press that showed the exit hint; with 0 the first press is always far
     * outside the 2000 ms window.
     */
    private long exitTime = 0;
    public UpdateCenterDialog updateDialog;
    public ProgressDialog progressDialog;
    /**
     * APK target path, set by the download thread and read by installAPK once downSuccess runs on
     * the UI thread.
     */
    private String filePath;
    private  int   open_flag;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // With the default 0 the ll2g, ll3g and ll5 buttons show and ll2 and ll3 are hidden; any
        // other value shows ll2 and ll3 and hides the other three, while ll1 and ll4 keep their
        // layout visibility.
        open_flag = (int) SpUtils.get(mContext, "open_flag",0);
        if (open_flag==0){
            ll2.setVisibility(View.GONE);
            ll2g.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            ll3g.setVisibility(View.VISIBLE);
            ll5.setVisibility(View.VISIBLE);
        }else {
            ll2.setVisibility(View.VISIBLE);
            ll2g.setVisibility(View.GONE);
            ll3.setVisibility(View.VISIBLE);
            ll3g.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // After a recreation the fragment manager has brought back the tabs added before.
        FragmentManager fm = getSupportFragmentManager();
        // setChoiceItem adds a new fragment whenever its field is null, so fetching restored ones
        // by tag keeps a second copy from being added.
        tab1 = fm.findFragmentByTag("tab1");
        tab2 = fm.findFragmentByTag("tab2");
        tab3 = fm.findFragmentByTag("tab3");
        tab4 = fm.findFragmentByTag("tab4");
        tab5 = fm.findFragmentByTag("tab5");
        // Selecting the first tab here makes tab1 non-null before onBackPressed can read it.
        setChoiceItem(0);
        appVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check lets onResume run many times without a second registration, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MainChooseRefresh refresh) {
        // The posted number goes straight to setChoiceItem, so it uses the same index mapping as
        // the buttons.
        setChoiceItem(refresh.getNum());
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_2g, R.id.ll_3, R.id.ll_3g, R.id.ll_4, R.id.ll_5})
    public void onClick(View view) {
        switch (view.getId()) {
            // The mapping is not by position: ll2g gives index 1, ll5 gives 2, ll4 gives 3 and
            // ll3g gives 4.
            case R.id.ll_1:
                setChoiceItem(0);
                break;
            case R.id.ll_2g:
                setChoiceItem(1);
                break;
            case R.id.ll_2:
                // consumerId falls back to -1 when nothing is stored and is passed as text, so a
                // missing id reaches XSWManager.open as "-1".
                int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
                Log.e("consumerId",consumerId+"");
                XswConfig cfg = new XswConfig();
                cfg.setTitle("任务");
                XSWManager.setConfig(cfg);
                XSWManager.open(MainActivity.this,
                        "YOUR_PARTNER_ID",//合作商标识
                        "YOUR_APP_KEY",
                        consumerId + "",//用户id
                        false);
                // The same Tab4FragmentEntity event goes out when tab4 or tab5 is shown again.
                EventBus.getDefault().post(new Tab4FragmentEntity());
                break;
            case R.id.ll_3:
                IntentUtils.toClass(mContext, InvitationActivity.class);
                EventBus.getDefault().post(new Tab4FragmentEntity());
                break;
            case R.id.ll_4:
                setChoiceItem(3);
                break;
            case R.id.ll_3g:
                setChoiceItem(4);
                break;
            case R.id.ll_5:
                setChoiceItem(2);
                break;
        }
    }


    /**
     * Builds one transaction: hides every existing tab, resets all button styles, then adds the
     * chosen fragment under its tag on first use or shows it afterwards, and finally highlights
     * its button. Example: a first tap on ll4 gives index 3, tab4 is null, so a Tab4Fragment is
     * added as "tab4"; a later tap only shows it and posts Tab4FragmentEntity. Index 5 adds
     * nothing, leaving all tabs hidden while iv3 is highlighted.
     */
    private void setChoiceItem(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding first leaves the fragment handled below as the only visible one when the
        // transaction commits.
        hideFragments(transaction);
        setNormalTab();
        switch (index) {
            case 0:
                if (tab1 == null) {
                    tab1 = Tab1Fragment.getInstance();
                    transaction.add(R.id.content_layout, tab1, "tab1");
                } else {
                    transaction.show(tab1);
                }
                break;
            case 1:
                if (tab2 == null) {
                    tab2 = Tab2Fragment.getInstance();
                    transaction.add(R.id.content_layout, tab2, "tab2");
                } else {
                    transaction.show(tab2);
                }
                break;
            case 2:
                if (tab3 == null) {
                    tab3 = Tab3Fragment.getInstance();
                    transaction.add(R.id.content_layout, tab3, "tab3");
                } else {
                    transaction.show(tab3);
                }
                break;
            case 3:
                if (tab4 == null) {
                    tab4 = Tab4Fragment.getInstance();
                    transaction.add(R.id.content_layout, tab4, "tab4");
                } else {
                    transaction.show(tab4);
                    // Only a re-shown tab 4 or 5 posts the event; a newly added one gets none.
                    EventBus.getDefault().post(new Tab4FragmentEntity());
                }
                break;
            case 4:
                if (tab5 == null) {
                    tab5 = Tab5Fragment.getInstance();
                    transaction.add(R.id.content_layout, tab5, "tab5");
                } else {
                    transaction.show(tab5);
                    EventBus.getDefault().post(new Tab4FragmentEntity());
                }
                break;
        }
        // commitAllowingStateLoss lets a switch that comes after state was saved, such as from an
        // event, go through instead of throwing, at the cost of the change being lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
        setPressedTab(index);
    }


    /**
     * Resets every button, hidden ones included, to its normal icon and the s9 colour, so
     * setPressedTab only has to style the selected one.
     */
    public void setNormalTab() {
        iv1.setImageResource(R.drawable.tab1_normal);
        tv1.setTextColor(getResources().getColor(R.color.s9));

        iv2g.setImageResource(R.drawable.video_noraml);
        tv2g.setTextColor(getResources().getColor(R.color.s9));
        iv2.setImageResource(R.drawable.tab3_normal);
        tv2.setTextColor(getResources().getColor(R.color.s9));

        iv3.setImageResource(R.drawable.tab3_normal);
        tv3.setTextColor(getResources().getColor(R.color.s9));

        iv4.setImageResource(R.drawable.tab4_normal);
        tv4.setTextColor(getResources().getColor(R.color.s9));

        iv5.setImageResource(R.drawable.ic_type_normal);
        tv5.setTextColor(getResources().getColor(R.color.s9));

        iv3g.setImageResource(R.drawable.ic_car_normal);
        tv3g.setTextColor(getResources().getColor(R.color.s9));

    }

    /**
     * Uses the pressed icon and the fea302 colour; index 2 styles the ll5 button and 4 the ll3g
     * button, matching onClick, and 5 styles iv3 although setChoiceItem has no fragment for it.
     */
    public void setPressedTab(int index) {
        switch (index) {
            case 0:
                iv1.setImageResource(R.drawable.tab1_pressed);
                tv1.setTextColor(getResources().getColor(R.color.fea302));
                break;
            case 1:
                iv2g.setImageResource(R.drawable.video_pressed);
                tv2g.setTextColor(getResources().getColor(R.color.fea302));
                break;
            case 2:
                iv5.setImageResource(R.drawable.ic_type_pressed);
                tv5.setTextColor(getResources().getColor(R.color.fea302));
                break;
            case 3:
                iv4.setImageResource(R.drawable.tab4_pressed);
                tv4.setTextColor(getResources().getColor(R.color.fea302));
                break;
            case 4:
                iv3g.setImageResource(R.drawable.ic_car_pressed);
                tv3g.setTextColor(getResources().getColor(R.color.fea302));
                break;
            case 5:
                iv3.setImageResource(R.drawable.tab3_pressed);
                tv3.setTextColor(getResources().getColor(R.color.fea302));
                break;
        }
    }

    /**
     * Tabs never opened are still null and were never added, so only non-null ones are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
        if (tab4 != null) {
            transaction.hide(tab4);
        }
        if (tab5 != null) {
            transaction.hide(tab5);
        }
    }

    @Override
    public void onBackPressed() {
        // On the first tab back starts the double-press exit; on any other tab it returns to tab 0
        // instead of leaving.
        if (tab1.isVisible()) {
            exitAfterTwice();
        } else {
            setChoiceItem(0);
        }
    }

    /**
     * 双击退出程序
     */
    public void exitAfterTwice() {
        // A press at 10000 ms shows the hint and stores 10000; one at 11500 ms differs by 1500 and
        // exits, while one at 12500 ms differs by 2500 and only shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Sends the user to the home screen before System.exit ends the process.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    /**
     * Sends versdionType 1 and opens the update dialog only when the returned versionNumber is
     * above the installed code, e.g. 12 against 11; equal or lower does nothing, and errors are
     * ignored.
     */
    public void appVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("versdionType", "1");
        HttpAction.getInstance().appVersion(params)
                .subscribe(new BaseObserver<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean o) {
                        // Only the first entry of the data list is read.
                        int versionNumber = o.getData().get(0).getVersionNumber();
                        int versionCode = App.getVersionCode();
                        if (versionNumber > versionCode) {
                            showUpdateDialog(o.getData().get(0).getDownloadHarf());
                        }
                    }

                    @Override
                    public void onError(String e) {

                    }
                });
    }

    /**
     * 检查更新
     */
    private void showUpdateDialog(String apkUrl) {
        // Created once and reused, since downSuccess and downFial show it again; the click
        // listener is replaced on each call.
        if (updateDialog == null) {
            updateDialog = new UpdateCenterDialog(this);
        }
        updateDialog.setTips("请更新最新版本,如遇更新问题请到应用商店下载最新版本");
        updateDialog.show();
        updateDialog.setOnClickRateDialog(new UpdateCenterDialog.OnClickRateDialog() {
            @Override
            public void onClickUpdate() {
                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",};
                // Storage permission gates the download; refusing it finishes the activity instead
                // of skipping the update.
                PermissionUtils.getInstance(MainActivity.this).checkPermissions(permissions, new PermissionUtils.IPermissionsResult() {
                    @Override
                    public void grantedPermission() {
                        updateDialog.dismiss();
                        // A new progress dialog is made for each download; this field is the one
                        // downLoading, downSuccess and downFial update.
                        progressDialog = new ProgressDialog(MainActivity.this);
                        progressDialog.create();
                        progressDialog.show();
                        // Network and file work run on a plain thread because blocking I/O may not
                        // run on the main thread; progress, success and failure are passed back
                        // through the runOnUiThread helpers.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int progress = 0;
                                    URL url = new URL(apkUrl);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.connect();
                                    // getContentLength returns -1 when the server sends no length,
                                    // and that value becomes the dialog's maximum.
                                    int heLen = conn.getContentLength();
                                    progressDialog.setMaxProgress(heLen);
                                    InputStream is = conn.getInputStream();


                                    // From Android 10 the APK goes to the app's own documents
                                    // folder, which needs no shared-storage access; older versions
                                    // write to the root of external storage.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        //android 10.0下的存储目录
                                        filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + "婆娑世界" + ".apk";
                                    } else {
                                        //android 10.0以下的存储目录
                                        filePath = Environment.getExternalStorageDirectory() + "/" + "婆娑世界" + ".apk";
                                    }
                                    File files = new File(filePath);
                                    // FileOutputStream below truncates an existing file, so an APK
                                    // left from an earlier attempt is overwritten.
                                    if (!files.exists()) {
                                        files.createNewFile();
                                    }
                                    File file = new File(filePath);
                                    //创建输出流
                                    FileOutputStream fos = new FileOutputStream(file);
                                    int len;
                                    byte[] buffer = new byte[1024];
                                    // Reads 1024-byte chunks and adds each count to progress; a
                                    // read of 0 or -1 ends the download, reports success and
                                    // closes both streams. Example: a 3000-byte body is written as
                                    // 1024, 1024 and 952 bytes.
                                    while (true) {
                                        len = is.read(buffer);
                                        progress += len;
                                        downLoading(progress);
                                        if (len <= 0) {
                                            downSuccess();
                                            fos.close();
                                            is.close();
                                            return;
                                        }
                                        //调用write方法来将其写入到文件中
                                        fos.write(buffer, 0, len);
                                    }

                                } catch (MalformedURLException e) {
                                    // Both failure kinds go through downFial, which brings the
                                    // update dialog back so the user can try again.
                                    downFial();
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    downFial();
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void deniedPermission() {
                        finish();

                    }
                });
            }
        });
    }


    /**
     * Called from the download thread; posting to the UI thread is what allows the dialog to be
     * touched.
     */
    public void downLoading(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(progress);
            }
        });
    }

    /**
     * Closes the progress dialog, shows the update dialog again and starts installAPK, all on the
     * UI thread.
     */
    public void downSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                if (updateDialog != null) {
                    updateDialog.show();
                }
                installAPK();
            }
        });
    }

    /**
     * Cancels the progress dialog, shows the update dialog again and toasts the failure;
     * updateDialog is not null-checked, as a download only starts from that dialog.
     */
    public void downFial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.cancel();
                updateDialog.show();
                Toast.makeText(MainActivity.this, "更新失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts the system installer for filePath only when the file exists and hasSameSigner accepts
     * it; a rejected file is deleted and a failure toast shown.
     */
    private void installAPK() {
        File file = new File(filePath);

        if (!file.exists()) return;

        // setFlags in each branch replaces flags rather than adding them; from 7.0 a file Uri
        // given to another app throws FileUriExposedException, hence the FileProvider content Uri
        // with a read grant.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (!hasSameSigner(file)) {
                file.delete();
                Toast.makeText(MainActivity.this, "更新失败", Toast.LENGTH_LONG).show();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 判读版本是否在7.0以上
                //7.0+以上版本
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider适配下载
                Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starting only when some activity resolves the intent avoids
            // ActivityNotFoundException.
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) { // resolve intents
                mContext.startActivity(intent);
            }
        } catch (Throwable e) { // other errors
            // Any failure, such as NameNotFoundException from hasSameSigner or FileProvider
            // rejecting a path outside its configured roots, is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Accepts the APK only when it parses with at least one signature, declares this app's package
     * name, and has the same signature set as the installed app. Sets ignore order: archive {A, B}
     * against installed {B, A} passes, while {A, B} against {A} fails.
     */
    private boolean hasSameSigner(File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        if (!mContext.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        // A NameNotFoundException here propagates to installAPK's catch.
        PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
        if (installedInfo.signatures == null) {
            return false;
        }
        return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
    }


}
