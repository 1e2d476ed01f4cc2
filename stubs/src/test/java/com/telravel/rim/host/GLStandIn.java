package com.telravel.rim.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL device, which this host does not have: it hands out object ids, reports
 * every shader compiled and linked and every frame buffer complete, and draws nothing.
 */
public final class GLStandIn {

    private GLStandIn() {
    }

    public static GL20 gl20() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram")
                            || (name.startsWith("glGen") && method.getReturnType() == int.class)) {
                        return ids.incrementAndGet();
                    }
                    if (name.startsWith("glGen") && args.length == 2 && args[1] instanceof IntBuffer) {
                        IntBuffer out = (IntBuffer) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) {
                            out.put(out.position() + i, ids.incrementAndGet());
                        }
                        return null;
                    }
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int parameter = (Integer) args[1];
                        // Only compile and link status read 1; every other parameter, info log
                        // length included, reads 0.
                        boolean ok = parameter == GL20.GL_COMPILE_STATUS || parameter == GL20.GL_LINK_STATUS;
                        IntBuffer out = (IntBuffer) args[2];
                        out.put(out.position(), ok ? 1 : 0);
                        return null;
                    }
                    if (name.equals("glCheckFramebufferStatus")) {
                        return GL20.GL_FRAMEBUFFER_COMPLETE;
                    }
                    return zero(method.getReturnType());
                });
    }

    public static GL10 gl10() {
        // Every glGetString name, vendor and extensions included, gets this same version text.
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString")
                        ? "OpenGL ES 2.0" : zero(method.getReturnType()));
    }

    private static Object zero(Class<?> type) {
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return null;
    }
}
