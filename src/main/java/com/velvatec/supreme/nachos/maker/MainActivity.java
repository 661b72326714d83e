/*
 * Activity lifecycle for the game: AndEngine calls onCreateEngineOptions, then onSetContentView,
 * onCreateResources and onCreateScene, so the camera exists before resources are loaded and
 * resources are loaded before any scene is built. Scenes reach the activity through the static
 * instance and use getSize and the sprite factories to turn percentages into camera units. Ad and
 * image-view helpers post their work to the Android UI thread. The back key posts its work to the
 * engine's update thread, so scene entities are changed only by the game loop.
 */
package com.velvatec.supreme.nachos.maker;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.velvatec.supreme.nachos.maker.manager.ResourcesManager;
import com.velvatec.supreme.nachos.maker.manager.SceneManager;
import com.velvatec.supreme.nachos.maker.scene.CookingScene;
import com.velvatec.supreme.nachos.maker.scene.DecorationScene;
import com.velvatec.supreme.nachos.maker.scene.MenuScene;
import com.velvatec.supreme.nachos.maker.scene.MixingScene;
import com.velvatec.supreme.nachos.maker.scene.SplashScene;
import com.velvatec.supreme.nachos.maker.spritetouch.GameAnimatedSprite;
import com.velvatec.supreme.nachos.maker.spritetouch.GameSprite;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Starts the game: a 480x800 portrait camera, the shared regions and the four scenes, then the
 * splash. Sizes and positions given to the sprite helpers are percent of the camera.
 */
public class MainActivity extends SimpleBaseGameActivity {
	/**
	 * Logical camera size; getSize and the percent-based sprite factories scale against it, and
	 * touches on the stretched surface map back onto these 480x800 units.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	/**
	 * Holds the most recently created activity; getInstance returns null until onCreate has run.
	 */
	private static MainActivity instance;
	private Camera camera;
	private HUD hud;
	private TextureRegion[] splashResourceRegion;
	private TiledTextureRegion transparentResource;
	private TiledTextureRegion dialogResource;
	private MenuScene menuScene;
	private MixingScene mixingScene;
	private CookingScene cookingScene;
	private DecorationScene decorationScene;
	/**
	 * Child 1 of the root layout; the eat step shows it through setVisibleInvisibleToImageView.
	 */
	public ImageView viewForEat;
	private AdView adView;
	/**
	 * Replaced by a fresh ad object on each admobInterstial call.
	 */
	private InterstitialAd interstitialAd;
	private StartAppAd startAppAd;

