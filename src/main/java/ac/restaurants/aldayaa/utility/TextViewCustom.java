package ac.restaurants.aldayaa.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.Serializable;

/**
 * The app's text view. Serializable because CheckoutFragment puts one in a Bundle.
 */
public class TextViewCustom extends TextView implements Serializable {
    public TextViewCustom(Context context) {
        super(context);
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
