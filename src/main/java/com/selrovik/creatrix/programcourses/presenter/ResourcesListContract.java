/*
 * View contract whose one added callback receives a list of CourseResource items to show.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.CourseResource;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface ResourcesListContract extends ViewContractBase {

    void showResources(List<CourseResource> resources);
}
