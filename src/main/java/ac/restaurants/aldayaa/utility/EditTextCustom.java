/*
 * A plain EditText subclass that adds no behaviour; its two constructors pass the context and,
 * when inflated from layout XML, the attributes on to EditText.
 */
package ac.restaurants.aldayaa.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field.
 */
public class EditTextCustom extends EditText {
    public EditTextCustom(Context context) {
        super(context);
    }

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
