/*
 * Tracks the scene the engine shows, and tears a scene down before another replaces it, through
 * one lazily created shared instance.
 */
package com.velvatec.supreme.nachos.maker.manager;

import com.velvatec.supreme.nachos.maker.MainActivity;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager
{
	private static SceneManager INSTANCE;
	
	private MainActivity activity;
	
	private Scene currentScene;
	/**
	 * Read once at construction, so ResourcesManager.prepareManager must have run before the first
	 * getInstance call, or this stays null.
	 */
	private Engine engine =	ResourcesManager.getInstance().getGameEngine();
	
	
	public void setScene(Scene scene)
	{
		engine.setScene(scene);
		currentScene = scene;
	}
	
	public static SceneManager getInstance()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new SceneManager();
		}
		
		return INSTANCE;
	}
	
	public Scene getCurrentScene()
	{
		return currentScene;
	}
	
	public void clearCurrentScene(Scene scene)
	{
		activity = MainActivity.getInstance();
		
		// Detaching is posted to the update thread and runs later, while the handler and
		// touch-area clearing below run at once on the calling thread.
		detachAllChildren(scene);
		
		scene.unregisterUpdateHandler(scene);
		scene.setIgnoreUpdate(true);
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		scene.clearUpdateHandlers();
	}

	private void detachAllChildren(final Scene scene)
	{
		activity.runOnUpdateThread(new Runnable() 
		{
			@Override
			public void run()
			{
				scene.clearChildScene();
				scene.detachSelf();
				scene.detachChildren();
			}
		});
	}
}
