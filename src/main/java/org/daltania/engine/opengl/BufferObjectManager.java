package org.daltania.engine.opengl;

/**
 * Registry of the hardware buffers of the running engine. Sprites draw from client-side arrays,
 * so no buffer is registered and a reload after a lost context has nothing to upload again.
 */
public class BufferObjectManager {
	/** With no buffer registered, no manager needs to be kept active. */
	public static void setActiveInstance(BufferObjectManager manager) {
	}

	public void reloadBufferObjects() {
	}
}
