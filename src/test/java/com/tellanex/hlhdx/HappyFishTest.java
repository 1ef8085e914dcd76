/*
 * Runs the app under Robolectric and checks what a player sees: the SDK set-up logs at start, the
 * game view with an overlay above it, native calls handled on the main thread, banner and
 * interstitial ads, the back-key exit dialog and toasts. Each test starts the manifest's launcher
 * activity and then idles the main looper, because the app posts its work there. Exits are caught
 * by a temporary security manager so that System.exit reports a status instead of ending the test
 * JVM. The ad tests reach the ad helper through the static GameAD calls and the activity's ad
 * field.
 */
package com.tellanex.hlhdx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.security.Permission;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HappyFishTest {

    /** Starts the manifest's launcher activity, as Android does when the app is opened. */
    static HappyFish launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The activity class is taken from the launch intent, so the test follows the manifest;
        // the cast below throws if the launcher is not HappyFish.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        return (HappyFish) Robolectric.buildActivity(launcher, main).setup().get();
    }

    static void idle() {
        // Runs every task queued on the main looper so far; tests call this after anything that
        // hands work to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper with System.exit caught; gives the exit status, or -1 when nothing exited. */
    static int idleForExit() {
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Grants every other permission, so only exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit and unwinds out of idle(); the status is already
                // recorded, e.g. exit(0) gives 0.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            idle();
        } catch (SecurityException exited) {
        } finally {
            // Restored even when the exit was caught, so later tests run with the original
            // manager.
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void appStartSetsUpTheAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Applications);
        // The VivoAdManager stub logs "init " plus the id, so this proves the application passed
        // Constans.VIVO_APPID.
        assertTrue(logged("VivoAdManager", Constans.VIVO_APPID));
    }

    @Test
    public void gameScreenStarts() throws Exception {
        HappyFish activity = launch();
        assertSame(activity, HappyFish.activity_);
        // Index 0 must be the game view and index 1 the overlay; the banner test relies on child
        // 1.
        assertEquals(2, content(activity).getChildCount());
        assertTrue(content(activity).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(content(activity).getChildAt(1) instanceof RelativeLayout);
        assertTrue(logged("VivoUnionSDK", "YOUR_VIVO_UNION_APPID"));
    }

    @Test
    public void nativeCallsReachTheHandler() throws Exception {
        HappyFish activity = launch();
        HappyFish.JniCall(7, 0, "");
        // The handler runs on the main looper, so the property is only set after idling.
        idle();
        assertEquals("5", System.getProperty("cocos2dcpp.test2"));
        HappyFish.JniCall(10, 0, "");
        assertEquals(0, idleForExit());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsAtTheBottomAndIsReplaced() throws Exception {
        ViewGroup overlay = (ViewGroup) content(launch()).getChildAt(1);
        GameAD.showAdBanner();
        GameAD.showAdBanner();
        idle();
        // Two calls leave one child: a second banner replaces the first instead of stacking.
        assertEquals(1, overlay.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlay.getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    /** Idles until a dialog other than before shows: the SDK reports the ad ready from its own thread. */
    static Dialog nextDialog(Dialog before) throws InterruptedException {
        // Waits at most 200 rounds of 10 ms, about 2 seconds; comparing by identity with before
        // tells a new dialog from the last one.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void interstitialShowsAndIsBuiltAfreshAfterClosing() throws Exception {
        HappyFish activity = launch();
        // Private field, read by reflection to see which interstitial the activity's ad object
        // holds.
        Field pending = GameAD.class.getDeclaredField("mVivoInterstialAd");
        pending.setAccessible(true);
        GameAD.showAdSplash();
        idle();
        // The splash call shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        GameAD.showAdInterstial();
        Dialog dialog = nextDialog(null);
        Object first = pending.get(activity.ad);
        dialog.dismiss();
        idle();
        // Closing clears the pending ad, so the next request must build a new one, which the last
        // check proves.
        assertNull(pending.get(activity.ad));

        GameAD.showAdInterstial();
        nextDialog(dialog);
        assertNotSame(first, pending.get(activity.ad));
    }

    static AlertDialog pressBack(HappyFish activity) {
        // True means the back key was consumed; the union SDK stub then shows an Exit/Cancel
        // alert.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backConfirmedExits() throws Exception {
        HappyFish activity = launch();
        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, idleForExit());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCancelledKeepsPlayingAndOtherKeysGoOn() throws Exception {
        HappyFish activity = launch();
        pressBack(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // -1 means nothing called System.exit after Cancel.
        assertEquals(-1, idleForExit());
        assertFalse(activity.isFinishing());
        // False means other keys are left to the default handling.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void toastFromAnotherThreadShows() throws Exception {
        HappyFish activity = launch();
        Thread worker = new Thread(() -> activity.showToast("hello fish"));
        worker.start();
        worker.join();
        // The toast is queued from the worker, so it only shows once the main looper runs.
        idle();
        assertEquals("hello fish", ShadowToast.getTextOfLatestToast());
    }
}
