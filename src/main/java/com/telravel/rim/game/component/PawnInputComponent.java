/*
 * Lets the player drag the pawn with a touch or the mouse. touchDown claims a pointer that lands
 * within 0.1 world units of the pawn's physics position, and touchUp releases it. While a pointer
 * is held, each updateInput converts that pointer's current screen position to world coordinates,
 * passes it to the physics component as a target, and notifies the game state. Only one pointer
 * drags at a time.
 */
package com.telravel.rim.game.component;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.actor.PawnActor;

public class PawnInputComponent extends AComponent
implements IInputComponent
{
	/**
	 * libGDX pointer indices start at 0, so -1 marks that no pointer is dragging.
	 */
	private static final int POINTER_NONE = -1;
	
	/**
	 * Static scratch vectors reused on each call to avoid allocation; they hold values only within
	 * a single call.
	 */
	private static final Vector3 TEMP_VEC3 = new Vector3();
	private static final Vector2 TEMP_VEC2 = new Vector2();
	
	private int draggingPointer;
	
	public PawnInputComponent(PawnActor actor)
	{
		super(actor);
		this.draggingPointer = POINTER_NONE;
	}
	
	private boolean isTouched(float screenX, float screenY)
	{
		PawnActor actor = (PawnActor)this.actor;
		
		TEMP_VEC3.set(screenX, screenY, 0.0f);
		// Unprojecting with the sprite component's camera turns screen pixels into the world units
		// the physics position uses.
		actor.spriteComponent.getCamera().unproject(TEMP_VEC3);
		
		return actor.physicComponent.getPosition().dst(TEMP_VEC3.x, TEMP_VEC3.y) <= 0.1f;
	}
	
	@Override
	public void updateInput(float delta)
	{
		this.move();
	}
	
	private void move()
	{
		// The position is polled every update rather than taken from touchDragged, so the target
		// is refreshed even when the pointer stays still.
		if(this.draggingPointer != POINTER_NONE)
		{
			PawnActor pawn = (PawnActor)this.actor;
			GameScreen screen = (GameScreen)pawn.screen;
			
			TEMP_VEC3.set
			(Gdx.input.getX(this.draggingPointer), Gdx.input.getY(this.draggingPointer), 0.0f);
			
			pawn.spriteComponent.getCamera().unproject(TEMP_VEC3);
			
			TEMP_VEC2.set(TEMP_VEC3.x, TEMP_VEC3.y);
			
			pawn.physicComponent.setTargetPosition(TEMP_VEC2);
			screen.state.onPawnMoved();
		}
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}
	
	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}
	
	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		boolean processed;
		
		// A second pointer is ignored while one is dragging, and a touch away from the pawn
		// returns false so other processors can handle it.
		if(this.draggingPointer == POINTER_NONE && this.isTouched(screenX, screenY))
		{
			((PawnActor)this.actor).onTouched();
			
			this.draggingPointer = pointer;
			processed = true;
		}
		else
		{
			processed = false;
		}
		
		return processed;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		// Lifting any other pointer leaves the drag untouched. False is returned so other
		// processors still receive the event.
		if(pointer == this.draggingPointer)
		{
			this.draggingPointer = POINTER_NONE;
		}
		
		return false;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}
	
	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}
	
	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}
}
