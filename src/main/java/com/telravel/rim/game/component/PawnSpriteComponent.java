/*
 * Draws the pawn as an aura particle effect, a destruction effect started by onDestroyed, and an
 * optional pulsing outline sprite. Each update recenters all three on the physics body.
 * startOutline fades the outline in and pulses its scale. stopOutline fades only the alpha out,
 * and the completion callback clears outlineShowed, so renderSprite stops drawing it. Everything
 * is drawn with the screen's dynamic camera.
 */
package com.telravel.rim.game.component;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.game.actor.PawnActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class PawnSpriteComponent extends AComponent implements ISpriteComponent, TweenCallback, ITransition {

    private final static String REGION_OUTLINE = "drag_rim";

    private final ParticleEffect auraEffect;
    private final ParticleEffect destructionEffect;

    private Sprite outlineSprite;

    private boolean outlineShowed;

    public PawnSpriteComponent(PawnActor actor) {
        super(actor);

        // The copy constructor gives each pawn its own effect instances, so the loaded asset is
        // not modified.
        auraEffect = new ParticleEffect(actor.screen.game.assets.manager.get("particles/player_aura.px2", ParticleEffect.class));
        destructionEffect = new ParticleEffect(actor.screen.game.assets.manager.get("particles/player_destruction.px2", ParticleEffect.class));
        // 0.0078125 is 1/128, applied to both effects alike.
        auraEffect.scaleEffect(0.0078125f);
        destructionEffect.scaleEffect(0.0078125f);
        auraEffect.start();

        outlineSprite = new Sprite(actor.screen.game.assets.manager.get("textures/rim_atlas.pack", TextureAtlas.class).findRegion(REGION_OUTLINE));
        outlineSprite.setSize(0.4f, 0.4f);
        // A centred origin makes the scale pulse grow and shrink around the pawn instead of a
        // corner.
        outlineSprite.setOriginCenter();
        outlineSprite.setCenter(actor.physicComponent.getPosition().x, actor.physicComponent.getPosition().y);
    }

    @Override
    public void update(float delta) {
        auraEffect.update(delta);
        destructionEffect.update(delta);

        Vector2 position = ((PawnActor) actor).physicComponent.getPosition();
        move(position);
        outlineSprite.setCenter(position.x, position.y);
        super.update(delta);
    }

    private void move(Vector2 point) {
        auraEffect.setPosition(point.x, point.y);

        destructionEffect.setPosition(point.x, point.y);
    }

    @Override
    public void renderSprite(SpriteBatch batch) {
        auraEffect.draw(batch);
        destructionEffect.draw(batch);

        // The outline is drawn only between startOutline and the end of stopOutline's fade.
        if (outlineShowed) {
            outlineSprite.draw(batch);
        }
    }

    @Override
    public int getOrder() {
        return 1;
    }

    @Override
    public OrthographicCamera getCamera() {
        return actor.screen.spriteSystem.dynamicCamera;
    }

    // called when the outline hide animation has finished
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        outlineShowed = false;
    }

    @Override
    public void onEnterTransition() {
    }

    @Override
    public void onExitTransition() {

    }

    public void startOutline() {
        outlineShowed = true;

        outlineSprite.setAlpha(0);
        outlineSprite.setScale(0);

        // Killing every tween on the sprite, including a pending fade-out with its callback, keeps
        // an old fade from clearing outlineShowed after a restart.
        actor.screen.tweenManager.killTarget(outlineSprite);

        // Alpha rises from 0 to 1 over one second, while scale swings between 0 and 1.25 every 0.3
        // seconds.
        Tween.to(outlineSprite, SpriteAccessor.COLOR_A, 1).target(1).start(actor.screen.tweenManager);
        // This repeats forever, so only a later killTarget on the sprite stops it.
        Tween.to(outlineSprite, SpriteAccessor.SCALE_XY, 0.3f).target(1.25f).repeatYoyo(Tween.INFINITY, 0).start(actor.screen.tweenManager);
    }

    public void stopOutline() {
        // Only alpha tweens are killed, so the pulse keeps running during the fade.
        actor.screen.tweenManager.killTarget(outlineSprite, SpriteAccessor.COLOR_A);

        // Alpha fades from its current value to 0 over one second; its completion then triggers
        // onEvent.
        Tween.to(outlineSprite, SpriteAccessor.COLOR_A, 1).target(0).setCallback(this).start(actor.screen.tweenManager);
    }

    public void onDestroyed() {
        // Only the destruction effect is started, so the aura keeps drawing alongside it.
        destructionEffect.start();
    }
}
