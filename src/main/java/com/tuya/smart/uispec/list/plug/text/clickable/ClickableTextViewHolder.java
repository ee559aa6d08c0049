/*
 * Binds a ClickableTextBean to a row made of a container view, a title, a red dot and a tinted
 * "more" arrow. The constructor looks the views up once and tints the arrow; update runs the
 * parent update first, then sets the title text and the red dot's visibility. The getters expose
 * the looked-up views to callers.
 */
package com.tuya.smart.uispec.list.plug.text.clickable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.util.TextViewDrawableShader;

public class ClickableTextViewHolder extends AbsTextViewHolder<ClickableTextBean> {
    private final View mView;

    private final TextView titleView;
    private ImageView ivRedDot;

    public ClickableTextViewHolder(View itemView) {
        super(itemView);
        mView = itemView.findViewById(R.id.fl_item);
        titleView = itemView.findViewById(R.id.menu_list_title);
        ivRedDot = itemView.findViewById(R.id.iv_red_dot);
        // Looked up as a TextView despite its id, because the arrow is applied as one of its
        // compound drawables rather than as an image.
        TextView textView = itemView.findViewById(R.id.iv_more);
        // Right-side "more" arrow tinted with the theme colour
        TextViewDrawableShader.setDrawable(textView,
                new Drawable[]{null, null,
                        ContextCompat.getDrawable(itemView.getContext(), R.drawable.baselist_text_more),
                        null},
                ColorStateList.valueOf(TyTheme.INSTANCE.B6().getN6()));
    }

    @Override
    public void update(ClickableTextBean uiItemBean) {
        super.update(uiItemBean);
        titleView.setText(uiItemBean.getText());
        // GONE rather than INVISIBLE, so a row without news leaves no gap where the dot sits.
        ivRedDot.setVisibility(uiItemBean.hasNew() ? View.VISIBLE : View.GONE);
    }

    public ImageView getIvRedDot() {
        return ivRedDot;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getmView() {
        return mView;
    }
}
