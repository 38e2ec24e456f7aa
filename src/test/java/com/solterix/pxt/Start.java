package com.solterix.pxt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app the way a user does, with the host's part done here (README: mvn -B test -Pstart):
 * the backend stand-in on a free port, optionally WeChat answering a login for -Dcode=..., the
 * launcher activity of the manifest and every activity it starts; what the last one shows is saved
 * as target/screenshots/NAME.png. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Host.backend();
        String code = System.getProperty("code", "");
        if (!code.isEmpty()) {
            Host.signIn(code);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> shown = Host.launch(intent);
        Host.settle();
        for (ActivityController<? extends Activity> next; (next = Host.launchNext()) != null; Host.settle()) {
            shown = next;
        }

        View root = shown.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File png = new File(dir, shown.get().getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("[start] " + shown.get().getClass().getSimpleName() + " shown: " + png.getAbsolutePath());
    }
}
