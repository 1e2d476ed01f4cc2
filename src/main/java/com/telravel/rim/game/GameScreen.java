/*
 * Screen for a round of play. The constructor sets up lighting with the physics world and dynamic
 * camera, then creates the GameState actor and puts it in NOT_STARTED. Each render keeps a running
 * average of frames per second, sampled about once a second and later passed on to the summary.
 * Leaving the screen is gated by performTransition, which becomes true when the light has dimmed
 * or when the app resumes; resuming also starts a transition back to the menu.
 */
package com.telravel.rim.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.telravel.rim.AScreen;
import com.telravel.rim.IAnalyticsService;
import com.telravel.rim.RimGame;
import com.telravel.rim.menu.MenuScreen;

public class GameScreen extends AScreen {

    private static final boolean SEND_AVG_FPS_TO_ANALYTICS = true;

    public float avgFps;

    private boolean performTransition;

    public final GameState state;
    private long lastFpsTime;
    private long totalFpsSecs;

    public GameScreen(RimGame game) {
        super(game);

        lightSystem.initialize(physicSystem.world, spriteSystem.dynamicCamera);

        state = new GameState(this);
        state.start();

        // Status starts as UNKNOWN, so this change takes effect and sets deltaModifier.y to 0.
        state.setStatus(GameState.Status.NOT_STARTED);

        lastFpsTime = TimeUtils.millis();
        totalFpsSecs = 0;
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        if (SEND_AVG_FPS_TO_ANALYTICS) {
            if (TimeUtils.millis() - lastFpsTime > 1000) {
                if (totalFpsSecs > 0) {
                    // Incremental mean over whole seconds: an average of 50 over 2 samples plus a
                    // new reading of 59 gives (100 + 59) / 3 = 53.
                    avgFps = ((avgFps * totalFpsSecs) + Gdx.graphics.getFramesPerSecond()) / (totalFpsSecs + 1);
                } else {
                    avgFps = Gdx.graphics.getFramesPerSecond();
                }
                totalFpsSecs++;
                lastFpsTime = TimeUtils.millis();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        game.adsService.loadInterstitialAd();
        game.analyticsService.sendScreen(IAnalyticsService.SCREEN_GAME);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // The flag is set before starting the transition so canPerformTransition already allows
        // it.
        performTransition = true;
        game.startTransition(new MenuScreen(game));
    }

    @Override
    public boolean canPerformTransition() {
        return performTransition;
    }

    public void onLightDimmed() {
        performTransition = true;
    }
}
