package ac.restaurants.aldayaa.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The app's bold text view; also a TextViewCustom, as which the last checkout screen finds its
 * totals.
 */
public class TextViewCustomBold extends TextViewCustom {
    public TextViewCustomBold(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public TextViewCustomBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
