package org.daltania.engine.opengl;

/**
 * Registry of the hardware buffers of the running engine. Sprites draw from client-side arrays,
 * so no buffer is registered and a reload after a lost context has nothing to upload again.
 */
public class BufferObjectManager {
	private static BufferObjectManager sActiveInstance;

	public static void setActiveInstance(BufferObjectManager manager) {
		sActiveInstance = manager;
	}

	public void reloadBufferObjects() {
	}
}
