/*
 * Binds the views of the activity_draw_point2 layout to typed final fields, so callers reach each
 * view without looking it up themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child by id in a fixed order and stops at the first
 * one not found, throwing NullPointerException with that id's resource name. If all are found, it
 * hands them to the private constructor. The result holds only these references, and getRoot
 * returns the layout root, which must be a ConstraintLayout.
 */
package com.module.huahua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lansadex.lib_base.widget.zoom.ScaleSketchView;
import com.module.huahua.R;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the root through getRoot
 * without knowing this layout's fields.
 */
public final class ActivityDrawPoint2Binding implements ViewBinding {
    /**
     * Root of the bound tree. It is private and exposed through getRoot, while every child view is
     * a public final field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the id canvas_layout. Field names are the ids in camel case, so title_bar
     * likewise becomes titleBar.
     */
    @NonNull
    public final ConstraintLayout canvasLayout;

    @NonNull
    public final ConstraintLayout clSize;

    @NonNull
    public final ScaleSketchView huaban;

    @NonNull
    public final ImageView ivCheHui;

    @NonNull
    public final ImageView ivChongHua;

    @NonNull
    public final ImageView ivHuaBi;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivQingKong;

    @NonNull
    public final ImageView ivWenZi;

    @NonNull
    public final ImageView ivXiangPi;

    @NonNull
    public final ImageView ivYanSe;

