/*
 * A Button that, in both constructors, re-applies its current typeface in the bold style, after
 * the superclass has read any layout attributes, so the bold setting takes effect last.
 */
package onliner.ir.talebian.woocommerce.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonSansBold extends Button {

    public ButtonSansBold(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public ButtonSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
