/*
 * The answer to an attendance submit; it adds nothing to BaseResponse.
 */
package com.selrovik.creatrix.attendance.model;

import com.selrovik.creatrix.apis.BaseResponse;

public class SubmitAttnResponse extends BaseResponse {
}
