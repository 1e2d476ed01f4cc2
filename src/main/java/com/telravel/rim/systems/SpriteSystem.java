package com.telravel.rim.systems;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.AScreen;
import com.telravel.rim.RimGame;
import com.telravel.rim.common.component.ISpriteComponent;

import java.util.Comparator;

/**
 * Renders all game sprites.
 */
public class SpriteSystem extends ASystem implements Comparator<ISpriteComponent> {

    /**
     * Width of the dynamic view in world units; its height follows the screen aspect ratio.
     */
    public static final float DYNAMIC_VIEWPORT_WIDTH = 2f;

    public static final float UI_VIEWPORT_WIDTH = 1080f;

    /**
     * The ui camera.
     */
    public final OrthographicCamera uiCamera;

    /**
     * The dynamic camera.
     */
    public final OrthographicCamera dynamicCamera;

    private final SpriteBatch batch;

    private OrthographicCamera currentCamera;

    private final ShaderProgram shaderProgram;

    /**
     * The list of sprite components being updated by this system.
     */
    public final Array<ISpriteComponent> spriteComponents = new Array<ISpriteComponent>();

    /**
     * Constructs a system with an screen.
     *
     * @param screen
     *            the screen.
     */
    public SpriteSystem(AScreen screen) {
        super(screen);

        batch = new SpriteBatch();

        // Scaling alpha by 255/254 turns a vertex alpha of 254/255 into 1.0.
        String vertexShader= "attribute vec4 a_position;\n" +
                "attribute vec4 a_color;\n" +
                "attribute vec2 a_texCoord0;\n" +
                "uniform mat4 u_projTrans;\n" +
                "varying vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "   v_color = a_color;\n" +
                "   v_color.a = v_color.a * (255.0/254.0);\n" +
                "   v_texCoords = a_texCoord0;\n" +
                "   gl_Position =  u_projTrans * a_position;\n" +
                "}\n";

        //neon effect
        String fragmentShader = "#ifdef GL_ES\n" +
                "#define LOWP lowp\n" +
                "precision mediump float;\n" +
                "#else\n" +
                "#define LOWP \n" +
                "#endif\n" +
                "varying LOWP vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "uniform sampler2D u_texture;\n" +
                "uniform vec4 u_neonColor;\n" +
                "void main()\n"+
                "{\n" +
                "  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n" +
                "  gl_FragColor.rgb = (1.0 - gl_FragColor.a) * gl_FragColor.rgb * u_neonColor.rgb + gl_FragColor.a * gl_FragColor.rgb;\n" +
                "}";

        // The fragment shader leaves opaque pixels as textured and tints the transparent share by
        // u_neonColor: at alpha 0.25 the colour becomes rgb * (0.75 * neon + 0.25).
        shaderProgram = new ShaderProgram(vertexShader, fragmentShader);
        batch.setShader(shaderProgram);

        // On a 1920x1080 screen the dynamic view is 2 by 1.125 units and the UI view 1080 by
        // 607.5.
        dynamicCamera = new OrthographicCamera(DYNAMIC_VIEWPORT_WIDTH, DYNAMIC_VIEWPORT_WIDTH * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
        dynamicCamera.update();
        uiCamera = new OrthographicCamera(UI_VIEWPORT_WIDTH, UI_VIEWPORT_WIDTH * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
    }

    @Override
    public void update(float delta) {
        // Recomputes the combined matrix that render uses; camera moves appear only after this
        // runs.
        dynamicCamera.update();
        // Sorted ascending by order so the ranged render can stop at the first sprite above
        // maxOrder.
        spriteComponents.sort(this);
    }

    /**
     * Renders the sprite system.
     *
     * @param delta
     *            the time in seconds since the last render.
     */
    public void render(float delta) {

        batch.begin();
        // Set after begin, which binds the shader that the uniform belongs to.
        shaderProgram.setUniformf("u_neonColor", RimGame.COLOR);
        // The batch keeps a copy of the matrix, so each render sets it again for camera moves.
        currentCamera = null;
        for (final ISpriteComponent sprite : spriteComponents) {

            // Changing the projection flushes the batch, so it changes only when the camera
            // differs.
            if(sprite.getCamera().equals(currentCamera) == false) {
                currentCamera = sprite.getCamera();

                batch.setProjectionMatrix(currentCamera.combined);
            }

            sprite.renderSprite(batch);
        }
        batch.end();
    }

    /**
     * Renders the sprite system.
     *
     * @param delta
     * 			  the time in seconds since the last render.
     * @param minOrder
     * 			  the order of the first sprite component to be drawn.
     * @param maxOrder
     * 			  the order of the last sprite component to be drawn.
     */
    public void render(float delta, int minOrder, int maxOrder) {

        batch.begin();
        shaderProgram.setUniformf("u_neonColor", RimGame.COLOR);
        currentCamera = null;
        for (final ISpriteComponent sprite : spriteComponents) {

            int order = sprite.getOrder();

            if (order < minOrder) {
                continue;
            }

            // Relies on the sort from the last update; both bounds are inclusive.
            if (order > maxOrder)
                break;

            if(sprite.getCamera().equals(currentCamera) == false) {
                currentCamera = sprite.getCamera();

                batch.setProjectionMatrix(currentCamera.combined);
            }

            sprite.renderSprite(batch);
        }
        batch.end();
    }

    @Override
    public void dispose() {
        batch.dispose();
        shaderProgram.dispose();
    }

    @Override
    public int compare(ISpriteComponent o1, ISpriteComponent o2) {
        // Maps any difference to -1, 0 or 1.
        return (int) Math.signum(o1.getOrder() - o2.getOrder());
    }
}
