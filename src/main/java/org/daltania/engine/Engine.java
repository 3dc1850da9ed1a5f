package org.daltania.engine;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.opengl.BufferObjectManager;
import org.daltania.engine.sprite.Sprite;
import org.daltania.engine.sprite.TextSprite;
import org.daltania.engine.sprite.TiledSprite;
import org.daltania.engine.texture.Texture;
import org.daltania.engine.util.Debug;
import org.daltania.engine.util.FPSCounter;
import org.daltania.engine.util.IntPair;

/**
 * Implements the surface renderer callbacks; every on* GL method runs on the render thread.
 */
public class Engine implements  GLSurfaceView.Renderer {

	/* Display parameters */
	private int m_width;
	private int m_height;
	private int m_widthReal;
	private int m_heightReal;

	
    public GL10 m_gl = null;
    
	public int m_widthPad;
	public int m_heightPad;
	
    public boolean m_useHD = false;
    
	/* Refresh settings */
	public static final int REFRESH_DEFAULT = 0;

	public static final int REFRESH_LIMITED = 1;

	private int refreshMode = REFRESH_DEFAULT;

	private int preferredFPS = 0;

	/* Resolution preferences */

	public static final int RESOLUTION_FIXED_RATIO_WITH_ROTATION = 6;

	public static final int RESOLUTION_EXACT = 5;

	public static final int RESOLUTION_FIXED_RATIO = 4;

	public static final int RESOLUTION_EXPAND_SCENE = 3;

	public static final int RESOLUTION_STRETCH_SCENE = 2;

	private int m_resolutionPolicy = RESOLUTION_EXPAND_SCENE;

	/* Collections */
	private ArrayList<Sprite> removedDrawables = new ArrayList<Sprite>();

	private ArrayList<Sprite> loadableDrawables = new ArrayList<Sprite>();

	/**
	 * Volatile because it is set on the render thread and read through isLoaded() from other
	 * threads.
	 */
	volatile boolean m_isLoaded = false;

	/* Context */
	private final GameActivity m_context;
	
	private final DisplayMetrics m_displayMetrics;

	/* Flags */
	/**
	 * Whether the user has requested full screen
	 */
	private boolean m_fullScreen = false;

	/**
	 * Whether the user has requested a landscape orientation
	 */
	private boolean m_screenOrientationLandscape = false;

	/**
	 * Whether the user has requested a portrait orientation
	 */
	private boolean m_screenOrientationPortrait = false;

	/**
	 * The camera being used to render the scene
	 */
	private Camera m_camera = new Camera();
	
	private boolean m_matrixChanged = false;

    /* Game instance and surface */
	private Game m_game = null;
	private boolean m_useVBO = true;

	private boolean m_stopped = false;

	/**
	 * @param width
	 *            The width of the virtual display
	 * @param height
	 *            The height of the virtual display
	 * @param resolutionPolicy
	 *            One of the RESOLUTION_* constants
	 */
	public Engine(GameActivity context, int width, int height,
			int resolutionPolicy) {
		m_context = context;

		m_displayMetrics = m_context.getDisplayMetrics();
		
		// Size Real
		m_widthReal = m_displayMetrics.widthPixels;
		m_heightReal = m_displayMetrics.heightPixels;
		

		m_resolutionPolicy = resolutionPolicy;

		// Must run after m_displayMetrics is set, because determineResolution reads it.
		updateResolution(width, height);

		// Activate the Buffer Object Manager in order to handle HardwareBuffers
		BufferObjectManager.setActiveInstance(mBufferObjectManager);

		initializeFPSCounter();
		
		//use this for NOT scale
		m_widthPad = width;
		m_heightPad = height;
		
	}

	public Engine(GameActivity context, int width, int height) {
		this(context, width, height, RESOLUTION_STRETCH_SCENE);
	}


	public int getRealWidth() {
		return this.m_widthReal;
	}

	public int getRealHeight() {
		return this.m_heightReal;
	}

	/**
	 * @return The width of the on-screen resolution
	 */
	public int getWidth() {
		return m_width;
	}

	/**
	 * @return The height of the on-screen resolution
	 */
	public int getHeight() {
		return m_height;
	}

	public GameActivity getContext() {
		return this.m_context;
	}

	public boolean isFullScreen() {
		return this.m_fullScreen;
	}

