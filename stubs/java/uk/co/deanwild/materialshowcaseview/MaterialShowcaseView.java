// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, ExamIntroActivity's tour): only the called members.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One step of a tour: a dimmed layer over the whole screen with the step's text and a dismiss
 * button; the button takes the layer away and tells the listener.
 */
public class MaterialShowcaseView extends FrameLayout {
    private final Activity activity;
    private final TextView content;
    private final TextView dismiss;
    private View target;
    private IShowcaseListener listener;
    Runnable onDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        setClickable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        content = new TextView(activity);
        content.setTextColor(Color.WHITE);
        dismiss = new TextView(activity);
        dismiss.setTextColor(Color.YELLOW);
        dismiss.setOnClickListener(v -> hide());
        box.addView(content);
        box.addView(dismiss);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onShowcaseDisplayed(this);
    }

    private void hide() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onShowcaseDismissed(this);
        if (onDismissed != null) onDismissed.run();
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder withRectangleShape() {
            // Does nothing here. The library draws the highlight as a rectangle instead of its
            // default circle.
            return this;
        }

        public Builder setTarget(View target) {
            // The target is only stored. This layer dims the whole screen with no cut-out, while
            // the library leaves the target visible through a shaped hole.
            view.target = target;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismiss.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.content.setText(text);
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
