/*
 * Loads the pending lessons for an institution and reports the outcome through the view contract.
 * The constructor builds the Retrofit client from the preference manager and keeps it, because
 * showError reuses its converter to parse error bodies. fetchPendingLessons shows progress and
 * runs the request on the IO scheduler. It delivers onNext or onError on the Android main thread,
 * and each of these hides progress before passing on the result or a message.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.presenter;

import com.selrovik.creatrix.apis.BaseResponse;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model.PendingLessonsResponse;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.model.PendingLessonsWebService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class PendingLessonsListPresenter {

	private final Retrofit retrofit;
	private PendingLessonsListContract mViewContract;
	private PendingLessonsWebService webService;
	private CreatrixEndPoint mHttp;

	public PendingLessonsListPresenter(PendingLessonsListContract pViewContract, PreferenceManager preferenceManager) {

		mHttp = new CreatrixEndPoint(preferenceManager);
		mViewContract = pViewContract;
		// getPostService supplies the configured Retrofit instance, and the web service proxy is
		// created once per presenter.
		retrofit = mHttp.getPostService();
		webService = retrofit.create(PendingLessonsWebService.class);

	}

	public void fetchPendingLessons(int instituionId) {

		mViewContract.showProgress();

		webService.getPendingLessonsList(instituionId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PendingLessonsResponse>() {

			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(PendingLessonsResponse pResponse) {

				mViewContract.hideProgress();

				// A null result is dropped after progress is hidden, so the view gets no callback
				// at all.
				if (pResponse != null) {

					mViewContract.pendingLessonsListResponse(pResponse);
				}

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

	private void showError(Throwable pE) {
		if (pE instanceof HttpException) {
			HttpException error = (HttpException) pE;
			// The non-2xx body is read as a BaseResponse. If that conversion throws IOException,
			// the HTTP status message is shown instead.
			ResponseBody body = error.response().errorBody();
			Converter<ResponseBody, BaseResponse> errorConverter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
			try {
				BaseResponse errorResponse = errorConverter.convert(body);
				AppLog.info("AError", "ERROR: " + errorResponse.getMessage());

				mViewContract.showMessage(errorResponse.getMessage());
			} catch (IOException e) {
				AppLog.error("AError", e.getMessage());
				mViewContract.showMessage(error.message());
			}
		} else {
			// Failures that are not HttpException, such as connection errors, show the throwable's
			// own message.
			AppLog.error("AError", pE.getMessage());
			mViewContract.showMessage(pE.getMessage());
		}
	}
}
