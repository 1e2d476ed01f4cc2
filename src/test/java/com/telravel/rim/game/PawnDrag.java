/*
 * Plays the game the way a finger would. play and playFromMenu tap a play button and wait for the
 * game screen, and grab puts a finger down on the pawn. The instance methods move that finger in
 * world units, projecting it through the dynamic camera to a screen touch on every frame.
 * passNextRim and hitNextNeon build on approach and dragTo and choose the rim from the state's
 * checkpoint list by the pawn's current height. Every loop is capped at 600 frames and ends early
 * once the status reaches STOPPING.
 */
package com.telravel.rim.game;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.common.actor.PlayButtonActor;
import com.telravel.rim.game.actor.CheckpointActor;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.summary.SummaryScreen;

/** Test helper: a finger on the pawn, moved in world units of the game's dynamic camera. */
public final class PawnDrag {

    /**
     * The largest distance, in world units, that the finger leads the pawn on each frame.
     */
    private static final float STEP = 0.04f;

    private final HostDriver driver;
    private final GameScreen screen;
    /** Where the finger rests, in world units; re-projected every frame as the camera moves. */
    private final Vector2 finger = new Vector2();

    private PawnDrag(HostDriver driver, GameScreen screen) {
        this.driver = driver;
        this.screen = screen;
    }

    /** Taps a play button (menu or summary) and waits for the game screen. */
    public static GameScreen play(HostDriver driver, PlayButtonActor button) {
        driver.play(1);
        driver.tap(button.spriteComponent.frameSprite, button.spriteComponent.getCamera());
        return driver.playUntil(GameScreen.class, 5);
    }

    public static GameScreen playFromMenu(HostDriver driver) {
        return play(driver, driver.playUntil(MenuScreen.class, 15).state.playButtonActor);
    }

    /** Puts a finger down on the pawn. */
    public static PawnDrag grab(HostDriver driver, GameScreen screen) {
        PawnDrag drag = new PawnDrag(driver, screen);
        // The finger starts exactly at the pawn's position so the down event lands on it.
        drag.finger.set(drag.position());
        drag.touch(MotionEvent.ACTION_DOWN);
        driver.frame();
        return drag;
    }

    /** Plays from the play button (the menu's when null), passes the given rims, then hits a neon bar. */
    public static SummaryScreen playAndEnd(HostDriver driver, PlayButtonActor button, int rims) {
        GameScreen game = button == null ? playFromMenu(driver) : play(driver, button);
        PawnDrag pawn = grab(driver, game);
        for (int i = 0; i < rims; i++) {
            pawn.passNextRim();
        }
        pawn.hitNextNeon();
        return driver.playUntil(SummaryScreen.class, 5);
    }

    public Vector2 position() {
        return screen.state.pawnActor.physicComponent.getPosition();
    }

    /**
     * Drags the pawn to the world point, the finger never more than a small step ahead of it (the
     * pawn hangs on an undamped spring: a far finger would fling it).
     */
    public void dragTo(float x, float y) {
        Vector2 target = new Vector2(x, y);
        // Keeps going until the finger is within 1e-4 of the target and the pawn within 0.02 of
        // it. The loop gives up after 600 frames or as soon as the run ends.
        for (int n = 0; n < 600 && alive() && (!finger.epsilonEquals(target, 1e-4f) || position().dst(target) > 0.02f); n++) {
            // The finger is placed at the pawn's position plus the vector to the target, clamped
            // to STEP. For a pawn at (0, 0) and a target at (0, 1), the finger goes to (0, 0.04).
            finger.set(position()).add(target.cpy().sub(position()).limit(STEP));
            touch(MotionEvent.ACTION_MOVE);
            driver.frame();
        }
    }

    /** Drags the pawn up through the gap of the next rim, to halfway to the one after; returns the rim. */
    public CheckpointActor passNextRim() {
        CheckpointActor rim = nextRim();
        approach(rim, rim.getPosition());
        // The pawn finishes halfway between this rim and the one after it. after looks up the next
        // entry in the checkpoint list, so the rim must not be the list's last.
        dragTo(rim.getPosition(), (rim.getDistance() + after(rim).getDistance()) / 2);
        return rim;
    }

    /** Drags the pawn up into a neon bar of the next rim, then lets go. */
    public void hitNextNeon() {
        CheckpointActor rim = nextRim();
        // Shifts x by 0.45 toward zero from the rim's position, so a rim at 0.3 gives -0.15 and
        // one at -0.3 gives 0.15. The pawn then rises 0.3 above the rim's distance.
        approach(rim, rim.getPosition() + (rim.getPosition() > 0 ? -0.45f : 0.45f));
        dragTo(finger.x, rim.getDistance() + 0.3f);
        release();
    }

    /** Keeps the finger on the same world point for the given game time. */
    public void hold(float seconds) {
        // The duration is rounded to whole frames, so a time under half a frame holds for none.
        for (long n = Math.round(seconds * 1000 / HostDriver.FRAME_MILLIS); n > 0; n--) {
            touch(MotionEvent.ACTION_MOVE);
            driver.frame();
        }
    }

    public void release() {
        touch(MotionEvent.ACTION_UP);
        driver.frame();
    }

    /**
     * Holds the pawn until the rim is half a unit above the view's centre, then brings it under
     * the given x, in the lane 0.45 below the rim (clear of any bar, as rims are 0.9 apart or more).
     */
    private void approach(CheckpointActor rim, float x) {
        // Sends moves at the same world point, whose screen point shifts as the camera scrolls,
        // until the current distance is within 0.5 of the rim.
        for (int n = 0; n < 600 && alive() && screen.state.getCurrentDistance() < rim.getDistance() - 0.5f; n++) {
            touch(MotionEvent.ACTION_MOVE);
            driver.frame();
        }
        // Climbs into the lane first and only then moves sideways, so the horizontal move happens
        // below the rim.
        dragTo(finger.x, rim.getDistance() - 0.45f);
        dragTo(x, finger.y);
    }

    private CheckpointActor nextRim() {
        Array<CheckpointActor> rims = screen.state.checkpoints;
        int i = 0;
        // Picks the first rim whose distance is at or above the pawn's y, relying on the list
        // being ordered by distance.
        while (rims.get(i).getDistance() < position().y) {
            i++;
        }
        return rims.get(i);
    }

    private CheckpointActor after(CheckpointActor rim) {
        Array<CheckpointActor> rims = screen.state.checkpoints;
        return rims.get(rims.indexOf(rim, true) + 1);
    }

    private boolean alive() {
        // Relies on the enum's declared order: any status before STOPPING counts as a live run.
        return screen.state.getStatus().compareTo(GameState.Status.STOPPING) < 0;
    }

    private void touch(int action) {
        Vector3 point = screen.spriteSystem.dynamicCamera.project(new Vector3(finger, 0));
        // The y coordinate is flipped because the camera projects with y counted from the bottom,
        // while the touch is given with y from the top.
        driver.touch(action, point.x, HostDriver.HEIGHT - point.y);
    }
}
