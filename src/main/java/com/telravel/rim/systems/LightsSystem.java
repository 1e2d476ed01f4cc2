package com.telravel.rim.systems;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.AScreen;
import com.telravel.rim.common.component.ILightComponent;

/**
 * Renders all game lights elements.
 */
public class LightsSystem extends ASystem {

	/**
	 * Set by initialize; its combined matrix places the lights on each update.
	 */
	private OrthographicCamera camera;

	/**
	 * The ray handler for light rendering.
	 */
	public RayHandler rayHandler;

	/**
	 * The list of light components being updated by this system.
	 */
	public final Array<ILightComponent> lightComponents = new Array<ILightComponent>();

	/**
	 * Constructs a lights system with an screen.
	 *
	 * @param screen
	 *            the screen where the system is operating into.
	 */
	public LightsSystem(AScreen screen) {
		super(screen);
        // The contact filter is static, so it is shared by all point lights, and each new
        // LightsSystem sets it again.
        PointLight.setGlobalContactFilter((short) 2, (short) 0, (short) 8);
	}

	/**
	 * Initializes the lights system.
	 *
	 * @param world
	 *            the physics world where the lights will be rendered into. It
	 *            should be the same world specified under the
	 *            {@link PhysicSystem}, in order to affect lights with collision
	 *            objects.
	 * @param camera
	 *            the camera where the lights will be rendered into.
	 */
	public void initialize(World world, OrthographicCamera camera) {
		rayHandler = new RayHandler(world);
		rayHandler.setBlur(false);
		rayHandler.setCulling(false);
		this.camera = camera;
	}

	/**
	 * @return {@code true} if the {@link #initialize(World, OrthographicCamera)}
	 *         method was already called at least once.
	 */
	public boolean isInitialized() {
		return rayHandler != null;
	}

	@Override
	public void update(float delta) {

		// Before initialize there is no ray handler, so updates do nothing, and light components
		// are not updated either.
		if (!isInitialized()) {
			return;
		}
		
		for (final ILightComponent component : lightComponents) {
			component.updateLight(delta);
		}

		// The matrix must be set before updateAndRender so the lights follow this frame's camera.
		rayHandler.setCombinedMatrix(camera.combined);
		rayHandler.updateAndRender();
	}

	@Override
	public void dispose() {

		// Never initialized means there is nothing to release.
		if (!isInitialized()) {
			return;
		}

		rayHandler.dispose();
	}

}
