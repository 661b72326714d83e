/* Stand-in for AndEngine (GLES2): own code written from this project's calls; nothing is drawn. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/** What the modifiers change on an entity. */
public interface IEntity extends IUpdateHandler {
	void setX(float pX);

	void setScale(float pScale);

	void setRotation(float pRotation);
}
