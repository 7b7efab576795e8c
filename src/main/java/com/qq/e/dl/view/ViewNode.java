package com.qq.e.dl.view;

import android.view.View;

/**
 * Wraps one View for the animation properties. A null axis is left as it is.
 */
public class ViewNode {
    private final View view;

    public ViewNode(View view) {
        // view is not checked; a null view fails on the first setter call.
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void setRotation(float rotation) {
        view.setRotation(rotation);
    }

    public void setScale(Float x, Float y) {
        // The check must come before unboxing, which would throw on null.
        if (x != null) {
            view.setScaleX(x);
        }
        if (y != null) {
            view.setScaleY(y);
        }
    }

    public void setTranslation(Float x, Float y) {
        if (x != null) {
            view.setTranslationX(x);
        }
        if (y != null) {
            view.setTranslationY(y);
        }
    }
}
