// Stand-in for the CircleButton widget (at.markushi:circlebutton, not served): an ImageView on a
// filled circle whose colour setColor changes.
package at.markushi.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {
    private final GradientDrawable circle = new GradientDrawable();

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.GRAY);
        setBackground(circle);
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
    }

    public void setColor(int color) {
        circle.setColor(color);
        invalidate();
    }
}
