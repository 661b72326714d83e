/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;

import org.andengine.entity.Entity;

/**
 * Takes its picture on the next update. Nothing is rendered here, so the picture is the size
 * asked for, filled with the clear colour, opaque black.
 */
public class ScreenCapture extends Entity {
	private int mWidth, mHeight;
	private String mFilePath;
	private IScreenCaptureCallback mCallback;

	public void capture(int pX, int pY, int pWidth, int pHeight, String pFilePath, IScreenCaptureCallback pCallback) {
		mWidth = pWidth;
		mHeight = pHeight;
		mFilePath = pFilePath;
		mCallback = pCallback;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mCallback == null) {
			return;
		}
		IScreenCaptureCallback callback = mCallback;
		mCallback = null;
		Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		try (FileOutputStream out = new FileOutputStream(mFilePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			callback.onScreenCaptureFailed(mFilePath, e);
			return;
		}
		callback.onScreenCaptured(mFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
