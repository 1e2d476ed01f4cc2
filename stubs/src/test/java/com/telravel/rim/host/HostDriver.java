package com.telravel.rim.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.RimGame;
import com.telravel.rim.android.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the Android device's GL thread: launches AndroidLauncher on the Robolectric host,
 * hands libGDX a GL stand-in, then draws frames of 16 ms of the host's clock, and sends touches,
 * back presses, pauses and resumes the way the device would.
 */
public class HostDriver {

    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;
    public static final long FRAME_MILLIS = 16;
    /** Length the host's media player gives every music track. */
    public static final int TRACK_MILLIS = 5000;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final AndroidGraphics graphics;
    /** Each screen change, as "seconds ScreenName". */
    public final List<String> screenChanges = new ArrayList<>();

    private final GL10 gl10 = GLStandIn.gl10();
    private long frames;
    private Screen lastScreen;

    public HostDriver() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(GLStandIn.gl20());
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    public RimGame game() {
        return (RimGame) launcher.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    public float seconds() {
        return frames * FRAME_MILLIS / 1000f;
    }

    /** Draws one frame, after the host's clock and main looper moved on by one frame. */
    public void frame() {
        // Each frame moves the host clock by exactly FRAME_MILLIS before drawing, so seconds() is
        // frames times 16 ms (60 frames give 0.96 s), where a device's frame gaps vary with load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        graphics.onDrawFrame(gl10);
        frames++;
        if (screen() != lastScreen) {
            lastScreen = screen();
            screenChanges.add(String.format("%.2fs %s", seconds(), lastScreen.getClass().getSimpleName()));
        }
    }

    public void play(float seconds) {
        for (long n = Math.round(seconds * 1000 / FRAME_MILLIS); n > 0; n--) {
            frame();
        }
    }

    /** Plays until the screen is of the given type, or fails after the given seconds. */
    public <T extends Screen> T playUntil(Class<T> type, float seconds) {
        for (long n = Math.round(seconds * 1000 / FRAME_MILLIS); n > 0 && !type.isInstance(screen()); n--) {
            frame();
        }
        if (!type.isInstance(screen())) {
            throw new AssertionError("no " + type.getSimpleName() + " after " + seconds + "s: " + screenChanges);
        }
        return type.cast(screen());
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // The event goes straight into the view on the calling thread, with one pointer and no
        // history, rather than through the device's input pipeline.
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at the screen pixel (x, y), with a frame between down and up. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /**
     * A drag from the screen pixel (x1, y1) to (x2, y2): down, then one even move a frame over the
     * given game seconds, and up where it ended.
     */
    public void drag(float x1, float y1, float x2, float y2, float seconds) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        long moves = Math.round(seconds * 1000 / FRAME_MILLIS);
        for (long n = 1; n <= moves; n++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * n / moves, y1 + (y2 - y1) * n / moves);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    /** A tap on the centre of a sprite drawn with the given camera. */
    public void tap(Sprite sprite, Camera camera) {
        Rectangle bounds = sprite.getBoundingRectangle();
        Vector3 point = camera.project(new Vector3(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2, 0));
        tap(point.x, HEIGHT - point.y);
    }

    public void back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
        frame();
    }

    private View view() {
        return graphics.getView();
    }
}
