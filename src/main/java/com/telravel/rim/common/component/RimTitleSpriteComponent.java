/*
 * Draws a logo sprite and a glow sprite from the shared texture atlas and animates both with
 * tweens on the screen's tween manager. Entering a screen starts an appear animation that fades
 * and scales the pair up from zero. When it completes, the pair either moves up to a fixed height
 * (on the splash screen) or the glow starts flickering (elsewhere). On the menu screen the sprites
 * are placed at that height directly, and leaving the menu fades and enlarges them. Tweens that
 * need a follow-up carry an integer id as user data, and onEvent dispatches on it; each finished
 * flicker burst schedules the next.
 */
package com.telravel.rim.common.component;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.actor.RimTitleActor;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.splash.SplashScreen;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class RimTitleSpriteComponent extends AComponent implements
        ISpriteComponent, TweenCallback, ITransition {
    /**
     * A flicker burst is yoyo half-cycles of 0.025 s each: with 10 repeats there are 11
     * half-cycles, about 0.275 s after a random 0.05 to 5 s delay.
     */
    private static final float FLICKER_DURATION = 0.025f;
    private static final int MAX_FLICKER_COUNT = 30;
    private static final float MAX_FLICKER_DELAY = 5f;
    private static final int MIN_FLICKER_COUNT = 10;
    private static final float MIN_FLICKER_DELAY = 0.05f;
    private static final String REGION_GLOW = "rim_logo_glow";
    private static final String REGION_LOGO = "rim_logo";
    /**
     * Ids stored as tween user data and matched in onEvent to pick the follow-up step.
     */
    private static final int TWEEN_APPEAR = 0;
    private static final int TWEEN_DISAPPEARED = 2;
    private static final int TWEEN_FLICKER = 3;
    private static final int TWEEN_MOVED_UP = 1;

    /**
     * Target centre height for the title, scaled by the screen's aspect ratio and read once at
     * class load, so Gdx.graphics must be ready by then. For a 1920x1080 screen: 1080 * 1080 /
     * 1920 * 0.3 = 182.25.
     */
    private static final float DEST_Y = 1080f
            * Gdx.graphics.getHeight()
            / Gdx.graphics.getWidth() * 0.3f;


    private final Sprite logoSprite;

    private final Sprite glowSprite;


    /**
     * Factor that makes the logo 810 units wide; the glow reuses it so both keep their relative
     * size, e.g. a 405-pixel-wide region gives 2.
     */
    private final float scale;

    public RimTitleSpriteComponent(RimTitleActor actor) {
        super(actor);

        logoSprite = new Sprite(actor.screen.game.assets.manager.get(
                "textures/rim_atlas.pack", TextureAtlas.class).findRegion(REGION_LOGO));
        scale = 810f / logoSprite.getRegionWidth();
        logoSprite.setSize(logoSprite.getRegionWidth() * scale,
                logoSprite.getRegionHeight() * scale);
        // The centred origin makes the scale tweens grow and shrink around the middle; both
        // sprites start centred on (0, 0).
        logoSprite.setOriginCenter();
        logoSprite.setCenter(0f, 0f);

        glowSprite = new Sprite(actor.screen.game.assets.manager.get(
                "textures/rim_atlas.pack", TextureAtlas.class).findRegion(REGION_GLOW));
        glowSprite.setSize(glowSprite.getRegionWidth() * scale,
                glowSprite.getRegionHeight() * scale);
        glowSprite.setOriginCenter();
        glowSprite.setCenter(0f, 0f);

    }

    @Override
    public void renderSprite(SpriteBatch batch) {
        // The glow is drawn after the logo so it lies on top of it.
        logoSprite.draw(batch);
        glowSprite.draw(batch);
    }


    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public OrthographicCamera getCamera() {
        return actor.screen.spriteSystem.uiCamera;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // The cast relies on every tween that registers this callback also setting an Integer id,
        // which all three such tweens in this class do.
        int tweenId = (Integer) source.getUserData();
        switch (tweenId) {
            case TWEEN_FLICKER:
                flicker(MathUtils.random(MIN_FLICKER_DELAY, MAX_FLICKER_DELAY));
                break;
            case TWEEN_MOVED_UP:
                ((RimTitleActor) actor).onMovedUp();
                break;
            // On the splash screen the appear leads into the move-up; the actor is told via
            // onMovedUp once that finishes.
            case TWEEN_APPEAR:
                if (actor.screen instanceof SplashScreen) {
                    moveUp();
                } else {
                    flicker(MathUtils.random(MIN_FLICKER_DELAY,
                            MAX_FLICKER_DELAY));
                }
                break;
        }
    }

    @Override
    public void onEnterTransition() {
        // setPosition takes the bottom-left corner, so half the size is subtracted to centre each
        // sprite on DEST_Y.
        if (actor.screen instanceof MenuScreen) {
            logoSprite
                    .setPosition(-logoSprite.getWidth() / 2f, DEST_Y
                            - logoSprite.getHeight() / 2f);
            glowSprite
                    .setPosition(-glowSprite.getWidth() / 2f, DEST_Y
                            - glowSprite.getHeight() / 2f);
            // Coming from the splash, the title is already visible. Calling appear() would reset
            // it to invisible. Otherwise the flicker follows the appear, from its callback.
            if (!(actor.screen.game.transitionSource instanceof SplashScreen)) {
                appear();
            } else {
                flicker(MathUtils.random(MIN_FLICKER_DELAY, MAX_FLICKER_DELAY));
            }
        } else {
            // Other screens appear at the centred position set in the constructor.
            appear();
        }
    }

    @Override
    public void onExitTransition() {
        if (actor.screen instanceof MenuScreen) {
            disappear();
        }
    }

    public void appear() {
        // Tweens already running on either sprite are stopped so they cannot fight the new ones.
        actor.screen.tweenManager.killTarget(logoSprite);
        actor.screen.tweenManager.killTarget(glowSprite);
        // Alpha and scale are zeroed so the tweens start from invisible and collapsed.
        logoSprite.setAlpha(0f);
        logoSprite.setScale(0f);
        glowSprite.setAlpha(0f);
        glowSprite.setScale(0f);
        // All four tweens last 1 s, so only the logo's alpha tween carries the callback.
        Tween.to(logoSprite, SpriteAccessor.COLOR_A, 1f)
                .target(1f).setUserData(TWEEN_APPEAR).setCallback(this)
                .start(actor.screen.tweenManager);
        Tween.to(logoSprite, SpriteAccessor.SCALE_XY, 1f)
                .target(1f).start(actor.screen.tweenManager);
        Tween.to(glowSprite, SpriteAccessor.COLOR_A, 1f)
                .target(1f).start(actor.screen.tweenManager);
        Tween.to(glowSprite, SpriteAccessor.SCALE_XY, 1f)
                .target(1f).start(actor.screen.tweenManager);
    }

    /**
     * Fades both sprites out while scaling them to 1.5 over 1 s.
     */
    private void disappear() {
        actor.screen.tweenManager.killTarget(logoSprite);
        actor.screen.tweenManager.killTarget(glowSprite);
        Tween.to(logoSprite, SpriteAccessor.COLOR_A, 1f)
                .target(0f).setUserData(TWEEN_DISAPPEARED).setCallback(this)
                .start(actor.screen.tweenManager);
        Tween.to(logoSprite, SpriteAccessor.SCALE_XY, 1f)
                .target(1.5f).start(actor.screen.tweenManager);
        Tween.to(glowSprite, SpriteAccessor.COLOR_A, 1f)
                .target(0f).start(actor.screen.tweenManager);
        Tween.to(glowSprite, SpriteAccessor.SCALE_XY, 1f)
                .target(1.5f).start(actor.screen.tweenManager);
    }

    private void moveUp() {
        // Kills only y-position tweens, so any other running tweens on the sprites keep going.
        actor.screen.tweenManager.killTarget(logoSprite, SpriteAccessor.POSITION_Y);
        actor.screen.tweenManager
                .killTarget(glowSprite, SpriteAccessor.POSITION_Y);
        // The target is the bottom-left y, so each sprite's centre lands on DEST_Y; only the logo
        // tween reports completion.
        Tween.to(logoSprite, SpriteAccessor.POSITION_Y, 1f)
                .target(DEST_Y - logoSprite.getHeight() / 2f)
                .setUserData(TWEEN_MOVED_UP).setCallback(this)
                .start(actor.screen.tweenManager);
        Tween.to(glowSprite, SpriteAccessor.POSITION_Y, 1f)
                .target(DEST_Y - glowSprite.getHeight() / 2f)
                .start(actor.screen.tweenManager);
    }

    private void flicker(float delay) {
        // Only the glow's alpha tween is replaced. The glow is reset to opaque so each burst
        // starts from full.
        actor.screen.tweenManager.killTarget(glowSprite, SpriteAccessor.COLOR_A);
        glowSprite.setAlpha(1f);

        Tween.to(glowSprite, SpriteAccessor.COLOR_A, FLICKER_DURATION).delay(delay)
                .target(0f).setUserData(TWEEN_FLICKER).setCallback(this)
                .repeatYoyo(MathUtils.random(MIN_FLICKER_COUNT, MAX_FLICKER_COUNT), 0f)
                .start(actor.screen.tweenManager);
    }

}
