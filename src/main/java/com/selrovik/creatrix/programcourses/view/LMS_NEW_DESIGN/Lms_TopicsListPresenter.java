/*
 * Fetches a course syllabus over Retrofit with RxJava and passes topic selections on to the
 * dashboard presenter. The constructor parses the program and course JSON once with Gson and
 * builds the web service. refreshData uses the parsed course id, runs the request on the IO
 * scheduler and delivers results on the main thread. Success goes to view.populateResponse.
 * Failure goes to showError, which only reports HTTP errors whose body parses into a message.
 * loadTopicResource chooses between opening a topic's content and reporting that none exists.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.CourseInfo;
import com.selrovik.creatrix.programcourses.model.LMS_Faculty;
import com.selrovik.creatrix.programcourses.model.LMS_Syllabus_Response;
import com.selrovik.creatrix.programcourses.model.LMS_Topics;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
import com.selrovik.creatrix.programcourses.model.ProgramInfo;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class Lms_TopicsListPresenter implements Lms_TopicsListContract.Presenter {

    private static final String TAG = Lms_TopicsListPresenter.class.getSimpleName();
    private final String course_json, program_json;
    private Lms_TopicsListContract.View view;
    private final ProgramCoursesWebService webService;
    private final CreatrixEndPoint mHttp;
    private HashMap<String, String> header;
    private String baseUrl;
    private Retrofit retrofit;
    private ProgramInfo program;
    private CourseInfo courseInfo;
    private Lms_DashBoardContract.Presenter lms_dash_presenter;

    public Lms_TopicsListPresenter(Lms_TopicsListContract.View view, String program_json, String course_json,PreferenceManager preferenceManager,Lms_DashBoardContract.Presenter presenter) {
        this.program_json = program_json;
        this.course_json = course_json;
        this.view = view;
        // The endpoint is built from stored preferences, and the Retrofit instance is kept in a
        // field because showError needs its converters.
        mHttp = new CreatrixEndPoint(preferenceManager);
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
        program = new Gson().fromJson(program_json, ProgramInfo.class);
        // courseInfo.getId() is what every refreshData call sends, so a course JSON without an id
        // affects all requests.
        courseInfo = new Gson().fromJson(course_json, CourseInfo.class);
        this.lms_dash_presenter = presenter;
    }

    @Override
    public void refreshData() {
        view.showProgress();
        // Subscribing on io and observing on the main thread lets the observer call view methods
        // directly.
        webService.getSyllabusResource(courseInfo.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LMS_Syllabus_Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LMS_Syllabus_Response response) {
                        view.hideProgress();
                        // Progress is hidden before population; populateResponse then decides
                        // between the list and the empty placeholder.
                        view.populateResponse(response.getSyllabus());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadTopicResource(LMS_Topics topic) {
        // A null or empty content string both count as no attachment; equalsIgnoreCase("") matches
        // only the empty string.
        if(topic.getC_topic_content()!=null && !topic.getC_topic_content().equalsIgnoreCase("")){
            lms_dash_presenter.processData(topic);
        }else {
            view.showMessage(R.string.no_attachment_found);
            lms_dash_presenter.showResFound();

        }
        // A named topic always updates the header, even without content; an unnamed one leaves the
        // previous name in place.
        if(topic.getC_topic_name()!=null && !topic.getC_topic_name().equalsIgnoreCase("")){
            view.setTopicName(topic.getC_topic_name());
        }else if(topic.getC_topic_content()==null || topic.getC_topic_content().equalsIgnoreCase("")){
            view.showMessage(R.string.no_attachment_found);
            lms_dash_presenter.showResFound();
        }
    }

    @Override
    public void loadFaculty(List<LMS_Faculty> faculty) {

    }

    /**
     * Only HttpException produces a user message: its error body is converted to BaseResponse and
     * its message is shown. Other throwables are logged by class name only, and a body that fails
     * to convert is logged.
     */
    private void showError(Throwable e) {
        AppLog.info(TAG, e.getClass().getSimpleName());
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            // The empty annotation array asks Retrofit for its plain converter for BaseResponse,
            // with no qualifier annotations.
            Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse error = errorConverter.convert(Objects.requireNonNull(body));
                AppLog.info("", "ERROR: " + error.getMessage());
                view.showMessage(error.getMessage());
            } catch (IOException error) {
                AppLog.error("Error", error.getMessage());
            }
        }
    }
}
