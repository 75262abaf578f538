/*
 * Callback interface that receives either a LinkPreview result or the Exception that prevented
 * one.
 */
package com.telrator.linkpreview;

public interface GetLinkPreviewListener {

    void onSuccess(LinkPreview linkPreview);

    void onFailed(Exception e);
}
