/*
 * Builds a GradientDrawable for rounded buttons: fromAttributes reads the QMUIRoundButton
 * styleable and sets up a new instance's fill, border and corners. Per-corner radii take
 * precedence over a single radius, and a positive value in either turns off the pill mode in which
 * onBoundsChange sets the radius to half the shorter side. onStateChange resolves the fill and
 * border colors again from the stored color lists, and isStateful reports true when either list
 * varies by state.
 */
package qmui.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lanlatix.weparty.R;

public class RoundButtonDrawable extends GradientDrawable {
    /**
     * When non-null, each state change resolves the fill from it, using 0 when no state matches.
     */
    public ColorStateList backgroundColor;
    /**
     * Read by onStateChange together with borderWidth to apply the stroke again for each state.
     */
    public ColorStateList borderColor;
    public int borderWidth = 0;
    /**
     * When true, each bounds change turns the shape into a pill; fromAttributes always overwrites
     * it.
     */
    public boolean radiusAdjustBounds = true;

    /**
     * i is the default style attribute; absent dimensions read as 0 and the adjust flag as false.
     */
    public static RoundButtonDrawable fromAttributes(Context context, AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.QMUIRoundButton, i, 0);
        ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList colorStateList2 = obtainStyledAttributes.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        boolean z = obtainStyledAttributes.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, false);
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopLeft, 0);
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusTopRight, 0);
        int dimensionPixelSize5 = obtainStyledAttributes.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomLeft, 0);
        int dimensionPixelSize6 = obtainStyledAttributes.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radiusBottomRight, 0);
        // Recycled only after every value is read, because the array cannot be used afterwards.
        obtainStyledAttributes.recycle();
        RoundButtonDrawable roundButtonDrawable = new RoundButtonDrawable();
        roundButtonDrawable.setBackgroundColor(colorStateList);
        roundButtonDrawable.setBorder(dimensionPixelSize, colorStateList2);
        if (dimensionPixelSize3 > 0 || dimensionPixelSize4 > 0 || dimensionPixelSize5 > 0 || dimensionPixelSize6 > 0) {
            float f = dimensionPixelSize3;
            float f2 = dimensionPixelSize4;
            float f3 = dimensionPixelSize6;
            float f4 = dimensionPixelSize5;
            // Pairs go top-left, top-right, bottom-right, bottom-left, so bottom-right comes
            // before bottom-left; topLeft 8 alone gives {8,8,0,0,0,0,0,0}.
            roundButtonDrawable.setCornerRadii(new float[]{f, f, f2, f2, f3, f3, f4, f4});
            // Per-corner radii disable bounds-based radius adjustment
            z = false;
        } else {
            // Pill mode stays on only when the radius is 0 and the adjust attribute is true.
            roundButtonDrawable.setCornerRadius(dimensionPixelSize2);
            if (dimensionPixelSize2 > 0) {
                z = false;
            }
        }
        roundButtonDrawable.setRadiusAdjustBounds(z);
        return roundButtonDrawable;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public void setBackgroundColor(@Nullable ColorStateList colorStateList) {
        super.setColor(colorStateList);
    }

    /**
     * The width is kept so that onStateChange can apply the stroke again at the same width.
     */
    public void setBorder(int i, @Nullable ColorStateList colorStateList) {
        this.borderWidth = i;
        this.borderColor = colorStateList;
        super.setStroke(i, colorStateList);
    }

    /**
     * Keeps the current width, which is 0 until setBorder runs.
     */
    public void setBorderColor(@Nullable ColorStateList colorStateList) {
        setBorder(this.borderWidth, colorStateList);
    }

    public void setRadiusAdjustBounds(boolean z) {
        this.radiusAdjustBounds = z;
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        ColorStateList colorStateList = this.backgroundColor;
        // A stateful color list makes the drawable stateful, so it receives state changes.
        if ((colorStateList == null || !colorStateList.isStateful()) && (this.borderColor == null || !this.borderColor.isStateful())) {
            return super.isStateful();
        }
        return true;
    }

    @Override // android.graphics.drawable.GradientDrawable, android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        if (this.radiusAdjustBounds) {
            // Integer halving: bounds of 100x41 give a min of 41 and a radius of 20.
            setCornerRadius(Math.min(rect.width(), rect.height()) / 2);
        }
    }

    @Override // android.graphics.drawable.GradientDrawable, android.graphics.drawable.Drawable
    public boolean onStateChange(int[] iArr) {
        boolean onStateChange = super.onStateChange(iArr);
        if (this.backgroundColor != null) {
            setColor(this.backgroundColor.getColorForState(iArr, 0));
            onStateChange = true;
        }
        if (this.borderColor != null) {
            // Reuses the stored width so only the stroke color follows the state.
            setStroke(this.borderWidth, this.borderColor.getColorForState(iArr, 0));
            return true;
        }
        return onStateChange;
    }
}
