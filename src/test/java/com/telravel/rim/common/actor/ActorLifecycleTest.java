/*
 * Drives one actor through start and stop on a live game screen. A second start must register the
 * actor and its components only once, and stop must be deferred while any component's canBeStopped
 * returns false. The checkpoint actor covers the physic component, which refuses until its bodies
 * are destroyed and agrees on a later frame. The local Holder and Refusing types cover a bare
 * input component whose refusal the test lifts by hand.
 */
package com.telravel.rim.common.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.telravel.rim.AScreen;
import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.PawnDrag;
import com.telravel.rim.game.actor.CheckpointActor;
import com.telravel.rim.game.component.CheckpointPhysicComponent;
import com.telravel.rim.host.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActorLifecycleTest {

    @Test
    public void startRegistersOnceAndStopWaitsForTheRefusingComponent() {
        HostDriver driver = new HostDriver();
        GameScreen screen = PawnDrag.playFromMenu(driver);
        CheckpointActor actor = CheckpointActor.POOL.obtain();
        actor.set(screen, 100f);
        actor.start();
        // A repeated start must do nothing: the identity counts below would read 2 if it
        // registered the actor again.
        actor.start();
        assertEquals(1, count(screen.actors, actor));
        assertEquals(1, count(screen.spriteSystem.spriteComponents, actor.spriteComponent));
        CheckpointPhysicComponent physic = actor.physicComponent;
        assertEquals(1, count(screen.physicSystem.physicComponents, physic));
        driver.frame(); // the physic component makes its bodies: from now on it refuses to stop

        // Stop takes effect in stages. The sprite component leaves its system at once, while the
        // refusing physic component keeps the actor in the screen's list and both are marked as
        // stopping.
        actor.stop();
        assertTrue(actor.isStopping());
        assertTrue(screen.actors.contains(actor, true));
        assertTrue(physic.isStarted() && physic.isStopping());
        assertFalse(screen.spriteSystem.spriteComponents.contains(actor.spriteComponent, true));

        driver.frame(); // bodies destroyed: the component and then the actor agree on update
        assertFalse(physic.isStarted());
        assertFalse(screen.physicSystem.physicComponents.contains(physic, true));
        assertFalse(screen.actors.contains(actor, true));
        // When fully stopped, the actor has dropped its components and its screen reference, which
        // is the state it needs before going back to the pool.
        assertEquals(0, actor.components.size);
        assertNull(actor.screen);

        // a component stopped on its own is retried on its actor's updates until it agrees
        Holder holder = new Holder(screen);
        Refusing component = new Refusing(holder);
        holder.start();
        // The stop request persists while refuse is true, and each frame retries it. After the
        // first frame the component is still started and still in the input system.
        component.stop();
        driver.frame();
        assertTrue(component.isStarted() && screen.inputSystem.inputComponents.contains(component, true));
        component.refuse = false;
        driver.frame();
        assertFalse(component.isStarted() || screen.inputSystem.inputComponents.contains(component, true));
    }

    private static class Holder extends AActor {
        Holder(AScreen screen) {
            super(screen);
        }
    }

    private static class Refusing extends AInputComponent {
        boolean refuse = true;

        Refusing(Holder holder) {
            super(holder);
            holder.addComponent(this);
        }

        @Override
        public boolean canBeStopped() {
            // Returning false keeps the component started and registered, so the actor keeps
            // retrying its stop on every update.
            return !refuse;
        }
    }

    /**
     * Counts by identity rather than equals, so a duplicate registration of the same object shows
     * up as 2.
     */
    private static <T> int count(Array<T> items, Object item) {
        int n = 0;
        for (T each : items) {
            n += each == item ? 1 : 0;
        }
        return n;
    }
}
