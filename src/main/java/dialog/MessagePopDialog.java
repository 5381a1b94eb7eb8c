/*
 * Builds its layout in code: a frame with an image filling the width and a close label pinned at
 * the top end corner. The picture is loaded with Glide from the bean's pop URL once the content
 * view is set.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.MessagePopBean;

/** The home page's message pop-up: the picture at the server's popUrl, with a close button. */
public class MessagePopDialog extends Dialog {

    public MessagePopDialog(Activity activity, MessagePopBean bean) {
        super(activity, R.style.update_dialog);
        FrameLayout root = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        // Lets the wrap-content height follow the loaded picture's aspect ratio.
        image.setAdjustViewBounds(true);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(activity.getColor(R.color.two_btn_txt_light));
        close.setOnClickListener(v -> dismiss());
        // Added after the image, so it draws on top of it.
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // bean must not be null; Glide ties this load to the activity's lifecycle.
        Glide.with(activity).load(bean.getPopUrl()).into(image);
    }
}
