package com.solterix.pxt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solterix.pxt.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * WeChat share: toSession true = chat, false = Moments. Returns at once; the pictures are
 * downloaded on a worker thread, which then sends the request.
 */
public class ShareUtils {
    private static final int THUMB_SIZE = 120;

    public static void wXSceneWeb(String webUrl, String title, boolean toSession, String thumbUrl) {
        new Thread(() -> {
            WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(webUrl));
            msg.title = title;
            Bitmap thumb = download(thumbUrl);
            // Without a picture the page is still shared, with WeChat's default icon.
            if (thumb != null) {
                msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
            send(msg, "webpage", toSession);
        }).start();
    }

    public static void wXSceneImg(boolean toSession, String imageUrl) {
        new Thread(() -> {
            Bitmap image = download(imageUrl);
            if (image == null) {
                return;
            }
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(image));
            msg.setThumbImage(Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true));
            send(msg, "img", toSession);
        }).start();
    }

    private static void send(WXMediaMessage msg, String type, boolean toSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        App.getIWXAPI().sendReq(req);
    }

    /**
     * The picture at url, or null when it cannot be had.
     */
    private static Bitmap download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