	public boolean isScreenOrientationLandscape() {
		return this.m_screenOrientationLandscape;
	}

	public boolean isScreenOrientationPortrait() {
		return this.m_screenOrientationPortrait;
	}

	public void enableVBO(boolean enable) {
		this.m_useVBO = enable;
	}

	public boolean useVBO() {
		return this.m_useVBO;
	}

	protected void updateResolution(int w, int h) {
		IntPair dim = determineResolution(w, h);

		m_width = dim.getInt1();
		m_height = dim.getInt2();

		m_camera.setView(m_width, m_height);
		// The camera matrix is reloaded on the next drawn frame, on the GL thread.
		m_matrixChanged = true;
	}
	
	
	/* adjusts the requested resolution to the aspect ratio of the real display */
	protected IntPair determineResolution(final int w, final int h) {
		int width = w;
		int height = h;

		float wToH = (float) width / height;
		float hToW = (float) height / width;

		float scaleToW = (float) m_displayMetrics.widthPixels
				/ m_displayMetrics.heightPixels;

		if (m_resolutionPolicy == RESOLUTION_EXPAND_SCENE) {
			if (scaleToW != wToH) {
				// The requested size is the display's ratio rotated, so it is returned swapped;
				// for 480x800 on an 800x480 screen this gives 800x480.
				if (scaleToW == hToW)
					return new IntPair(height, width);

				// Grows one side so the scene fills the screen; 480x320 on a 1.6 ratio screen
				// becomes 480x300 wide by 300 high, since 480/1.6 = 300.
				if (scaleToW < wToH)
					height = (int) (width / scaleToW);
				else
					width = (int) (height * scaleToW);
			}
		} else if (m_resolutionPolicy == RESOLUTION_FIXED_RATIO_WITH_ROTATION) {
			// Swaps sides only when the display and request lie on opposite sides of square; a
			// ratio of exactly 1 never swaps.
			if ((scaleToW < 1 && wToH > 1) || (scaleToW > 1 && wToH < 1)) {
				int tmp = height;
				height = width;
				width = tmp;
			}
		}

		return new IntPair(width, height);
	}

	public void requestFullScreen() {
		this.m_fullScreen = true;
	}

	public void requestLandscape() {
		this.m_screenOrientationLandscape = true;
		this.m_screenOrientationPortrait = false;
	}

	public void requestPortrait() {
		this.m_screenOrientationLandscape = false;
		this.m_screenOrientationPortrait = true;
	}

	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLHelper.reset(gl);

		GLHelper.hintPerspectiveCorrectionAndNicest(gl);

		GLHelper.enableLighting(gl, false);
		GLHelper.enableDither(gl, false);
		GLHelper.enableMultiSample(gl, false);
		GLHelper.enableColorArray(gl, false);
		GLHelper.enableDepthTest(gl, false);

		GLHelper.enableTextures(gl, true);
		GLHelper.enableTexCoordArray(gl, true);

