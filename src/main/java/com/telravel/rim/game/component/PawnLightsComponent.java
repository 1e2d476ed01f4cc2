/*
 * Gives the pawn a white point light attached to its physics body, moved to the body's position
 * each update and recolored from RimGame.COLOR on each light update. Entering a transition grows
 * the light's distance from 0.1 to 2.5 over one second on the screen's tween manager. Exiting
 * shrinks it back to 0.1 and, when that tween completes, calls the pawn's onLightDimmed. Both
 * transitions first kill any running tween on the light, so an enter and an exit never fight over
 * its distance.
 */
package com.telravel.rim.game.component;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.telravel.rim.RimGame;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ILightComponent;
import com.telravel.rim.game.actor.PawnActor;
import com.telravel.rim.tweenaccessors.PointLightAccessor;

public class PawnLightsComponent extends AComponent implements ILightComponent, ITransition, TweenCallback {

    private final static float DISTANCE = 2.5f;
    private final static int RAY_NUM = 128;
    private final static float SOFT_SHADOW_LENGTH = 0.5f;

    private final PointLight pointLight;

    private final static Color COLOR = new Color(1, 1, 1, 1);

    public PawnLightsComponent(PawnActor actor) {
        super(actor);

        // Reads the actor's physicComponent, so the pawn must build its physics component before
        // this one.
        pointLight = new PointLight(actor.screen.lightSystem.rayHandler, RAY_NUM, COLOR, DISTANCE, actor.physicComponent.getPosition().x, actor.physicComponent.getPosition().y);
        pointLight.attachToBody(actor.physicComponent.pawnBody);
        pointLight.setColor(COLOR);
        pointLight.setSoftnessLength(SOFT_SHADOW_LENGTH);
    }

    @Override
    public void update(float delta) {
        move();

        super.update(delta);
    }

    private void move() {
        pointLight.setPosition(((PawnActor) actor).physicComponent.getPosition());
    }

    @Override
    public void updateLight(float delta) {
        pointLight.setColor(RimGame.COLOR);
    }

    @Override
    public void onEnterTransition() {
        actor.screen.tweenManager.killTarget(pointLight);

        // Resetting to 0.1 first makes every grow-in start small, even if an exit fade was cut off
        // halfway.
        pointLight.setDistance(0.1f);
        Tween.to(pointLight, PointLightAccessor.DISTANCE, 1).target(DISTANCE).start(actor.screen.tweenManager);
    }

    @Override
    public void onExitTransition() {
        actor.screen.tweenManager.killTarget(pointLight);

        // the callback notifies the pawn once the light has faded out
        Tween.to(pointLight, PointLightAccessor.DISTANCE, 1).target(0.1f).setCallback(this).start(actor.screen.tweenManager);
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ((PawnActor) actor).onLightDimmed();
    }
}
