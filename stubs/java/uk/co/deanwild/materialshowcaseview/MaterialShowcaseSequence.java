// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, ExamIntroActivity's tour): only the called members.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Queue;

/** Shows its steps one after another, each after the configured delay, the next once the last is dismissed. */
public class MaterialShowcaseSequence {
    private final Activity activity;
    private final Queue<MaterialShowcaseView> steps = new ArrayDeque<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        return addSequenceItem(new MaterialShowcaseView.Builder(activity).setTarget(target)
                .setContentText(content).setDismissText(dismissText).build());
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        view.onDismissed = this::start;
        steps.add(view);
        return this;
    }

    public void start() {
        MaterialShowcaseView next = steps.poll();
        if (next != null && !activity.isFinishing()) {
            new Handler(Looper.getMainLooper()).postDelayed(next::show, config.getDelay());
        }
    }
}
