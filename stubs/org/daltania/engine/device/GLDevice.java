/*
 * Stand-in for the GPU and the GL thread, for hosts with no GL (Robolectric). The GL10 answers
 * every call with zero or false, but gives fresh texture names; frame() does the GL thread's
 * part: the surface is created and sized once, then each frame is drawn.
 */
package org.daltania.engine.device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.GLSurfaceView;

public class GLDevice implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	private final GLSurfaceView.Renderer m_renderer;
	private int m_lastTexture = 0;

	public GLDevice(GLSurfaceView.Renderer renderer, int width, int height) {
		m_renderer = renderer;
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, width, height);
	}

	public void frame() {
		m_renderer.onDrawFrame(gl);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		// Only the int[] form gets names, counting up from 1; real GL also fills a buffer.
		if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				names[(Integer) args[2] + i] = ++m_lastTexture;
			}
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return false;
		} else if (type == int.class) {
			return 0;
		} else if (type == float.class) {
			return 0f;
		}
		return null;
	}
}
