/*
 * Shows invite pictures fetched from the server in a cover-flow pager and lets the user share,
 * copy or save the picture currently in view. consumer_sharePic loads the list when the screen
 * starts, fills the pager and keeps the url field pointed at the selected picture, which every
 * action in the share dialog reads. Sharing to either channel then reports the task through
 * taskInfo when a task id came with the intent, or posts a TaskAreaEntity at once, and closes the
 * screen. Saving downloads the picture on a worker thread with GetImageInputStream and hands the
 * bitmap back to the main thread for SavaImage, which writes it under DCIM and registers it with
 * the media store.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.ConsumerSharePicBean;
import com.solterix.pxt.entity.TaskAreaEntity;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.CopyUtils;
import com.solterix.pxt.utils.DensityUtils;
import com.solterix.pxt.utils.PermissionUtils;
import com.solterix.pxt.utils.ShareUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.solterix.pxt.widget.ShareDialog;
import com.solterix.pxt.widget.gallery.CoverFlowViewPager;
import com.solterix.pxt.widget.gallery.OnPageSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.cover)
    CoverFlowViewPager mCover;
    @BindView(R.id.tv_invite)
    ImageView tvInvite;

    /**
     * URL of the picture the pager shows; null until the list loads with at least one entry, then
     * set to the first entry and updated on each page selection.
     */
    private String url;

    /**
     * Task id from the launching intent, or -1 when none was passed; -1 switches both the dialog
     * mode and the path taken after sharing.
     */
    private int taskId;

    @Override
    public void initView() {
        setTitle_back("邀请好友");
        // -1 is the sentinel the rest of the class tests against.
        taskId=getIntent().getIntExtra("taskId",-1);
    }

    @Override
    public void initData() {
        consumer_sharePic();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invite_layout;
    }

    @OnClick(R.id.tv_invite)
    public void onClick() {
        // The second argument tells the dialog whether a task is attached.
        ShareDialog shareDialog = new ShareDialog(mContext,taskId!=-1);
        shareDialog.setClick(new ShareDialog.ClickCallBack() {
            @Override
            public void wx() {
                // Shares the selected picture; wxment below passes false instead of true, and
                // otherwise the two paths match.
                ShareUtils.wXSceneImg(true, url);
                // With a task, the TaskAreaEntity event comes from taskInfo's success callback;
                // without one it is posted here directly.
                if(taskId!=-1){
                    taskInfo(taskId+"");
                }else {
                    EventBus.getDefault().post(new TaskAreaEntity());
                }
                // Closes right after the request starts, without waiting for taskInfo's reply.
                finish();
            }

            @Override
            public void wxment() {
                ShareUtils.wXSceneImg(false, url);
                if(taskId!=-1){
                    taskInfo(taskId+"");
                }else {
                    EventBus.getDefault().post(new TaskAreaEntity());
                }
                finish();
            }

            @Override
            public void copy() {
                CopyUtils.copyContentToClipboard(url, mContext);
            }

            @Override
            public void savePic() {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // The download only starts once the storage write permission is granted; on denial
                // nothing happens and no wait dialog appears.
                PermissionUtils.getInstance(InviteActivity.this).checkPermissions(permissions, new PermissionUtils.IPermissionsResult() {
                    @Override
                    public void grantedPermission() {
                        // This wait dialog is closed inside SavaImage on both its success and
                        // failure paths.
                        WaitUI.show(mContext, "正在下载图片，请稍后。。。");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Network I/O has to stay off the main thread; the bitmap comes
                                // back null on any failure.
                                final Bitmap bitmap = GetImageInputStream(url);
                                // Saving shows toasts and touches the wait dialog, so it runs back
                                // on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
                                        SavaImage(bitmap, dir);
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void deniedPermission() {

                    }
                });
            }
        });
        shareDialog.show();
    }

    /**
     * Opens a connection with a 6000 ms connect timeout and caching off, decodes the body straight
     * into a bitmap and disconnects in finally. Any exception is printed and swallowed, and
     * decodeStream yields null for data it can't decode, so callers get null in both cases.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named after the current time in milliseconds, as
     * path + "/" + millis + ".jpeg", then adds it to the media store and broadcasts a scan of the
     * file. A null bitmap makes compress throw, which lands in the catch and shows the failure
     * toast.
     */
    public void SavaImage(Bitmap bitmap, String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last folder, so the parent must already exist.
            file.mkdir();
        }
        // 下载文件夹，文件名
        String fileName = path + "/" + System.currentTimeMillis() + ".jpeg";
        File imageFile = new File(fileName);

        try (FileOutputStream fos = new FileOutputStream(fileName)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);// 把位图的压缩信息写入到一个指定的输出流中
            // 保存图片后发送广播通知更新数据库
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), imageFile.getAbsolutePath(),
                    imageFile.getName(), null);
        } catch (Exception e) {
            // Failure path: closes the wait dialog and returns before the scan broadcast.
            e.printStackTrace();
            ToastUtil.showShort(mContext, "图片保存失败");
            WaitUI.cancel();
            return;
        }
        // Reached only after the file was written and inserted into the media store.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        ToastUtil.showShort(mContext, "图片保存成功");
        WaitUI.cancel();
    }

    /**
     * Shows a wait dialog, requests the picture list and, on success, builds one rounded,
     * center-cropped ImageView per entry for the pager. An empty list only closes the dialog,
     * leaving the pager empty and url null.
     */
    public void consumer_sharePic() {
        WaitUI.show(mContext);
        HttpAction.getInstance().consumer_sharePic().subscribe(new BaseObserver<ConsumerSharePicBean>() {
            @Override
            public void onSuccess(ConsumerSharePicBean result) {
                final List<ConsumerSharePicBean.DataBean> dataBeanList = result.getData();
                WaitUI.cancel();
                if (dataBeanList.size() > 0) {
                    url = dataBeanList.get(0).getPicUrl();
                    List<View> viewList = new ArrayList<>();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Corners are rounded by 10 dp converted to pixels for the device density.
                        Glide.with(mContext)
                                .load(dataBeanList.get(i).getPicUrl())
                                .apply(new RequestOptions().transforms(new CenterCrop(),
                                        new RoundedCorners(DensityUtils.dp2px(mContext, 10.0F))))
                                .into(imageView);
                        viewList.add(imageView);
                    }
                    // The pager's view order matches dataBeanList, so a selected position indexes
                    // straight into it below.
                    mCover.setViewList(viewList);
                    mCover.setOnPageSelectListener(new OnPageSelectListener() {
                        @Override
                        public void select(int positon) {
                            url = dataBeanList.get(positon).getPicUrl();
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
                WaitUI.cancel();
            }
        });
    }

    /**
     * Sends the id under the "taskId" key; on success posts TaskAreaEntity so subscribers can
     * refresh, on error shows the server message.
     */
    public void taskInfo(String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        HttpAction.getInstance().taskInfo(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                EventBus.getDefault().post(new TaskAreaEntity());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

}
