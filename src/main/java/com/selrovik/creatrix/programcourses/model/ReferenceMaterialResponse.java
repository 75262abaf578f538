package com.selrovik.creatrix.programcourses.model;

import com.selrovik.creatrix.apis.BaseResponse;

/** The id under which the uploaded reference material of a new assignment is kept. */
public class ReferenceMaterialResponse extends BaseResponse {

    private Material assignment;

    public Material getAssignment() {
        return assignment;
    }

    public static class Material {
        private String id;

        public String getId() {
            return id;
        }
    }
}
