/*
 * Coordinates an LMS course screen: it builds the topics, about-topic and resource fragments plus
 * an activity-wall bottom sheet, pairs each with its own presenter, and hands the fragment list to
 * the dashboard view for paging. The child fragments get this object as their presenter, so their
 * clicks and callbacks land here and are routed either to the matching child presenter or to the
 * dashboard view. The program and course JSON strings are kept as given and passed to every child
 * presenter. The course JSON is also parsed with Gson for the title and the course id.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.LMS_Faculty;
import com.selrovik.creatrix.programcourses.model.LMS_Resources;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.CreatrixCampusLocalContext;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Lms_DashBoardPresenter implements Lms_DashBoardContract.Presenter,
        Lms_ResourceListContract.Presenter,
        Lms_TopicsListContract.Presenter,
        Lms_AboutTopicContract.Presenter,
        Lms_QuizListContract.Presenter,
        Lms_AW_BottomSheetContract.Presenter {

    private static final String TAG = Lms_DashBoardPresenter.class.getSimpleName();
    /**
     * Raw JSON strings passed unchanged to each child presenter; course_JSON must parse into
     * CourseInfo, since the constructor, openActivityWall and getCourseID all read it.
     */
    private String program_JSON, course_JSON;

    private Lms_DashBoardContract.View mView;
    private FragmentManager mSupportFragmentManager;

    private PreferenceManager preferenceManager;

    /**
     * Pages handed to the view; rebuilt on each setUpViewPager call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentNames = new ArrayList<>();

    private Lms_AboutTopic lms_aboutTopic;
    private Lms_ResourceList lms_resourceList;
    private Lms_TopicsList lms_topicsList;
    private Lms_AW_BottomSheet lms_aw_bottomSheet;

    private Lms_AW_BottomSheetPreenter lms_aw_bottomSheetPreenter;
    private Lms_AboutTopicPresenter lms_aboutTopicPresenter;
    private Lms_QuizListPresenter lms_quizListPresenter;
    private Lms_QuizList lms_quizList;
    private Lms_ResourceListPresenter lms_resourceListPresenter;
    private Lms_TopicsListPresenter lms_topicsListPresenter;

    public Lms_DashBoardPresenter(Lms_DashBoardContract.View mView, FragmentManager mSupportFragmentManager, String program_JSON, String course_JSON) {
        this.mView = mView;
        this.mSupportFragmentManager = mSupportFragmentManager;
        this.program_JSON = program_JSON;
        this.course_JSON = course_JSON;

        // Parses course_JSON to set the screen title at construction, so a null view or malformed
        // course JSON fails here rather than later.
        mView.setTitle((new Gson().fromJson(course_JSON, CourseInfo.class)).getName());
    }

    /**
     * Must run before openActivityWall, onStateChanged, refreshData, loadTopicResource,
     * loadFaculty or processResource, because those use the fragments and child presenters created
     * here; does nothing if the view or fragment manager is null.
     */
    public void setUpViewPager() {
        if (mView != null && mSupportFragmentManager != null) {
            lms_aboutTopic = Lms_AboutTopic.newInstance("", "");
            lms_aboutTopic.setPresenter(this);

            lms_quizList = Lms_QuizList.newInstance();
            lms_quizList.setPresenter(this);

            lms_resourceList = Lms_ResourceList.newInstance();
            lms_resourceList.setPresenter(this);

            lms_topicsList = Lms_TopicsList.newInstance();
            lms_topicsList.setPresenter(this);

            lms_aw_bottomSheet = Lms_AW_BottomSheet.newInstance();
            lms_aw_bottomSheet.setPresenter(this);
            lms_aw_bottomSheetPreenter = new Lms_AW_BottomSheetPreenter(lms_aw_bottomSheet, program_JSON, course_JSON);

            // Child presenters receive the preferenceManager held at this moment, so setApiBase
            // has to be called first for them to get a non-null one.
            lms_aboutTopicPresenter = new Lms_AboutTopicPresenter(lms_aboutTopic, program_JSON, course_JSON, preferenceManager);
            // The quiz, resource and topics presenters also get this object so they can call back
            // into the dashboard; for example, the resource presenter's processResource calls
            // openResource here.
            lms_quizListPresenter = new Lms_QuizListPresenter(lms_quizList, program_JSON, course_JSON, preferenceManager, this);
            lms_resourceListPresenter = new Lms_ResourceListPresenter(lms_resourceList, program_JSON, course_JSON, preferenceManager, this);
            lms_topicsListPresenter = new Lms_TopicsListPresenter(lms_topicsList, program_JSON, course_JSON, preferenceManager, this);

            // Clearing first keeps a repeated call from adding the pages twice.
            fragments.clear();

            // Add order is the page order: topics, about topic, resources; the quiz list and
            // bottom sheet are not in this list.
            fragments.add(lms_topicsList);
            fragments.add(lms_aboutTopic);
            fragments.add(lms_resourceList);

            mView.setUpViewPagerList(fragments);
        }
    }

    /**
     * Only stores the preference manager; it reaches child presenters solely through
     * setUpViewPager.
     */
    @Override
    public void setApiBase(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public void onClickBottomBar() {

    }

    @Override
    public void processData(LMS_Topics obj) {
        mView.setTopicData(obj);

    }

    /**
     * Opens the resource's C_source through the dashboard view; a tapped resource row reaches here
     * via Lms_ResourceList, processResource below and the resource presenter.
     */
    @Override
    public void openResource(LMS_Resources resourceJson) {
        mView.openDocument(resourceJson.getC_source());
    }

    @Override
    public void openActivityWall() {
        CourseInfo courseInfo = new Gson().fromJson(course_JSON, CourseInfo.class);
        // The course id is stored in the shared CreatrixCampusLocalContext singleton before the
        // sheet is shown.
        CreatrixCampusLocalContext.getInstance().setCourseID(courseInfo.getId());
        lms_aw_bottomSheet.show(mSupportFragmentManager, lms_aw_bottomSheet.getTag());
    }

    @Override
    public void showResFound() {
        mView.showNoResourceFound();
    }

    /**
     * Delegates to the topics presenter only.
     */
    @Override
    public void refreshData() {
        lms_topicsListPresenter.refreshData();
    }

    /**
     * A null topic is ignored; otherwise the same topic feeds the topics, about-topic and resource
     * presenters in that order, and the resource presenter pushes the non-quiz resources to the
     * resource page.
     */
    @Override
    public void loadTopicResource(LMS_Topics data) {
        if (data != null) {
            lms_topicsListPresenter.loadTopicResource(data);
            lms_aboutTopicPresenter.loadTopicDetails(data);
            lms_resourceListPresenter.loadResources(data);
        }
    }

    @Override
    public void loadFaculty(List<LMS_Faculty> faculties) {
        lms_aboutTopicPresenter.setFaculty(faculties);
    }

    @Override
    public void processResource(LMS_Resources resource) {

        lms_resourceListPresenter.processResource(resource);
    }

    /**
     * Lms_QuizList calls this because setUpViewPager gives it this object as presenter, so a
     * tapped quiz is logged by id and opened by the dashboard view, not by Lms_QuizListPresenter.
     */
    @Override
    public void processQuiz(LMS_Resources resource) {
        AppLog.info(TAG, resource.getC_resource_id());
        mView.openQuiz(resource);
    }

    /**
     * This and the next three methods satisfy the child contracts with no body; topic loading goes
     * through loadTopicResource instead.
     */
    @Override
    public void loadQuiz(LMS_Topics data) {

    }

    @Override
    public void loadResources(LMS_Topics data) {

    }

    @Override
    public void loadTopicDetails(LMS_Topics data) {

    }

    @Override
    public void setFaculty(List<LMS_Faculty> faculties) {

    }

    /**
     * Only STATE_HIDDEN is acted on: the sheet presenter is told first, then the view swipes back,
     * and other states are dropped. Calls are serialized on the instance lock.
     */
    @Override
    public synchronized void onStateChanged(int state) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            lms_aw_bottomSheetPreenter.onStateChanged(state);
            mView.swipeBack();
        }
    }

    /**
     * Parses course_JSON again on every call; nothing is cached.
     */
    @Override
    public String getCourseID() {
        return (new Gson().fromJson(course_JSON, CourseInfo.class)).getId();
    }
}
