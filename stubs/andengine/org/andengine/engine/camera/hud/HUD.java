/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene drawn over the camera's view; the engine updates it with the current scene. */
public class HUD extends Scene {
}
