/*
 * Holds the engine, activity, camera and vertex buffer manager in one lazily created shared
 * instance, and builds textures, fonts, music and sounds from app assets for the scenes.
 * prepareManager must run before any loader, since the loaders read activity or engine from these
 * fields. The texture-pack loaders go through getTexturePack, then pick regions either by a list
 * of ids or as the first N regions in pack order. Each call loads a new texture, atlas, font or
 * sound, and nothing is cached here.
 */
package com.velvatec.supreme.nachos.maker.manager;

import com.velvatec.supreme.nachos.maker.MainActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ResourcesManager 
{
	/**
	 * The single shared instance, created on the first getInstance call.
	 */
	private static ResourcesManager INSTANCE;
	
	private MainActivity activity;
	private Engine engine;
	private Camera camera;
	private VertexBufferObjectManager vbom;
	
	/**
	 * To create the ResourcesManager instance.
	 * 
	 * @param engine  - Andengine
	 * @param activity - Main Activity
	 * @param camera - Camera
	 * @param vbom - VertexBufferObjectManager
	 */
	public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom)
	{
		// Each assignment goes through getInstance, so calling this first also creates the
		// instance.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().setCamera(camera);
		getInstance().setVbom(vbom);
	}
	
	public Engine getGameEngine()
	{
		// SceneManager reads this once when it is constructed.
		return getInstance().engine;
	}
	
	public static ResourcesManager getInstance()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new ResourcesManager();
		}
		
		return INSTANCE;
	}
	
	/**
	 * With allOrNot 0 the frames are the pack regions whose ids are listed in imgIds, in that
	 * order. Any other value takes regions 0 to allOrNot-1 and ignores imgIds. CookingScene passes
	 * new int[1] and 9, so it gets nine frames, regions 0 through 8, and frame i of the result is
	 * region i.
	 */
	public TiledTextureRegion getAnimatedRegion(String absolutePath, String texturePakerXml, int[] imgIds, int allOrNot)
	{
		TiledTextureRegion region;
		
		TexturePack texturePackForAnimatedSprite = getTexturePack(absolutePath, texturePakerXml); 
		TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite.getTexturePackTextureRegionLibrary();
		
		if(allOrNot == 0)
		{
			TexturePackerTextureRegion[] textures = new TexturePackerTextureRegion[imgIds.length];
			for(int i=0; i<textures.length; i++)
			{
				textures[i] = texturePackLibrary.get(imgIds[i]);
			}
			
			// All frames point into the pack's one texture, so the tiled region indexes into a
			// single atlas.
			region = new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), textures);
		}
		else
		{
			TexturePackerTextureRegion[] textures = new TexturePackerTextureRegion[allOrNot];
			for(int i=0; i<textures.length; i++)
			{
				textures[i] = texturePackLibrary.get(i);
			}
			
			region = new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), textures);
		}
		
		return region;
	}
	
	/**
	 * To load complete texture pack.
	 * 
	 * @param absolutePath - Texture Pack Folder Path.
	 * @param xml - Texture Pack Xml.
	 * @return - Loaded Texture Pack.
	 */
	private TexturePack getTexturePack(String absolutePath, String xml)
	{
		TexturePack texturePack = null;
		try 
		{
			// The XML is read from assets and its image is resolved against absolutePath, then the
			// texture is loaded. On any exception the stack trace is printed and null is returned.
			texturePack = new TexturePackLoader(activity.getTextureManager(), absolutePath).loadFromAsset(activity.getAssets(), xml);
			texturePack.loadTexture();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return texturePack;
	}
	
	/**
	 * Uses the same selection as the allOrNot 0 case of getAnimatedRegion, but returns separate
	 * regions instead of one tiled region. The result has imgIds.length entries.
	 */
	public TextureRegion[] loadResource(String absolutePath, String xml, int[] imgIds)
	{
		TexturePack texturePack = getTexturePack(absolutePath, xml); 
		TexturePackTextureRegionLibrary texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
		
		TextureRegion[] textures = new TextureRegion[imgIds.length];
		
		for(int i=0; i<textures.length; i++)
		{
			textures[i] = texturePackLibrary.get(imgIds[i]);
		}
		
		return textures;
	}
	
	/**
	 * Takes regions by position in the pack, so a length of 3 returns regions 0, 1 and 2.
	 */
	public TextureRegion[] loadEntireResource(String absolutePath, String xml, int length)
	{
		TexturePack texturePack = getTexturePack(absolutePath, xml); 
		TexturePackTextureRegionLibrary texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
		
		TextureRegion[] textures = new TextureRegion[length];
		
		for(int i=0; i<textures.length; i++)
		{
			textures[i] = texturePackLibrary.get(i);
		}
		
		return textures;
	}
	
	public Music[] loadMusicResource(String[] sound)
	{
		// The base path is set on the factory itself, so it applies to every later MusicFactory
		// asset load, and each name in sound is relative to mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		Music[] musicFiles = new Music[sound.length];

		// The try wraps the whole loop, so an IOException on one file stops it. That entry and
		// every later one stay null, and the partly filled array is still returned.
		try 
		{
			for(int i=0; i<musicFiles.length; i++)
				musicFiles[i] = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, sound[i]);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return musicFiles;
	}

	public Sound[] loadSoundResource(String[] sound)
	{
		// Same base path and same failure handling as loadMusicResource, but through SoundFactory.
		SoundFactory.setAssetBasePath("mfx/");
		Sound[] soundFiles = new Sound[sound.length];
		try 
		{
			for(int i=0; i<soundFiles.length; i++)
				soundFiles[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, sound[i]);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return soundFiles;
	}
	
	public TextureRegion getSimpleRegion(int width, int height, String img)
	{
		// A new atlas of exactly width by height is made on each call, and the image is placed at
		// its top-left corner, so the image must fit within those bounds.
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas (engine.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonAtlas, activity, img, 0, 0);
	}
	
	public TiledTextureRegion getTiledRegion(int width, int height, String img, int col, int row)
	{
		// Same as getSimpleRegion, but the image is cut into col by row equal tiles. For example,
		// a 400x200 image with col 4 and row 2 gives eight 100x100 frames.
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas (engine.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTiledTextureAtlas, activity, img, 0, 0, col, row);
	}

	public Font loadFont(String selectedFont, float fontsize)
	{
		// Glyphs are packed into a 512x512 texture. The size comes from activity.getSize on the
		// width axis, and the text is antialiased and black.
		Font mFont = FontFactory.createFromAsset(activity.getEngine().getFontManager(), activity.getEngine().getTextureManager(), 512, 512, TextureOptions.BILINEAR,
				activity.getAssets(), selectedFont, activity.getSize("w", fontsize), true, Color.BLACK_ARGB_PACKED_INT);
		mFont.load();
		
		return mFont;
	}
	
	public Camera getCamera() 
	{
		return camera;
	}

	public void setCamera(Camera camera) 
	{
		this.camera = camera;
	}

	public VertexBufferObjectManager getVbom() 
	{
		return vbom;
	}

	public void setVbom(VertexBufferObjectManager vbom) 
	{
		this.vbom = vbom;
	}
}
