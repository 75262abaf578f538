package com.selrovik.creatrix.apis;

/**
 * Base type of the older (existing_models) menu replies.
 */
public class ResponseBase {

}
