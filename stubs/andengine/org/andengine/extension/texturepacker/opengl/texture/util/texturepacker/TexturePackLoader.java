/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads TexturePacker's AndEngine XML: a texture element naming its image file, which lies beside
 * the XML, and one textureregion element a frame with its id, x, y, width and height.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			int[] size = Texture.getAssetImageSize(pAssetManager, mAssetBasePath + root.getAttribute("file"));
			Texture texture = new Texture(mTextureManager, size[0], size[1],
					Boolean.parseBoolean(root.getAttribute("premultiplyalpha")) ? TextureOptions.BILINEAR_PREMULTIPLYALPHA
							: TextureOptions.BILINEAR);
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = root.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(texture, Integer.parseInt(region.getAttribute("id")),
						Integer.parseInt(region.getAttribute("x")), Integer.parseInt(region.getAttribute("y")),
						Integer.parseInt(region.getAttribute("width")), Integer.parseInt(region.getAttribute("height"))));
			}
			return new TexturePack(texture, library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}
}
