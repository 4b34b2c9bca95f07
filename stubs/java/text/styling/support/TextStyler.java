/*
 * Stand-in for the outside TextStyler library, which no registry serves: a small working
 * replacement that shows a label in the app's Bengali font (assets/solaimanlipinormal.ttf).
 */
package text.styling.support;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextStyler {

	/** Sets the Bengali font from the app's assets on the view, then the text. */
	public static void styleText(Context context, String text, TextView view) {
		view.setTypeface(Typeface.createFromAsset(context.getAssets(), "solaimanlipinormal.ttf"));
		view.setText(text);
	}
}
