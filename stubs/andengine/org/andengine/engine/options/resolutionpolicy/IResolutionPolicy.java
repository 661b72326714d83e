/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.engine.options.resolutionpolicy;

/** How the render surface is sized; here the view always fills the window. */
public interface IResolutionPolicy {
}
