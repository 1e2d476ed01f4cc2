/*
 * Runs a round of play. It owns the background, camera, pawn and interface actors, the input and
 * audio components, the score and a status machine. The first pawn move turns NOT_STARTED into
 * STARTING, which tweens the screen's deltaModifier.y to 1 over 2 s and then becomes PLAYING.
 * Destroying the pawn gives STOPPING, which tweens it back to 0 and then becomes STOPPED, starting
 * the transition to the summary with the score and average FPS. Each status change is passed to
 * the camera, interface and pawn actors, and every update keeps a window of checkpoints around the
 * camera's distance.
 */
package com.telravel.rim.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.IGameServices;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.BackgroundActor;
import com.telravel.rim.common.component.ScreenAudioComponent;
import com.telravel.rim.game.actor.CameraActor;
import com.telravel.rim.game.actor.CheckpointActor;
import com.telravel.rim.game.actor.GameUserInterface;
import com.telravel.rim.game.actor.PawnActor;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.tweenaccessors.Vector2Accessor;

public class GameState extends AActor implements TweenCallback {

    public enum Status {
        UNKNOWN,
        NOT_STARTED,
        STARTING,
        PLAYING,
        STOPPING,
        STOPPED,
    }

    private static final float CHECKPOINT_DISTANCE = 0.9f;
    private static final float CHECKPOINT_DISTANCE_OFFSET = 0.6f;
    private static final float FIRST_CHECKPOINT_DISTANCE = 0.5f;
    public static final int MAX_CHECKPOINTS = 10;
    private static final float MAX_CHECKPOINT_BEHIND_DISTANCE = 3f;
    private static final int TWEEN_STARTING_FINISHED = 0;
    private static final int TWEEN_STOPPING_FINISHED = 1;

    /**
     * Starts one spacing before the first distance, so the first checkpoint lands at -0.4 + 0.9 +
     * offset = 0.5 plus a random offset below 0.6.
     */
    private float lastGeneratedCheckpointDistance = FIRST_CHECKPOINT_DISTANCE - CHECKPOINT_DISTANCE;
    public final GameInput input = new GameInput(this);
    public final ScreenAudioComponent audio;

    private long score;

    private Status status;

    public final Array<CheckpointActor> checkpoints;
    public final BackgroundActor backgroundActor;
    public final CameraActor cameraActor;
    public final PawnActor pawnActor;
    public final GameUserInterface userInterfaceActor;


    public GameState(GameScreen screen) {
        super(screen);
        addComponent(input);
        audio = new ScreenAudioComponent(this);
        addComponent(audio);
        score = 0;
        status = Status.UNKNOWN;
        checkpoints = new Array<CheckpointActor>();
        backgroundActor = new BackgroundActor(screen);
        backgroundActor.start();
        cameraActor = new CameraActor(screen);
        cameraActor.start();
        pawnActor = new PawnActor(screen);
        pawnActor.start();
        userInterfaceActor = new GameUserInterface(screen);
        userInterfaceActor.start();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        updateCheckpoints(delta);
    }


    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Both tweens that use this callback set an Integer id, so the cast holds for them.
        int tweenId = (Integer) source.getUserData();
        switch (tweenId) {
            case TWEEN_STARTING_FINISHED:
                setStatus(Status.PLAYING);
                break;
            case TWEEN_STOPPING_FINISHED:
                setStatus(Status.STOPPED);
                break;
        }
    }

    public void onRimPassed() {
        score++;
        userInterfaceActor.onScoreIncrease();

        // Scores rise by exactly one per call, so each equality check matches once per round.
        if (score == 50) {
            screen.game.gameService.unlockAchievement(IGameServices.ACHIEVEMENT_FRISBEE_CATCHER);
        } else if (score == 100) {
            screen.game.gameService.unlockAchievement(IGameServices.ACHIEVEMENT_HULA_HOOP_DANCER);
        } else if (score == 150) {
            screen.game.gameService.unlockAchievement(IGameServices.ACHIEVEMENT_CYCLONE_TAMER);
        } else if (score == 200) {
            screen.game.gameService.unlockAchievement(IGameServices.ACHIEVEMENT_HALO_MAKER);
        } else if (score == 250) {
            screen.game.gameService.unlockAchievement(IGameServices.ACHIEVEMENT_AURORA_WIELDER);
        }
    }

    public void onPawnDestroyed() {
        input.onPawnDestroyed();
        setStatus(Status.STOPPING);
    }


    private void updateCheckpoints(float delta) {
        // generate new checkpoints
        while (checkpoints.size < MAX_CHECKPOINTS) {
            float dist = lastGeneratedCheckpointDistance + CHECKPOINT_DISTANCE
                    + MathUtils.random(CHECKPOINT_DISTANCE_OFFSET);
            CheckpointActor checkpoint = CheckpointActor.POOL.obtain();
            checkpoint.set((GameScreen) screen, dist);
            checkpoint.start();
            checkpoints.add(checkpoint);
            lastGeneratedCheckpointDistance = dist;
        }

        // remove the ones which are far behind
        while (checkpoints.first().getDistance() < getCurrentDistance()
                - MAX_CHECKPOINT_BEHIND_DISTANCE) {
            checkpoints.removeIndex(0).stop();
        }
    }

    public void onPawnMoved() {
        // Only the first move out of NOT_STARTED starts the round; later moves change nothing.
        if (status == Status.NOT_STARTED) {
            setStatus(Status.STARTING);
        }
    }

    public void setStatus(Status status) {
        // Setting the current status again does nothing, so no duplicate tweens, transitions or
        // notifications occur.
        if (this.status != status) {
            this.status = status;
            GameScreen gs = (GameScreen) screen;
            switch (status) {
                case NOT_STARTED:
                    gs.deltaModifier.y = 0;
                    break;
                case STARTING:
                    Tween.to(gs.deltaModifier, Vector2Accessor.Y, 2f)
                            .target(1f).setUserData(TWEEN_STARTING_FINISHED)
                            .setCallback(this).start(screen.tweenManager);
                    break;
                case STOPPING:
                    Tween.to(gs.deltaModifier, Vector2Accessor.Y, 2f)
                            .target(0f).setUserData(TWEEN_STOPPING_FINISHED)
                            .setCallback(this).start(screen.tweenManager);
                    screen.game.musicService.onLeavingGame();
                    break;
                case STOPPED:
                    // Ending the round also plays one of the transition sounds.
                    screen.game.startTransition(new SummaryScreen(screen.game, score, gs.avgFps));
                    audio.onLeaving();
                    break;
            }

            // The actors are notified after the screen-level effects for the new status have been
            // started.
            cameraActor.onGameStatusChange(status);
            userInterfaceActor.onGameStatusChange(status);
            pawnActor.onGameStatusChange(status);
        }
    }

    public Status getStatus() {
        return status;
    }

    public float getCurrentDistance() {
        // Progress is measured as the dynamic camera's y position.
        return screen.spriteSystem.dynamicCamera.position.y;
    }

    public long getScore() {
        return score;
    }

}
