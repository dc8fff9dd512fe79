/* Stand-in for AndEngine (no GL, no drawing): what an entity modifier changes on its entity. */
package org.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	void setScale(float pScale);
}
