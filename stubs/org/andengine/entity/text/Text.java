/* Stand-in for AndEngine (no GL, no drawing): an entity holding a string, with room for a fixed number of characters. */
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	/** Fails when the text is longer than the room the Text was made with. */
	public void setText(CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalArgumentException("Text \"" + pText + "\" is longer than the " + mCharactersMaximum + " characters this Text has room for");
		}
		mText = pText;
		final Paint paint = new Paint();
		paint.setTypeface(mFont.getTypeface());
		paint.setTextSize(mFont.getSize());
		setSize(paint.measureText(pText.toString()), mFont.getSize());
	}
}
