/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.engine.options.resolutionpolicy;

/** The render surface fills the screen. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
