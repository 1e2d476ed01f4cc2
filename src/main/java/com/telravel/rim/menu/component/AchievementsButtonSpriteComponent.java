/*
 * Draws the achievements button as a sprite from the shared texture atlas, sized to a fixed width
 * and centred left of the middle in UI camera space. Enter and exit transitions fade and scale it
 * with tweens on the screen's tween manager. Sign-in status sets its resting opacity: full when
 * signed in, a quarter when not. onLoggedChange stores the status so a later enter transition
 * fades to the matching opacity.
 */
package com.telravel.rim.menu.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.menu.actor.AchievementsButtonActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class AchievementsButtonSpriteComponent extends AComponent implements ISpriteComponent, ITransition {

    private static final String REGION = "achievements";

    public final Sprite sprite;

    private final float scale;

    /**
     * Starts false, so the button fades in dimmed until onLoggedChange(true) is called.
     */
    private boolean isLogged;

    public AchievementsButtonSpriteComponent(AchievementsButtonActor actor) {
        super(actor);

        sprite = new Sprite(actor.screen.game.assets.manager.get("textures/rim_atlas.pack", TextureAtlas.class).findRegion
                (REGION));

        // Fixes the width at 180.36 units whatever the region size; e.g. a 360 px wide region
        // gives a scale of about 0.501. The height uses the same factor to keep the aspect ratio.
        scale = 180.36f / sprite.getRegionWidth();

        sprite.setSize(sprite.getRegionWidth() * scale, sprite.getRegionHeight() * scale);

        // A centre origin makes the scale tweens grow and shrink the button around its middle
        // rather than a corner.
        sprite.setOriginCenter();

        final float x = -270;
        // Height follows the screen aspect ratio: on a 1080x1920 screen, 1080*1920/1080*-0.2 =
        // -384.
        final float y = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * -0.2f;

        sprite.setCenter(x, y);
    }

    @Override
    public void renderSprite(SpriteBatch batch) {
        sprite.draw(batch);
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
    public void onEnterTransition() {
        actor.screen.tweenManager.killTarget(sprite);

        sprite.setAlpha(0);
        sprite.setScale(0);

        Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(isLogged ? 1f : 0.25f).start(actor.screen.tweenManager);
        Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1f).start(actor.screen.tweenManager);
    }

    @Override
    public void onExitTransition() {
        actor.screen.tweenManager.killTarget(sprite);

        Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(0f).start(actor.screen.tweenManager);
        Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f).start(actor.screen.tweenManager);
    }


    public void onLoggedChange(boolean isLogged) {
        this.isLogged = isLogged;

        // Kills only alpha tweens, so a scale tween still running from the enter transition carries
        // on.
        actor.screen.tweenManager.killTarget(sprite, SpriteAccessor.COLOR_A);

        if (isLogged)
            Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(1f).start(actor.screen.tweenManager);
        else
            Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(0.25f).start(actor.screen.tweenManager);
    }

}