		GLHelper.enableBlend(gl, true);
		GLHelper.blendMode(gl, GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		GLHelper.enableVertexArray(gl, true);

		GLHelper.enableCulling(gl, true);

		gl.glFrontFace(GL10.GL_CCW);
		gl.glCullFace(GL10.GL_BACK);

		gl.glDisable(GL10.GL_COLOR_MATERIAL);
		Debug.i("onSurfaceCreated");
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h);
		// Recomputes from the current size, not from w and h, so only the aspect adjustment and
		// camera reload run again.
		updateResolution(m_width, m_height);
		Debug.i("onSurfaceChanged");
	}

	@Override
	public void onSurfaceLost() {
        // Resets both counters so the first frames after a new surface do not sleep on stale
        // timing.
        fpsCounter.resetCount();
        refreshFPSCounter.resetCount();

		Debug.i("onSurfaceLost");
	}

	
	private float[] color = new float[] { 0, 0, 0, 1 };
	
	// This method is called once for each frame
	@Override
	public void onDrawFrame(GL10 gl) {
		m_gl = gl;
		
		// Frames while stopped or paused do no work, so queued events, removals and loads wait
		// until the game resumes.
		if ( m_stopped == false && m_context.m_paused == false) {
			
			if (m_matrixChanged) {
				m_camera.reloadMatrix(gl);
				m_matrixChanged = false;
			}
			
            // Count frames per second.
            refreshFPSCounter.onFrame();

            if (refreshMode == REFRESH_LIMITED) {
                    if(preferredFPS <= 0)
                            throw new IllegalArgumentException(
                                            "preferredFPS must be set while refreshMode equals REFRESH_LIMITED.");
                    waitForFPS();
            }

            // Set camera for correct surface resolution
            m_camera.look(gl);
            	
			// Events run under the lock, so postUpdate from another thread blocks until the batch
			// ends; the batch is taken off the list first, so a runnable calling postUpdate
			// queues its work for the next frame.
			synchronized (this.m_postedEvents) {
				if (!this.m_postedEvents.isEmpty()) {
					Iterator<Runnable> r = new ArrayList<Runnable>(this.m_postedEvents).iterator();
					this.m_postedEvents.clear();
					while (r.hasNext()) {
						r.next().run();
					}
				}
			}
			
			// Game update runs before removals and loads, so a sprite deleted or created during
			// onUpdate is handled in this same frame.
			m_game.onUpdate(gl);
	
			if (!removedDrawables.isEmpty()) {
				for (Sprite removedDrawable : removedDrawables) {
					m_lifeCycles.remove(removedDrawable);

					removedDrawable.setRemoved(true);

					if (removedDrawable.isRemoved() && removedDrawable.isLoaded())
						removedDrawable.unload(gl);
				}
				removedDrawables.clear();
			}
	
			prepareDraw(gl);
	
			// Sprites queued here load on the GL thread, and setLoaded(true) runs after the first
			// batch.
			if (!loadableDrawables.isEmpty()) {
				int count = loadableDrawables.size();

				// Count is read once, so a sprite queued while this loop runs is left out of the
				// batch and kept for the next frame.
				for (int i = 0; i < count; i++) {
					Sprite ld = loadableDrawables.get(i);
					ld.onLoadEngine(this);
					ld.onLoadSurface(gl, false);
					m_lifeCycles.add(ld);
				}

				setLoaded(true);

				loadableDrawables.subList(0, count).clear();
			}

			m_game.onDraw(gl);
			fpsCounter.onFrame();
		}
	}


	void unloadResource(GL10 gl) {
		
		for (Sprite s : m_lifeCycles) {
			s.forceUnload(gl);
		}
	}

	void restoreResource(GL10 gl, GLSurfaceView.GLThread t) {
	}
	
	boolean isLoaded() {
		return m_isLoaded;
	}

	public void setLoaded(boolean loaded) {
		m_isLoaded = loaded;
	}

	/**
	 * Prepares for drawing the image, setting up matrices and colours
	 *
	 * @param gl
	 *            The OpenGL instance used to communicate with the video
	 *            hardware
	 */
	private void prepareDraw(GL10 gl) {
		gl.glClearDepthf(1.0f);
		// Clears with the color set on the previous frame; the clear color set below applies from
		// the next frame on.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		GLHelper.clearColor(gl, color[0], color[1], color[2], color[3]);

		GLHelper.switchToModelViewMatrix(gl);
	}

    public void onLoadScene(Game game) {
		m_game = game;
	}
	// Non-GL lifecycle event hooks
	// ----------------------------------------

	public void onResume() {
		Debug.i("engine:onResume");

		// Set the Buffer Object Manager instance as active
		BufferObjectManager.setActiveInstance(this.mBufferObjectManager);
		// Tell the Buffer Object Manager to reload all buffers
		this.mBufferObjectManager.reloadBufferObjects();

	}

	public void onPause() {
		Debug.i("engine:onPause");
	}

	public void onDispose() {
		for ( LifeCycle l: m_lifeCycles) {
			l.onDispose();
		}
		fpsCounter.onDispose();
		refreshFPSCounter.onDispose();
	}

	/**
	 * Requests a configuration without a depth buffer.
	 */
	public int[] getConfigSpec() {
		// Depth size 0 asks for no depth buffer, which matches depth testing being turned off in
		// onSurfaceCreated.
		return new int[] { EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_NONE };
	}

	public void deleteSprite(final Sprite sprite) {
		if (sprite != null) {
			Debug.i("delete sprite");
			removedDrawables.add(sprite);
		}
	}
	
	/**
	 * With now set, this must run on the GL thread; otherwise the sprite is unloaded with the
	 * context of the last drawn frame.
	 */
	public void deleteSprite(final Sprite sprite, boolean now) {
		if (sprite != null) {
			Debug.i("delete sprite now");
			if (now) {
				m_lifeCycles.remove(sprite);
				sprite.setRemoved(true);
				if (sprite.isRemoved() && sprite.isLoaded())
					sprite.unload(m_gl);
			} else {
				removedDrawables.add(sprite);
			}
		}
	}
	// ===========================================================
	// Methods
	// ===========================================================
    
    public TiledSprite createTiledSprite( final String filepath, final int width, final int height,
            final int columns, final int rows, Texture.Option options) {
    	// Paths resolve under "hi/" or "low/" depending on m_useHD, read when the sprite is
    	// created.
    	String filename = m_useHD ? "hi/"+filepath : "low/"+filepath;
            final TiledSprite tiledSprite = new TiledSprite(filename, this.m_context, width, height, columns, rows, options);
            this.loadableDrawables.add(tiledSprite);
            return tiledSprite;
    }

	
    public TiledSprite createTiledSprite( final String filepath, final int width, final int height,
            final int columns, final int rows) {
        String filename = m_useHD ? "hi/"+filepath : "low/"+filepath;
        final TiledSprite tiledSprite = new TiledSprite(filename, this.m_context, width, height,
                        columns, rows);
        this.loadableDrawables.add(tiledSprite);
        return tiledSprite;
	}
	
	/**
	 * Creates a {@link Sprite}.
	 * 
	 * @param filepath
	 *            The path to the sprite inside the hi/ or low/ asset folder
	 * @return A {@link Sprite}
	 */
	public Sprite createSprite(final String filepath) {
		String filename = m_useHD ? "hi/"+filepath : "low/"+filepath;
		Sprite s = new Sprite(filename, this.m_context);
		this.loadableDrawables.add(s);
		return s;
	}

	public Sprite createSprite(String filepath, Texture.Option options) {
		String filename = m_useHD ? "hi/" + filepath : "low/" + filepath;
		Sprite sprite = new Sprite(filename, this.m_context, options);
		this.loadableDrawables.add(sprite);
		return sprite;
	}

	/**
	 * Creates a {@link Sprite}.
	 * 
	 * @param path
	 *            The path to the sprite in the asset folder
	 *            (assets/"-> <insertpathhere> <-" )
	 * @return A {@link Sprite}
	 */
	public Sprite createSpritePath(final String path) {
		// Takes the path as given, with no hi/ or low/ prefix.
		Sprite s = new Sprite(path, this.m_context, true);

		this.loadableDrawables.add(s);
		return s;
	}
	
	public Sprite createSprite(GL10 gl, String filepath, boolean immediate, Texture.Option options) {
		String filename = m_useHD ? "hi/" + filepath : "low/" + filepath;
		Sprite s = new Sprite(filename, this.m_context, options);
		// Loading at once needs a current GL context.
		if (immediate) {
			s.onLoadEngine(this);
			s.onLoadSurface(gl, false);
			m_lifeCycles.add(s);
		} else {
			this.loadableDrawables.add(s);
		}
		return s;
	}
	
	/** filepath is relative to the "hi/" or "low/" asset folder */
	public Sprite createSprite(GL10 gl, String filepath, boolean immediate) {
		String filename = m_useHD ? "hi/"+filepath : "low/"+filepath;
		Sprite s = new Sprite(filename, this.m_context);
		if (immediate) {
			s.onLoadEngine(this);
			s.onLoadSurface(gl, false);
			m_lifeCycles.add(s);
		} else {
			this.loadableDrawables.add(s);
		}
		return s;
	}
	
	/** immediate uploading to the OpenGL */
	public Sprite createSprite(GL10 gl, Bitmap bitmap) {
		Sprite s = new Sprite(bitmap, this.m_context);
		s.onLoadEngine(this);
		s.onLoadSurface(gl, false);
		m_lifeCycles.add(s);
		return s;
	}

	public TextSprite createTextSprite(Typeface typeface, String text, int size) {
		TextSprite sprite = new TextSprite(typeface, this.m_context, text, size);
		loadableDrawables.add(sprite);
		return sprite;
	}

	/** 
	 * creates textsprite and loads it immediately
	 * 
	 * @param gl gl reference
	 * @param typeface - text typeface
	 * @param text - text to draw
	 * @param size - text size
	 */
	public TextSprite createTextSprite(GL10 gl, Typeface typeface, String text, int size) {
	    return createTextSprite(gl, typeface, text, size, false);
	}

	/** 
	* creates textsprite and loads it immediately
	* 
	* @param gl gl reference
	* @param typeface - text typeface
	* @param text - text to draw
	* @param size - text size
	*/
	
	public TextSprite createTextSprite(GL10 gl, Typeface typeface, String text, int size, boolean centered) {
		TextSprite sprite = new TextSprite(typeface, this.m_context, text, size, centered);
		sprite.onLoadEngine(this);
		sprite.onLoadSurface(gl, false);
		// Added to m_lifeCycles so onDispose and unloadResource reach it.
		m_lifeCycles.add(sprite);
		return sprite;
	}

	/** 
	 * creates textsprite and loads it immediately
	 * 
	 * @param gl gl reference
	 * @param typeface - text typeface
	 * @param text - text to draw
	 * @param size - text size
	 * @param maxW - maximum line width
	 */
	public TextSprite createTextSprite(GL10 gl, Typeface typeface, String text, int size, int maxW, boolean centered) {
		TextSprite sprite = new TextSprite(typeface, this.m_context, text, size, maxW, centered);
		sprite.onLoadEngine(this);
		sprite.onLoadSurface(gl, false);
		m_lifeCycles.add(sprite);
		return sprite;
	}
	
	/** 
	 * creates textsprite and loads it immediately
	 * 
	 * @param gl gl reference
	 * @param typeface - text typeface
	 * @param text - text to draw
	 * @param size - text size
	 * @param maxW - maximum line width
	 * @param lineH - space between lines (in pixels)
	 * @param antiAlias - use antialiased text
	 * @param scaleX - horizontal text scale
	 */
	public TextSprite createTextSprite(GL10 gl, Typeface typeface, String text, int size, int maxW, boolean centered, int lineH, boolean antiAlias, float scaleX) {
		TextSprite sprite = new TextSprite(typeface, this.m_context, text, size, maxW, centered, lineH, antiAlias, scaleX);
		sprite.onLoadEngine(this);
		sprite.onLoadSurface(gl, false);
		m_lifeCycles.add(sprite);
		return sprite;
	}	
	
	private final BufferObjectManager mBufferObjectManager = new BufferObjectManager();
	private ArrayList<Sprite> m_lifeCycles = new ArrayList<Sprite>();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	return this.m_game.onTouch(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
    	return this.m_game.onKeyDown(keyCode, msg);
    }

	public void setRefreshMode(int refreshMode) {
		this.refreshMode = refreshMode;
	}

	public void setPreferredFPS(int preferredFPS) {
		this.preferredFPS = preferredFPS;
	}

	public FPSCounter getFPSCounter() {
		return fpsCounter;
	}

    private FPSCounter refreshFPSCounter;



    private FPSCounter fpsCounter;



    private void waitForFPS() {
		try {
			// Sleeps only when running faster than preferred; at 100 fps with a 60 target it waits
			// 16.67 - 10 = 6 ms, truncated to 6.
			if (this.refreshFPSCounter.getFPS() != 0 && this.refreshFPSCounter.getFPS() > this.preferredFPS) {
				float currentMSec = 1000.0f / this.refreshFPSCounter.getFPS();
				float preferredMSec = 1000.0f / this.preferredFPS;
				Thread.sleep((long) (preferredMSec - currentMSec));
			}
		} catch (InterruptedException e) {
		}
	} 

	private void initializeFPSCounter() {
	    this.fpsCounter = new FPSCounter();
	    // Initial setting of 60 for the counter that drives frame limiting.
	    this.refreshFPSCounter = new FPSCounter(60);
	}	


	protected ArrayList<Runnable> m_postedEvents = new ArrayList<Runnable>();


    /**
     * Thread-safe; the runnable runs on the GL thread at the start of the next unpaused frame.
     */
    public void postUpdate(Runnable runnable) {
		synchronized (this.m_postedEvents) {
			this.m_postedEvents.add(runnable);
		}
	}
}
