/*
 * Copies plain text to the system clipboard, then confirms with a short toast.
 */
package com.solterix.pxt.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {

    /**
     * Puts the text on the clipboard and says so.
     */
    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the content is what gets pasted.
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtil.showShort(context, "复制成功");
    }
}
