/*
 * Declares a class with no body, so its instances carry no data.
 */
package com.selrovik.creatrix.quiz.data.model

class Quiz2FileUpdateResponse
