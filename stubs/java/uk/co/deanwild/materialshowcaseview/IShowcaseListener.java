// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, ExamIntroActivity's tour): only the called members.
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