    /**
     * Declared as plain View, so the lookups for line, line1 and line2 accept a view of any class
     * under those ids without a cast failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final RecyclerView rvColors;

    @NonNull
    public final ShapeConstraintLayout sclTool;

    @NonNull
    public final LinearLayout sclToolContentContainer;

    @NonNull
    public final SeekBar seekBarPenSize;

    @NonNull
    public final SuperTextView stInputText;

    @NonNull
    public final StickerView sticker;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSizeTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor just stores the references and does no lookup of its own.
     */
    private ActivityDrawPoint2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout canvasLayout, @NonNull ConstraintLayout clSize,
            @NonNull ScaleSketchView huaban, @NonNull ImageView ivCheHui,
            @NonNull ImageView ivChongHua, @NonNull ImageView ivHuaBi, @NonNull ImageView ivImg,
            @NonNull ImageView ivQingKong, @NonNull ImageView ivWenZi, @NonNull ImageView ivXiangPi,
            @NonNull ImageView ivYanSe, @NonNull View line, @NonNull View line1, @NonNull View line2,
            @NonNull RecyclerView rvColors, @NonNull ShapeConstraintLayout sclTool,
            @NonNull LinearLayout sclToolContentContainer, @NonNull SeekBar seekBarPenSize,
            @NonNull SuperTextView stInputText, @NonNull StickerView sticker,
            @NonNull TitleBar titleBar, @NonNull TextView tvSize, @NonNull TextView tvSizeTitle) {
        this.rootView = rootView;
        this.canvasLayout = canvasLayout;
        this.clSize = clSize;
        this.huaban = huaban;
        this.ivCheHui = ivCheHui;
        this.ivChongHua = ivChongHua;
        this.ivHuaBi = ivHuaBi;
        this.ivImg = ivImg;
        this.ivQingKong = ivQingKong;
        this.ivWenZi = ivWenZi;
        this.ivXiangPi = ivXiangPi;
        this.ivYanSe = ivYanSe;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.rvColors = rvColors;
        this.sclTool = sclTool;
        this.sclToolContentContainer = sclToolContentContainer;
        this.seekBarPenSize = seekBarPenSize;
        this.stInputText = stInputText;
        this.sticker = sticker;
        this.titleBar = titleBar;
        this.tvSize = tvSize;
        this.tvSizeTitle = tvSizeTitle;
    }

    /**
     * Returns the same root that was passed to bind, already cast to ConstraintLayout there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere. The caller must add getRoot() to a window or view group itself.
     */
    @NonNull
    public static ActivityDrawPoint2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityDrawPoint2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so that parent only supplies LayoutParams. Attaching separately below
        // means bind always receives the layout's own root, not the parent that LayoutInflater
        // would return if it attached the view itself.
        View root = inflater.inflate(R.layout.activity_draw_point2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree inflated from this layout, including one inflated elsewhere. Each
     * ViewBindings.findChildViewById call searches under rootView and yields null when no view
     * carries that id.
     */
    @NonNull
    public static ActivityDrawPoint2Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        // Each step assigns id before its lookup, so after a break id names exactly the failed
        // view. Views later in the order are never searched, and only the first missing one is
        // reported.
        missingId: {
            id = R.id.canvas_layout;
            ConstraintLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
            if (canvasLayout == null) {
                break missingId;
            }

            id = R.id.clSize;
            ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
            if (clSize == null) {
                break missingId;
            }

            id = R.id.huaban;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view of another class under huaban would throw ClassCastException here
            // instead of taking the missing-view path.
            ScaleSketchView huaban = ViewBindings.findChildViewById(rootView, id);
            if (huaban == null) {
                break missingId;
            }

            id = R.id.ivCheHui;
            ImageView ivCheHui = ViewBindings.findChildViewById(rootView, id);
            if (ivCheHui == null) {
                break missingId;
            }

            id = R.id.ivChongHua;
            ImageView ivChongHua = ViewBindings.findChildViewById(rootView, id);
            if (ivChongHua == null) {
                break missingId;
            }

            id = R.id.ivHuaBi;
            ImageView ivHuaBi = ViewBindings.findChildViewById(rootView, id);
            if (ivHuaBi == null) {
                break missingId;
            }

            id = R.id.ivImg;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ivQingKong;
            ImageView ivQingKong = ViewBindings.findChildViewById(rootView, id);
            if (ivQingKong == null) {
                break missingId;
            }

            id = R.id.ivWenZi;
            ImageView ivWenZi = ViewBindings.findChildViewById(rootView, id);
            if (ivWenZi == null) {
                break missingId;
            }

            id = R.id.ivXiangPi;
            ImageView ivXiangPi = ViewBindings.findChildViewById(rootView, id);
            if (ivXiangPi == null) {
                break missingId;
            }

            id = R.id.ivYanSe;
            ImageView ivYanSe = ViewBindings.findChildViewById(rootView, id);
            if (ivYanSe == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.rvColors;
            RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
            if (rvColors == null) {
                break missingId;
            }

            id = R.id.sclTool;
            ShapeConstraintLayout sclTool = ViewBindings.findChildViewById(rootView, id);
            if (sclTool == null) {
                break missingId;
            }

            id = R.id.sclToolContentContainer;
            LinearLayout sclToolContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (sclToolContentContainer == null) {
                break missingId;
            }

            id = R.id.seekBarPenSize;
            SeekBar seekBarPenSize = ViewBindings.findChildViewById(rootView, id);
            if (seekBarPenSize == null) {
                break missingId;
            }

            id = R.id.stInputText;
            SuperTextView stInputText = ViewBindings.findChildViewById(rootView, id);
            if (stInputText == null) {
                break missingId;
            }

            id = R.id.sticker;
            StickerView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvSizeTitle;
            TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeTitle == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. The cast still requires the layout root
            // itself to be a ConstraintLayout, and any other root class throws ClassCastException
            // even with every child present.
            return new ActivityDrawPoint2Binding((ConstraintLayout) rootView, canvasLayout, clSize,
                    huaban, ivCheHui, ivChongHua, ivHuaBi, ivImg, ivQingKong, ivWenZi, ivXiangPi,
                    ivYanSe, line, line1, line2, rvColors, sclTool, sclToolContentContainer,
                    seekBarPenSize, stInputText, sticker, titleBar, tvSize, tvSizeTitle);
        }
        // Reached only through a break. getResourceName turns the int id into its full name in
        // package:type/entry form. An id unknown to these resources would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if canvas_layout and clSize are found but huaban is not, id still holds
        // R.id.huaban at the break, so the message ends in id/huaban.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
