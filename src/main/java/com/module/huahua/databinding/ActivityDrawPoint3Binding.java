/*
 * Binds the views of the activity_draw_point3 layout to typed final fields for direct access. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order, aborts at the first absent one with a NullPointerException naming
 * that id, and otherwise passes all of them to the private constructor. The binding holds only
 * these references, with getRoot returning the layout root, which bind requires to be a
 * ConstraintLayout.
 */
package com.module.huahua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar2;
import com.lansadex.lib_base.widget.zoom.ScaleSketchView;
import com.module.huahua.R;

/**
 * As a ViewBinding, it can be used by code that only needs getRoot and knows nothing of this
 * layout's fields.
 */
public final class ActivityDrawPoint3Binding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and reached through getRoot, unlike the public
     * child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the id ad_flow. Underscored ids such as layout_tool_content and tv_question_tip
     * map to camel-case field names.
     */
    @NonNull
    public final FrameLayout adFlow;

    @NonNull
    public final ConstraintLayout clSize;

    @NonNull
    public final ScaleSketchView huaban;

    /**
     * Although named like the image fields, ivHuaBi, ivXiangPi and ivYanSe are declared as
     * TextView, so the views under those ids must be TextView or a subclass.
     */
    @NonNull
    public final TextView ivHuaBi;

    @NonNull
    public final TextView ivXiangPi;

    @NonNull
    public final TextView ivYanSe;

    @NonNull
    public final ShapeConstraintLayout layoutCanvas;

    @NonNull
    public final ShapeLinearLayout layoutQuestion;

    @NonNull
    public final ShapeConstraintLayout layoutTool;

    @NonNull
    public final LinearLayout layoutToolContent;

    /**
     * Declared as plain View, so any view class under the id line satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvColors;

    @NonNull
    public final SeekBar seekBarPenSize;

    @NonNull
    public final TitleBar2 titleBar;

    @NonNull
    public final ShapeTextView titleBarRight;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvHide;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvQuestionTip;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSizeTitle;

    /**
     * Private, so instances are made only by bind after every lookup has returned non-null. The
     * constructor only stores the references.
     */
    private ActivityDrawPoint3Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFlow,
            @NonNull ConstraintLayout clSize, @NonNull ScaleSketchView huaban,
            @NonNull TextView ivHuaBi, @NonNull TextView ivXiangPi, @NonNull TextView ivYanSe,
            @NonNull ShapeConstraintLayout layoutCanvas, @NonNull ShapeLinearLayout layoutQuestion,
            @NonNull ShapeConstraintLayout layoutTool, @NonNull LinearLayout layoutToolContent,
            @NonNull View line, @NonNull RecyclerView rvColors, @NonNull SeekBar seekBarPenSize,
            @NonNull TitleBar2 titleBar, @NonNull ShapeTextView titleBarRight,
            @NonNull TextView tvChange, @NonNull TextView tvHide, @NonNull TextView tvQuestion,
            @NonNull TextView tvQuestionTip, @NonNull TextView tvSize, @NonNull TextView tvSizeTitle) {
        this.rootView = rootView;
        this.adFlow = adFlow;
        this.clSize = clSize;
        this.huaban = huaban;
        this.ivHuaBi = ivHuaBi;
        this.ivXiangPi = ivXiangPi;
        this.ivYanSe = ivYanSe;
        this.layoutCanvas = layoutCanvas;
        this.layoutQuestion = layoutQuestion;
        this.layoutTool = layoutTool;
        this.layoutToolContent = layoutToolContent;
        this.line = line;
        this.rvColors = rvColors;
        this.seekBarPenSize = seekBarPenSize;
        this.titleBar = titleBar;
        this.titleBarRight = titleBarRight;
        this.tvChange = tvChange;
        this.tvHide = tvHide;
        this.tvQuestion = tvQuestion;
        this.tvQuestionTip = tvQuestionTip;
        this.tvSize = tvSize;
        this.tvSizeTitle = tvSizeTitle;
    }

    /**
     * Returns the root passed to bind, which was already cast to ConstraintLayout there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root receives no parent layout params and is attached nowhere,
     * so the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityDrawPoint3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true requires a non-null parent, since addView is invoked on it
     * directly.
     */
    @NonNull
    public static ActivityDrawPoint3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps LayoutInflater from attaching the view, so parent only shapes the
        // LayoutParams. bind then always receives the layout's own root instead of the parent that
        // an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_draw_point3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout. Each ViewBindings.findChildViewById call
     * searches beneath rootView and gives null when that id is absent.
     */
    @NonNull
    public static ActivityDrawPoint3Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in "id".
        int id;
        // Each step sets id before looking it up, so a break leaves id naming precisely the failed
        // view. Lookups after that point are skipped, so only the first missing view is reported.
        missingId: {
            id = R.id.ad_flow;
            // The generic result is cast to FrameLayout on assignment. A view of an incompatible
            // class under ad_flow throws ClassCastException here rather than being reported as
            // missing.
            FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
            if (adFlow == null) {
                break missingId;
            }

            id = R.id.clSize;
            ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
            if (clSize == null) {
                break missingId;
            }

            id = R.id.huaban;
            ScaleSketchView huaban = ViewBindings.findChildViewById(rootView, id);
            if (huaban == null) {
                break missingId;
            }

            id = R.id.ivHuaBi;
            TextView ivHuaBi = ViewBindings.findChildViewById(rootView, id);
            if (ivHuaBi == null) {
                break missingId;
            }

            id = R.id.ivXiangPi;
            TextView ivXiangPi = ViewBindings.findChildViewById(rootView, id);
            if (ivXiangPi == null) {
                break missingId;
            }

            id = R.id.ivYanSe;
            TextView ivYanSe = ViewBindings.findChildViewById(rootView, id);
            if (ivYanSe == null) {
                break missingId;
            }

            id = R.id.layout_canvas;
            ShapeConstraintLayout layoutCanvas = ViewBindings.findChildViewById(rootView, id);
            if (layoutCanvas == null) {
                break missingId;
            }

            id = R.id.layout_question;
            ShapeLinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion == null) {
                break missingId;
            }

            id = R.id.layout_tool;
            ShapeConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
            if (layoutTool == null) {
                break missingId;
            }

            id = R.id.layout_tool_content;
            LinearLayout layoutToolContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolContent == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rvColors;
            RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
            if (rvColors == null) {
                break missingId;
            }

            id = R.id.seekBarPenSize;
            SeekBar seekBarPenSize = ViewBindings.findChildViewById(rootView, id);
            if (seekBarPenSize == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_right;
            ShapeTextView titleBarRight = ViewBindings.findChildViewById(rootView, id);
            if (titleBarRight == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_hide;
            TextView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_question_tip;
            TextView tvQuestionTip = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTip == null) {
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

            // Reached only after all 21 lookups succeed. The cast means a layout whose root is not
            // a ConstraintLayout fails with ClassCastException even when every child exists.
            return new ActivityDrawPoint3Binding((ConstraintLayout) rootView, adFlow, clSize,
                    huaban, ivHuaBi, ivXiangPi, ivYanSe, layoutCanvas, layoutQuestion, layoutTool,
                    layoutToolContent, line, rvColors, seekBarPenSize, titleBar, titleBarRight,
                    tvChange, tvHide, tvQuestion, tvQuestionTip, tvSize, tvSizeTitle);
        }
        // Reached only via a break. getResourceName yields the package:type/entry form, and it
        // throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with ad_flow, clSize and huaban found but ivHuaBi absent, id holds R.id.ivHuaBi
        // at the break, so the message ends in id/ivHuaBi.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
