/*
 * Draws the info button from the shared atlas at a fixed width, centred right of the middle in UI
 * camera space. It animates the button with tweens on the screen's tween manager: on enter it
 * fades to opaque and scales from 0 to 1, and on exit it fades out and grows to 1.5. It has no
 * sign-in state, so it always fades in to full opacity.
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
import com.telravel.rim.menu.actor.InfoButtonActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class InfoButtonSpriteComponent extends AComponent implements ISpriteComponent, ITransition {

    private static final String REGION = "info_button";

    public final Sprite sprite;

    private final float scale;

    public InfoButtonSpriteComponent(InfoButtonActor actor) {
        super(actor);

        sprite = new Sprite(actor.screen.game.assets.manager.get("textures/rim_atlas.pack", TextureAtlas.class).findRegion
                (REGION));

        // Fixes the drawn width at 180.36 units regardless of region size; the height gets the
        // same factor.
        scale = 180.36f / sprite.getRegionWidth();

        sprite.setSize(sprite.getRegionWidth() * scale, sprite.getRegionHeight() * scale);

        sprite.setOriginCenter();

        final float x = 270;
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
        // Kills any tweens still running on the sprite, e.g. from an unfinished exit, before
        // resetting alpha and scale to 0, so the entry always starts from invisible.
        actor.screen.tweenManager.killTarget(sprite);

        sprite.setAlpha(0);
        sprite.setScale(0);

        Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(1f).start(actor.screen.tweenManager);
        Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1f).start(actor.screen.tweenManager);
    }

    @Override
    public void onExitTransition() {
        actor.screen.tweenManager.killTarget(sprite);

        Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(0f).start(actor.screen.tweenManager);
        Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f).start(actor.screen.tweenManager);
    }
}
