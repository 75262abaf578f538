package com.selrovik.creatrix.admission.model;

import com.selrovik.creatrix.apis.BaseResponse;

/**
 * Answer of an enquiry status change.
 */
public class AdmissionStatusUpdateResponse extends BaseResponse {
}
