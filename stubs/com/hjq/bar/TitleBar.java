// Stand-in for TitleBar (com.hjq.bar, not served): a bar with a left text/icon, a centred title and a
// right text/icon, taken from the title / leftTitle / rightTitle / leftIcon / rightIcon / titleColor
// attributes (where the app's resources declare them) and from the setters.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftView = part(Gravity.START | Gravity.CENTER_VERTICAL, padding, 15, Color.parseColor("#666666"));
        titleView = part(Gravity.CENTER, padding, 18, Color.parseColor("#222222"));
        rightView = part(Gravity.END | Gravity.CENTER_VERTICAL, padding, 15, Color.parseColor("#666666"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        leftView.setCompoundDrawablePadding(padding / 2);
        rightView.setCompoundDrawablePadding(padding / 2);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        TypedArray a;
        if ((a = attr(attrs, "title")) != null) {
            setTitle(a.getText(0));
            a.recycle();
        }
        if ((a = attr(attrs, "leftTitle")) != null) {
            setLeftTitle(a.getText(0));
            a.recycle();
        }
        if ((a = attr(attrs, "rightTitle")) != null) {
            setRightTitle(a.getText(0));
            a.recycle();
        }
        if ((a = attr(attrs, "leftIcon")) != null) {
            setLeftIcon(a.getDrawable(0));
            a.recycle();
        }
        if ((a = attr(attrs, "rightIcon")) != null) {
            setRightIcon(a.getDrawable(0));
            a.recycle();
        }
        if ((a = attr(attrs, "titleColor")) != null) {
            titleView.setTextColor(a.getColor(0, titleView.getCurrentTextColor()));
            a.recycle();
        }

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    private TextView part(int gravity, int padding, int textSizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(color);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /** The named attribute's value when the app declares the attribute and the layout sets it. */
    private TypedArray attr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // With no such attribute in the app's package a value written in the layout is ignored;
        // the library declares these attributes in its own resources, so a layout value always
        // applies there.
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!array.hasValue(0)) {
            array.recycle();
            return null;
        }
        return array;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawablesRelative()[0];
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawablesRelative()[2];
    }
}
