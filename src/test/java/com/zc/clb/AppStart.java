/*
 * Boots the app from its manifest launcher against the local backend started by
 * TestServer.standIn, then signs in with the seeded account. It prints the main screen's visible
 * text and saves a PNG screenshot. @BeforeClass starts the backend and sets the address property
 * before any activity is built, and @AfterClass stops it and clears the property. The test asserts
 * that the first recorded request's act is "updatevest" and that "爱宠小店" is among the shown texts.
 */
package com.zc.clb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.base.BaseApplication;
import com.zc.clb.mvp.ui.activity.LoginActivity;
import com.zc.clb.mvp.ui.activity.TabMainActivity;
import com.zc.clb.server.Server;
import com.zc.clb.server.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start command (README): boots the app as the host does, from the manifest's launcher with the
 * real BaseApplication, against the backend stand-in on this machine; follows the launcher to the
 * login screen and signs in there with the stand-in's seeded account (clb.account.phone /
 * clb.account.password); prints the screen reached and its visible text and saves its screenshot as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Shared by the class hooks and the test's check of the recorded requests.
     */
    private static Server server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestServer.standIn();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @Test
    public void start() throws Exception {
        assertTrue(BaseApplication.GetAppContext() instanceof BaseApplication);
        // The launcher must be MainActivity, which in turn has to start LoginActivity for the next
        // step to find it.
        assertEquals("com.zc.clb.mvp.ui.activity.MainActivity", TestServer.launch().getClass().getName());
        LoginActivity login = TestServer.next(LoginActivity.class);
        TestServer.signIn(login, Store.accountPhone(), Store.accountPassword());
        Activity activity = TestServer.next(TabMainActivity.class);
        // Idles the main looper for half a second of real time, so the first answers can reach the
        // screen.
        TestServer.pause(500); // the main screen's first answers
        View root = activity.getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        visibleText(root, texts);
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("text: " + texts);
        File png = new File("target/start.png");
        save(root, png);
        System.out.println("screenshot: " + png.getAbsolutePath());

        assertEquals("updatevest", server.requests.get(0).act());
        assertTrue(texts.contains("爱宠小店"));
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE ends the walk for its
     * whole subtree, and only TextViews with non-empty text are collected.
     */
    private static void visibleText(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File file) throws IOException {
        // Sized to the laid-out decor view; a width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ when it is missing; try-with-resources closes the file even if compress
        // fails.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
