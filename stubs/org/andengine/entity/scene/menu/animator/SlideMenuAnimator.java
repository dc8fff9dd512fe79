/* Stand-in for AndEngine (no GL, no drawing): a menu animator; nothing is animated. */
package org.andengine.entity.scene.menu.animator;

public class SlideMenuAnimator {
}