	public static MainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because that call drives the engine callbacks, and the scenes
		// they build may already call getInstance.
		instance = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Camera spans 0..480 horizontally and 0..800 vertically.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true flag asks for fullscreen, and FillResolutionPolicy stretches the camera over
		// the whole screen. On a 1080-wide screen, camera x 240 therefore lands at pixel 540.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
	}

	/**
	 * The render surface, over it the eat view, hidden until eating, and the banner at the bottom.
	 */
	@Override
	protected void onSetContentView() {
		FrameLayout layout = new FrameLayout(this);
		// Builds the base activity's surface by hand so the engine view can share a FrameLayout
		// with plain Android views.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		layout.addView(mRenderSurfaceView);

		// Child order sets draw order and index: surface 0, eat view 1, banner 2, each drawn above
		// the one before it.
		viewForEat = new ImageView(this);
		viewForEat.setVisibility(View.INVISIBLE);
		layout.addView(viewForEat);

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.admob_banner_id));
		layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// The banner is requested as soon as the layout is built; only invisibleAdmob hides it
		// afterwards.
		adView.loadAd(new AdRequest.Builder().build());
		setContentView(layout);
	}

	/**
	 * ResourcesManager is prepared first, since the loaders and SceneManager read it. Dialog frames:
	 * 0 "No", 1 decoration dialog, 2 quit dialog, 3 "Yes", 4 close.
	 */
	@Override
	protected void onCreateResources() {
		// Must run before any ResourcesManager.getInstance call below and before the scenes load
		// their own resources.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		// The last argument is how many regions to load from the pack, here one.
		splashResourceRegion = ResourcesManager.getInstance().loadEntireResource("gfx/splash/", "splash.xml", 1);
		transparentResource = ResourcesManager.getInstance().getTiledRegion(16, 16, "gfx/transparent.png", 1, 1);
		// A 1000x200 image cut into 5 columns, so each frame is 200 wide and frame 4 starts at x
		// 800.
		dialogResource = ResourcesManager.getInstance().getTiledRegion(1000, 200, "gfx/dialog.png", 5, 1);

		hud = new HUD();
		// One HUD attached to the camera and shared by all scenes through getHud.
		camera.setHUD(hud);

		// createResource only loads assets. Each scene still needs createScene before SceneManager
		// shows it.
		menuScene = new MenuScene();
		menuScene.createResource();
		mixingScene = new MixingScene();
		mixingScene.createResource();
		cookingScene = new CookingScene();
		cookingScene.createResource();
		decorationScene = new DecorationScene();
		decorationScene.createResource();
	}

	@Override
	protected Scene onCreateScene() {
		// The splash is built and shown here rather than in onCreateResources. It is registered
		// with SceneManager so getCurrentScene agrees with the engine's scene.
		SplashScene splashScene = new SplashScene();
		splashScene.createResource();
		splashScene.createScene();
		SceneManager.getInstance().setScene(splashScene);
		return splashScene;
	}

	/**
	 * The back key shows the current scene's quit dialog; the splash has none.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Dialogs are scene entities, so they are changed on the engine's update thread rather
		// than the UI thread that delivers key events.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Scene scene = SceneManager.getInstance().getCurrentScene();
				// Compares by identity; the splash or any other scene matches no branch, so back
				// does nothing there.
				if (scene == menuScene) {
					menuScene.appearDialog();
				} else if (scene == mixingScene) {
					mixingScene.appearDialog();
				} else if (scene == cookingScene) {
					cookingScene.appearDialog();
				} else if (scene == decorationScene) {
					decorationScene.appearDialog();
				}
			}
		});
		// Back is consumed in every case, so it never reaches the default handling that would
		// close the activity.
		return true;
	}

	/**
	 * size percent of the camera: of its width for "w", of its height otherwise.
	 */
	public float getSize(String dimension, float size) {
		// Example: getSize("w", 48) = 0.48 * 480 = 230.4, and getSize("h", 63) = 0.63 * 800 = 504.
		// Any dimension string other than "w" scales by height.
		float x;

		if (dimension.equals("w")) {
			x = size / 100f * CAMERA_WIDTH;
		} else {
			x = size / 100f * CAMERA_HEIGHT;
		}
		return x;
	}

	/**
	 * x and width are percentages of the camera width, y and height of its height. Example: (10,
	 * 50, 20, 10) gives x 48, y 400, width 96, height 80.
	 */
	public GameSprite getSimpleSprite(float x, float y, float width, float height, TextureRegion region) {
		return new GameSprite(getSize("w", x), getSize("h", y), getSize("w", width), getSize("h", height),
				region, getVertexBufferObjectManager());
	}

	public GameAnimatedSprite getAnimatedSprite(float x, float y, float width, float height,
			TiledTextureRegion region) {
		return new GameAnimatedSprite(getSize("w", x), getSize("h", y), getSize("w", width),
				getSize("h", height), region, getVertexBufferObjectManager());
	}

	/**
	 * The sprite takes the own size of the given frame.
	 */
	public GameAnimatedSprite getAnimatedSprite(int frame, float x, float y, TiledTextureRegion region) {
		// frame must be a valid index into region. The size comes from the tile in texture pixels
		// and is not scaled, while x and y are still percentages.
		TextureRegion tile = region.getTextureRegion(frame);
		return new GameAnimatedSprite(getSize("w", x), getSize("h", y), tile.getWidth(), tile.getHeight(),
				region, getVertexBufferObjectManager());
	}

	/**
	 * Asks for an interstitial and shows it once one has loaded.
	 */
	public void admobInterstial() {
		// Each call builds a new interstitial on the UI thread and shows it the moment it loads,
		// so the ad appears some time after the call rather than at a chosen point.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interstitialAd.show();
					}
				});
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void invisibleAdmob() {
		// Hides the banner without removing it; it stays child 2 of the layout.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Loads a StartApp ad and shows it if it loads.
	 */
	public void loadStartAp() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The SDK is initialised again on every call, just before the ad is created.
				StartAppSDK.init(MainActivity.this, getString(R.string.startapp_app_id));
				startAppAd = new StartAppAd(MainActivity.this);
				startAppAd.loadAd(new AdEventListener() {
					@Override
					public void onReceiveAd(Ad ad) {
						startAppAd.showAd();
					}

					@Override
					public void onFailedToReceiveAd(Ad ad) {
					}
				});
			}
		});
	}

	/**
	 * visibleOrNot takes one of View's visibility constants. It is posted to the UI thread so
	 * scene code running on the update thread can call it.
	 */
	public void setVisibleInvisibleToImageView(final int visibleOrNot) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				viewForEat.setVisibility(visibleOrNot);
			}
		});
	}

	public ImageView getViewForEat() {
		return viewForEat;
	}

	public HUD getHud() {
		return hud;
	}

	public TextureRegion[] getSplashResourceRegion() {
		return splashResourceRegion;
	}

	public TiledTextureRegion getTransparentResource() {
		return transparentResource;
	}

	public TiledTextureRegion getDialogResource() {
		return dialogResource;
	}

	public MenuScene getMenuScene() {
		return menuScene;
	}

	public MixingScene getMixingScene() {
		return mixingScene;
	}

	/**
	 * This lower-case getter name is the one callers, including the tests, use.
	 */
	public CookingScene getcookingScene() {
		return cookingScene;
	}

	public DecorationScene getDecorationScene() {
		return decorationScene;
	}
}
