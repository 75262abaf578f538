/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.selrovik.creatrix.discussions.model;

public class RemoveCommentResponse {
}
