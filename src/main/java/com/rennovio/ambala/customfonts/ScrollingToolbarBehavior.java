/*
 * Moves a framework Toolbar together with an AppBarLayout inside a CoordinatorLayout. The layout
 * calls layoutDependsOn to pick the AppBarLayout, then calls onDependentViewChanged whenever that
 * bar changes, and the toolbar is shifted by the bar's offset.
 */
package com.rennovio.ambala.customfonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

@SuppressLint("AppCompatCustomView")
class ScrollingToolbarBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    /**
     * CoordinatorLayout needs this two-argument constructor to build the behavior when it is named
     * in layout XML.
     */
    public ScrollingToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            int totalScroll = child.getHeight(); // this is the total height of toolbar
            int curScrollPos = child.getHeight(); // this is the height of toolbar which will be displaced
            // The height divides and then multiplies back out, so the shift equals the bar's Y:
            // height 56 and Y -28 give -0.5, newPos -28 and a translation of 28.
            float percentage = dependency.getY() / curScrollPos;
            float newPos = totalScroll * percentage;

            child.setTranslationY(-newPos);
        }
        return true;
    }



}
