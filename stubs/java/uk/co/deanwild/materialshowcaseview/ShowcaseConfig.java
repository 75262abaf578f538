// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, ExamIntroActivity's tour): only the called members.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    private long delay;
    private boolean renderOverNavigationBar;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setRenderOverNavigationBar(boolean renderOverNavigationBar) {
        this.renderOverNavigationBar = renderOverNavigationBar;
    }
}
