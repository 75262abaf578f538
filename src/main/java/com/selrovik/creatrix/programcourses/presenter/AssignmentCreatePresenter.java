/*
 * Creates an assignment on the server in two chained requests. It uploads the attached files
 * first, writes the material id from that response into the stored request, and then posts the
 * request. It also fetches the field values for a program, course and section. Every request
 * subscribes on the io scheduler and reports on the Android main thread. Each handler hides
 * progress before it passes a result or a message to the contract. HTTP failures have their error
 * body parsed as a BaseResponse so the server's own message is shown.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.programcourses.model.AssignmentCreateRequest;
import com.selrovik.creatrix.programcourses.model.FieldValuesResponse;
import com.selrovik.creatrix.programcourses.model.ProgramCoursesWebService;
import com.selrovik.creatrix.programcourses.model.ReferenceMaterialResponse;
import com.selrovik.creatrix.support.apputility.AppLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class AssignmentCreatePresenter {
    private CreatrixEndPoint mHttp;
    private AssignmentCreateContract mViewContract;
    private ProgramCoursesWebService webService;
    /**
     * Kept so showError can build an error-body converter from the same Retrofit setup that
     * created webService.
     */
    private Retrofit retrofit;
    /**
     * Holds the request from the latest createAssignment call so the upload callback can fill in
     * the material id and pass it on.
     */
    private AssignmentCreateRequest assignment_request;

    public AssignmentCreatePresenter(AssignmentCreateContract mViewContract, PreferenceManager preferenceManager) {
        this.mHttp = new CreatrixEndPoint(preferenceManager);
        this.mViewContract = mViewContract;
        // The Retrofit instance from the endpoint builds the web service and is also used for
        // error conversion.
        retrofit = mHttp.getPostService();
        webService = retrofit.create(ProgramCoursesWebService.class);
    }

    /**
     * Progress is shown for the upload, hidden when it returns, then shown again by
     * updateAssignment. Neither step retries or skips the other.
     */
    public void createAssignment(AssignmentCreateRequest assignment_request, List<MultipartBody.Part> filesToUpload) {

        this.assignment_request = assignment_request;

        mViewContract.showProgress();

        webService.uploadAssignmentMaterial(filesToUpload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReferenceMaterialResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReferenceMaterialResponse value) {

                mViewContract.hideProgress();

                // The create request must carry the id of the uploaded material, so it is set on
                // the exam allocation before the second request is sent.
                AssignmentCreatePresenter.this.assignment_request.getExamallocation().setC_reference_material(value.getAssignment().getId());
                updateAssignment(AssignmentCreatePresenter.this.assignment_request);

            }

            @Override
            public void onError(Throwable e) {

                mViewContract.hideProgress();
                showError(e);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts the request as given. On success the server's message goes to showSuccess, and on
     * failure it goes through showError.
     */
    public void updateAssignment(AssignmentCreateRequest assignment_request) {

        mViewContract.showProgress();

        webService.createAssignment(assignment_request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse value) {
                mViewContract.hideProgress();
                mViewContract.showSuccess(value.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                mViewContract.hideProgress();
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getFieldValues(String c_program_id, String c_course_id, String c_section_id) {

        mViewContract.showProgress();

        // The service takes course, section, program in that order, which differs from this
        // method's parameter order. Swapping them here would query the wrong record.
        webService.getFieldValues(c_course_id,c_section_id,c_program_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FieldValuesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FieldValuesResponse value) {

                mViewContract.hideProgress();

                // Only the nested FieldValues object is handed to the view, not the response
                // wrapper.
                mViewContract.updateFieldValues(value.getFieldValues());
            }

            @Override
            public void onError(Throwable e) {

                mViewContract.hideProgress();

                showError(e);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * For an HttpException the error body is decoded as a BaseResponse and its message is shown.
     * Any other throwable, such as a network failure, shows its own message, which may be null.
     */
    private void showError(Throwable e) {
        if (e instanceof HttpException) {

            ResponseBody responseBody = ((HttpException) e).response().errorBody();

            // An empty annotation array asks Retrofit for the default converter registered for
            // BaseResponse.
            Converter<ResponseBody, BaseResponse> errorConverter =
                    retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
            try {
                BaseResponse error = errorConverter.convert(responseBody);

                AppLog.info("", "ERROR: " + error.getMessage());
                mViewContract.showMessage(error.getMessage());

            } catch (IOException e1) {

                AppLog.error("Error", e1.getMessage());
                // If the error body cannot be read, the message of the original HTTP exception is
                // shown, not that of the read failure.
                mViewContract.showMessage(e.getMessage());

            }
        } else {
            mViewContract.showMessage(e.getMessage());
        }
    }
}
