// Stand-in for com.sunfusheng:marqueeview 1.x: only the members this app calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** A ViewFlipper of one-line TextViews that turns to the next line every 3 seconds. */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL_MS = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as mvInterval or mvTextColor are ignored here; the library reads them.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
    }

    /** Shows one line per notice, entering and leaving with the given animations. */
    public void startWithList(List<? extends CharSequence> notices, @AnimRes int inAnimResId,
                              @AnimRes int outAnimResId) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (notices == null) {
            return;
        }
        for (CharSequence notice : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
