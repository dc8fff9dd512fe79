/* Stand-in for AndEngine (no GL, no drawing): an item of a MenuScene. */
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
